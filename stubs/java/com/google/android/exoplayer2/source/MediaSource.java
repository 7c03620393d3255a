package com.google.android.exoplayer2.source;

import android.net.Uri;

/** Stand-in for the playback engine's media source; it keeps the Uri it was made for. */
public abstract class MediaSource {
    public final Uri uri;

    protected MediaSource(Uri uri) {
        this.uri = uri;
    }
}
