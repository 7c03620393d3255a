package b.t;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for Room's EntityDeletionOrUpdateAdapter: c() gives the SQL, a(...) binds an entity, b(...) deletes it. */
public abstract class b_2<T> {
    private final h database;

    public b_2(h database) {
        this.database = database;
    }

    public abstract String c();

    public abstract void a(SQLiteStatement statement, T entity);

    public final int b(T entity) {
        try (SQLiteStatement statement = database.compileStatement(c())) {
            a(statement, entity);
            return statement.executeUpdateDelete();
        }
    }
}
