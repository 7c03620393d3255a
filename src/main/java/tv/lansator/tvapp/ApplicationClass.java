package tv.lansator.tvapp;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import c.e.b.b.a.i;
import c.h.h1;

/**
 * Installs the app-wide setup: ad SDK init with the configured app id and notification display
 * options, applied once per process start.
 */
public class ApplicationClass extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
       i.a(this, getString(R.string.admob_app_id));

        h1.f_2 builder = h1.d(this);
        builder.a(h1.n.Notification);
        builder.a(true);
        builder.a();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached, so this object already has a usable context
        // when passed.
        MultiDex.install(this);
    }
}
