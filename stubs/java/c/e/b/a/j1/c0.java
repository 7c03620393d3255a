package c.e.b.a.j1;

import android.net.Uri;
import android.os.Looper;

import java.util.Locale;

/** Stand-in for the playback engine's utilities: this thread's looper and a stream's content type. */
public final class c0 {
    /** This thread's looper, else the main one. */
    public static Looper a() {
        Looper looper = Looper.myLooper();
        return looper != null ? looper : Looper.getMainLooper();
    }

    /** The content type from the path's extension: .mpd 0, .ism/.isml (optionally /manifest) 1, .m3u8 2, else 3. */
    public static int a(Uri uri) {
        String path = String.valueOf(uri.getPath()).toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return 0;
        } else if (path.matches(".*\\.isml?(/manifest)?")) {
            return 1;
        } else if (path.endsWith(".m3u8")) {
            return 2;
        }
        return 3;
    }
}
