package b.w;

import android.content.Context;

import c.e.b.a.i1.e_2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * One short name for two helpers: Volley's queue factory h(context), whose queue's a(request)
 * adds a request (built directly over HurlStack, since Volley's own factory needs Apache HttpClient
 * on the JVM), and the player's bandwidth-meter factory a(context) and argument checks d and a.
 */
public class y extends RequestQueue {
    private y(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
    }

    public static y h(Context context) {
        y queue = new y(context);
        queue.start();
        return queue;
    }

    public void a(Request<?> request) {
        add(request);
    }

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
