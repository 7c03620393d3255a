package com.google.android.exoplayer2.util;

/** Stand-in for the playback engine's argument checks. */
public final class Assertions {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Returns nothing here, unlike ExoPlayer's checkNotNull, which returns the reference it
     * checks.
     */
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
