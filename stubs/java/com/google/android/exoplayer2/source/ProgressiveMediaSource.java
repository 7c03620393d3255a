package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/** Stand-in for the playback engine's progressive media source. */
public class ProgressiveMediaSource extends MediaSource {
    /**
     * Every argument but the Uri is ignored; nothing is loaded or extracted.
     */
    public ProgressiveMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
                                  DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
                                  int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri);
    }
}
