package updatecheck;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Stand-in for an app-update checker's task: reads the newest versionCode from the settings' URL in
 * the background and tells the user when it is newer than the installed one.
 */
public class UpdateCheckTask extends AsyncTask<Void, Void, Integer> {
    private final UpdateChecker settings;

    public UpdateCheckTask(UpdateChecker settings) {
        this.settings = settings;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(settings.url).openStream()))) {
            return Integer.valueOf(String.valueOf(reader.readLine()).trim());
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Integer newest) {
        if (newest == null) {
            return;
        }
        int installed;
        try {
            installed = settings.context.getPackageManager().getPackageInfo(settings.context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (newest > installed) {
            Toast.makeText(settings.context, "An update is available", Toast.LENGTH_LONG).show();
        } else if (settings.showNoUpdateMessage) {
            Toast.makeText(settings.context, "No update available", Toast.LENGTH_SHORT).show();
        }
    }
}
