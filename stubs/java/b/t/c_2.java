package b.t;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for Room's EntityInsertionAdapter: c() gives the SQL, a(...) binds an entity, b(...) inserts it. */
public abstract class c_2<T> {
    private final h database;

    public c_2(h database) {
        this.database = database;
    }

    public abstract String c();

    public abstract void a(SQLiteStatement statement, T entity);

    public final long b(T entity) {
        try (SQLiteStatement statement = database.compileStatement(c())) {
            a(statement, entity);
            return statement.executeInsert();
        }
    }
}
