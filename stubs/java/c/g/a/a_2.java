package c.g.a;

import android.content.Context;

/**
 * Stand-in for an app-update checker's settings: the context that tells the user, the address of
 * the text that names the newest versionCode, and n, whether to speak when there is no update.
 */
public class a_2 {
    public final Context context;
    public final String url;
    public boolean n = true;

    public a_2(Context context, String url) {
        this.context = context;
        this.url = url;
    }
}
