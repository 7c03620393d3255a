package com.google.android.exoplayer2.upstream;

/** Stand-in for the playback engine's load error handling policy; it is only built. */
public class DefaultLoadErrorHandlingPolicy {
    public DefaultLoadErrorHandlingPolicy() {
    }
}
