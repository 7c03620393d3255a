package b.w;

import android.content.Context;

import c.e.b.a.i1.e_2;

/** The player's helpers: bandwidth-meter factory a(context) and argument checks d and a. */
public class y {

    public static e_2 a(Context context) {
        return new e_2();
    }

    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void a(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
