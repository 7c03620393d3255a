/*
 * The factory ignores its data source factory; sources only keep their Uri.
 */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/** Stand-in for the playback engine's DASH media source. */
public class DashMediaSource extends MediaSource {
    DashMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {
        public Factory(DefaultHttpDataSourceFactory dataSourceFactory) {
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri);
        }
    }
}
