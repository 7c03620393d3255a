package androidx.sqlite.db;

import android.database.Cursor;

/** Stand-in for SupportSQLiteDatabase: runs a statement or a query without arguments. */
public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    Cursor query(String query);
}
