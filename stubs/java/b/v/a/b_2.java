package b.v.a;

import android.database.Cursor;

/** Stand-in for SupportSQLiteDatabase: a(query) runs a query without arguments. */
public interface b_2 {
    Cursor a(String query);
}
