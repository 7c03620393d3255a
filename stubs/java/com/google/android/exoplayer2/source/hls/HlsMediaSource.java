package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import c.e.b.a.e1.t;
import c.e.b.a.i1.n;

/** Stand-in for the playback engine's HLS media source. */
public class HlsMediaSource extends t {
    HlsMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {
        public Factory(n dataSourceFactory) {
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
