package androidx.room;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for Room's EntityInsertionAdapter: createQuery() gives the SQL, bind(...) binds an entity, insert(...) inserts it. */
public abstract class EntityInsertionAdapter<T> {
    private final RoomDatabase database;

    public EntityInsertionAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, T entity);

    public final long insert(T entity) {
        // Compiles anew each call; Room reuses one statement.
        try (SQLiteStatement statement = database.compileStatement(createQuery())) {
            bind(statement, entity);
            return statement.executeInsert();
        }
    }
}
