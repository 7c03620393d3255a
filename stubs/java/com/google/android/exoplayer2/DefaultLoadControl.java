package com.google.android.exoplayer2;

/** Stand-in for the playback engine's load control; it is only built. */
public class DefaultLoadControl {
    public DefaultLoadControl() {
    }
}
