package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Stand-in for FrameworkSQLiteDatabase: mDelegate is android's database. */
public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * The framework class keeps this field private; it is public here.
     */
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.mDelegate = database;
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }

    @Override
    public Cursor query(String query) {
        return mDelegate.rawQuery(query, null);
    }
}
