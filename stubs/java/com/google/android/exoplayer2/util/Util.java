package com.google.android.exoplayer2.util;

import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.C;

import java.util.Locale;

/** Stand-in for the playback engine's utilities: this thread's looper and a stream's content type. */
public final class Util {
    /** This thread's looper, else the main one. */
    public static Looper getLooper() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** The content type from the path's extension: .mpd DASH, .ism/.isml (optionally /manifest) SmoothStreaming, .m3u8 HLS, else other. */
    public static int inferContentType(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return C.TYPE_DASH;
        } else if (path.matches(".*\\.isml?(/manifest)?")) {
            return C.TYPE_SS;
        } else if (path.endsWith(".m3u8")) {
            return C.TYPE_HLS;
        }
        return C.TYPE_OTHER;
    }
}
