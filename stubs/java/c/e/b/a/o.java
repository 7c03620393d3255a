package c.e.b.a;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the playback engine's listener list: h holds the a_2 holders that hear every change. */
public class o {
    public final CopyOnWriteArrayList<a_2> h = new CopyOnWriteArrayList<>();

    public static final class a_2 {
        public final n0.b_2 listener;

        public a_2(n0.b_2 listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a_2 && listener.equals(((a_2) other).listener);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(listener);
        }
    }
}
