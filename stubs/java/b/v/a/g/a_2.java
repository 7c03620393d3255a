package b.v.a.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for FrameworkSQLiteDatabase: b is android's database. */
public class a_2 implements b.v.a.b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase database) {
        this.b = database;
    }

    @Override
    public Cursor a(String query) {
        return b.rawQuery(query, null);
    }
}
