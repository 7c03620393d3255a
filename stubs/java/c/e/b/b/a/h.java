package c.e.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. There is no ad server here, so no ad ever loads:
 * a.b() (loaded) is always false and a.c() (show) shows nothing.
 */
public class h {
    public final e_2 a = new e_2();

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
    }

    public static class e_2 {
        public void a(d_2.c_3 request) {
        }

        public boolean b() {
            return false;
        }

        public void c() {
        }
    }
}
