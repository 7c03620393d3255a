package com.google.android.exoplayer2;

/** Stand-in for the playback engine's constants: the content types that Util.inferContentType gives. */
public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
}
