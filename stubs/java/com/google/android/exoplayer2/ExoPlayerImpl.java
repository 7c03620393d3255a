package com.google.android.exoplayer2;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the playback engine's inner player: listeners holds the holders that hear every change. */
public class ExoPlayerImpl extends BasePlayer {
    /**
     * Public here; the engine keeps it private.
     */
    public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();
}
