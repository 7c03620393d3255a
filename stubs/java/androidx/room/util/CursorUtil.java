package androidx.room.util;

import android.database.Cursor;

/** Stand-in for Room's CursorUtil: a column's index, or IllegalArgumentException when it is missing. */
public final class CursorUtil {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Skips Room's retry with the name in backticks.
        return cursor.getColumnIndexOrThrow(name);
    }
}
