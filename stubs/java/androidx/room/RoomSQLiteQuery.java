package androidx.room;

import android.database.sqlite.SQLiteProgram;

/** Stand-in for Room's RoomSQLiteQuery: a query's SQL and its arguments, NULL included. */
public class RoomSQLiteQuery {
    public final String sql;
    private final String[] arguments;

    private RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new String[argumentCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argumentCount) {
        return new RoomSQLiteQuery(sql, argumentCount);
    }

    /** Binds NULL at the 1-based index. */
    public void bindNull(int index) {
        arguments[index - 1] = null;
    }

    /** Binds a string at the 1-based index. */
    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Releases the query; nothing is pooled here. */
    public void release() {
    }

    /**
     * Binds only text and NULL, where Room also binds numbers and blobs.
     */
    public void bindTo(SQLiteProgram program) {
        for (int index = 0; index < arguments.length; index++) {
            if (arguments[index] == null) {
                program.bindNull(index + 1);
            } else {
                program.bindString(index + 1, arguments[index]);
            }
        }
    }
}
