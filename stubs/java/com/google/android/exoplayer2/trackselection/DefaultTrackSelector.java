package com.google.android.exoplayer2.trackselection;

/** Stand-in for the playback engine's track selector; it is only built. */
public class DefaultTrackSelector {
    public DefaultTrackSelector() {
    }
}
