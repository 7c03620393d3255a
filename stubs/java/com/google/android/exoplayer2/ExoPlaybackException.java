package com.google.android.exoplayer2;

/** Stand-in for the playback engine's playback error: its type and its cause. */
public class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;

    public final int type;
    public final Throwable cause;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
        this.cause = cause;
    }
}
