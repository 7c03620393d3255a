package c.e.b.b.a;

import android.content.Context;

/** Stand-in for the ad SDK's start-up; there is no ad server here. */
public final class i {
    public static void a(Context context, String appId) {
    }
}
