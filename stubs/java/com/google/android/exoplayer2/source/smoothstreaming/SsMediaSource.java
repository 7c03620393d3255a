package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import c.e.b.a.e1.t;
import c.e.b.a.i1.n;

/** Stand-in for the playback engine's SmoothStreaming media source. */
public class SsMediaSource extends t {
    SsMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {
        public Factory(n dataSourceFactory) {
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri);
        }
    }
}
