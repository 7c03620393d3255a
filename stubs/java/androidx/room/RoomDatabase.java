package androidx.room;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

/**
 * Stand-in for Room's RoomDatabase, written from the project's calls: opens the helper that
 * createOpenHelper builds, refuses main-thread access unless the configuration allows it, runs
 * queries with their arguments bound and runs transactions, all over android.database.sqlite.
 */
public abstract class RoomDatabase {
    public List<Callback> mCallbacks;
    private DatabaseConfiguration configuration;
    private SupportSQLiteOpenHelper helper;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    public abstract InvalidationTracker createInvalidationTracker();

    public void init(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        helper = createOpenHelper(configuration);
        helper.setWriteAheadLoggingEnabled(configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING);
        mCallbacks = configuration.callbacks;
        createInvalidationTracker();
    }

    /** Throws when called on the main thread, unless the configuration allows main-thread queries. */
    public void assertNotMainThread() {
        if (!configuration.allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * Room calls assertNotMainThread before querying; this stub queries on any thread.
     */
    public Cursor query(RoomSQLiteQuery query) {
        return helper.getWritableDatabase().mDelegate.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    /**
     * Compiles on any thread; Room asserts it is off the main thread first.
     */
    public SQLiteStatement compileStatement(String sql) {
        return helper.getWritableDatabase().mDelegate.compileStatement(sql);
    }

    public void beginTransaction() {
        helper.getWritableDatabase().mDelegate.beginTransaction();
    }

    public void setTransactionSuccessful() {
        helper.getWritableDatabase().mDelegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        helper.getWritableDatabase().mDelegate.endTransaction();
    }

    /** A database callback; onDestructiveMigration() is told when the tables are dropped. */
    public abstract static class Callback {
        public void onDestructiveMigration() {
        }
    }

    /** Journal mode; AUTOMATIC resolves to write-ahead logging unless the device is low on RAM. */
    public enum JournalMode {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING;

        public JournalMode resolve(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager != null && !manager.isLowRamDevice() ? WRITE_AHEAD_LOGGING : TRUNCATE;
        }
    }

    /** Migration container; the project adds no migrations. */
    public static class MigrationContainer {
    }
}
