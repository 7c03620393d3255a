package c.e.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for the playback engine, which is not rebuilt here: it plays nothing, but keeps the
 * player's state as the app reads it (A the prepared source, e() the last error, D() the state:
 * 1 idle, 2 buffering, 3 ready) and tells every change to the listener holders in c_4.h through a
 * Handler on the player's looper, as the engine does.
 */
public class u0 implements n0 {
    public final o c_4 = new o();
    public c.e.b.a.e1.t A;
    private final Handler handler;
    private boolean playWhenReady;
    private int state = 1;
    private w error;

    public u0(Context context, v renderersFactory, c.e.b.a.g1.d_2 trackSelector, t loadControl, Object drmSessionManager,
              c.e.b.a.i1.e_2 bandwidthMeter, c.e.b.a.w0.a_2.a_3 analyticsCollectorFactory, Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Sets play-when-ready. */
    public void a(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            tellState();
        }
    }

    /** Prepares a source: idle, then buffering, then ready. */
    public void a(c.e.b.a.e1.t source, boolean resetPosition, boolean resetState) {
        A = source;
        error = null;
        state = 2;
        tellState();
        state = 3;
        tellState();
    }

    /** Fails playback as a broken stream does: the error is kept, the state goes idle. Only tests call it. */
    public void fail(w error) {
        this.error = error;
        state = 1;
        tellState();
        tell(listener -> listener.a(error));
    }

    /** Checks that the player is used on its own looper. */
    public void h() {
        if (Looper.myLooper() != handler.getLooper()) {
            Log.w("u0", "Player is accessed on the wrong thread");
        }
    }

    /** Releases the player; its listeners hear nothing more. */
    public void f() {
        handler.removeCallbacksAndMessages(null);
        c_4.h.clear();
        state = 1;
    }

    public w e() {
        return error;
    }

    public int D() {
        return state;
    }

    private void tellState() {
        boolean playWhenReady = this.playWhenReady;
        int state = this.state;
        tell(listener -> listener.a(playWhenReady, state));
    }

    private void tell(Consumer<n0.b_2> event) {
        handler.post(() -> {
            for (o.a_2 holder : c_4.h) {
                event.accept(holder.listener);
            }
        });
    }
}
