package androidx.room.util;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** Stand-in for Room's DBUtil: runs a query with its arguments bound. */
public final class DBUtil {
    public static Cursor query(RoomDatabase database, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        // Ignores maybeCopy and the signal.
        return database.query(query);
    }
}
