package a.a.b.b;

import android.database.Cursor;

/** Stand-in for Room's CursorUtil: a column's index, or IllegalArgumentException when it is missing. */
public final class a_2 {
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
