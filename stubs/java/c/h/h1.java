package c.h;

import android.content.Context;

/** Stand-in for the push-notification SDK's start-up builder; there is no push service here. */
public final class h1 {
    public static f_2 d(Context context) {
        return new f_2();
    }

    public enum n { Notification }

    public static class f_2 {
        public f_2 a(n displayOption) {
            return this;
        }

        public f_2 a(boolean unsubscribeWhenDisabled) {
            return this;
        }

        public void a() {
        }
    }
}
