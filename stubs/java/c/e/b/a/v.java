package c.e.b.a;

import android.content.Context;

/** Stand-in for the playback engine's renderers factory; it is only built. */
public class v {
    public v(Context context) {
    }
}
