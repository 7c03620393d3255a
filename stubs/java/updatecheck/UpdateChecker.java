package updatecheck;

import android.content.Context;

/**
 * Stand-in for an app-update checker's settings: the context that tells the user, the address of
 * the text that names the newest versionCode, and whether to speak when there is no update.
 */
public class UpdateChecker {
    public final Context context;
    public final String url;
    public boolean showNoUpdateMessage = true;

    public UpdateChecker(Context context, String url) {
        this.context = context;
        this.url = url;
    }
}
