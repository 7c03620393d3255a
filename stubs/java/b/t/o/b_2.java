package b.t.o;

import android.database.Cursor;
import android.os.CancellationSignal;

import b.t.h;
import b.t.j;

/** Stand-in for Room's DBUtil: runs a query with its arguments bound. */
public final class b_2 {
    public static Cursor a(h database, j query, boolean maybeCopy, CancellationSignal signal) {
        return database.query(query);
    }
}
