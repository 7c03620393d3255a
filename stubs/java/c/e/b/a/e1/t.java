package c.e.b.a.e1;

import android.net.Uri;

/** Stand-in for the playback engine's media source; it keeps the Uri it was made for. */
public abstract class t {
    public final Uri uri;

    protected t(Uri uri) {
        this.uri = uri;
    }
}
