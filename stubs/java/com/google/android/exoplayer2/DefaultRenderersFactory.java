package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for the playback engine's renderers factory; it is only built. */
public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
