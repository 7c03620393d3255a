package androidx.room;

import android.database.sqlite.SQLiteStatement;

/** Stand-in for Room's EntityDeletionOrUpdateAdapter: createQuery() gives the SQL, bind(...) binds an entity, handle(...) deletes it. */
public abstract class EntityDeletionOrUpdateAdapter<T> {
    private final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, T entity);

    public final int handle(T entity) {
        // Compiles anew each call; Room reuses one statement.
        try (SQLiteStatement statement = database.compileStatement(createQuery())) {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        }
    }
}
