package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import c.e.b.a.e1.t;
import c.e.b.a.i1.n;

/** Stand-in for the playback engine's DASH media source. */
public class DashMediaSource extends t {
    DashMediaSource(Uri uri) {
        super(uri);
    }

    public static final class Factory {
        public Factory(n dataSourceFactory) {
        }

        public DashMediaSource createMediaSource(Uri uri) {
            return new DashMediaSource(uri);
        }
    }
}
