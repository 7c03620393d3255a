package c.e.b.a.e1;

import android.net.Uri;

import c.e.b.a.a1.e_2;
import c.e.b.a.i1.n;
import c.e.b.a.i1.o;

/** Stand-in for the playback engine's progressive media source. */
public class w extends t {
    public w(Uri uri, n dataSourceFactory, e_2 extractorsFactory, o loadErrorHandlingPolicy, String customCacheKey,
             int continueLoadingCheckIntervalBytes, Object tag) {
        super(uri);
    }
}
