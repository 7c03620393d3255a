package b.r;

import android.content.Context;

import androidx.multidex.MultiDex;

/** Short name of androidx.multidex's MultiDex; b(context) = install. */
public final class a_2 {
    public static void b(Context context) {
        MultiDex.install(context);
    }
}
