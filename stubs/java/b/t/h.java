package b.t;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for Room's RoomDatabase, written from the project's calls: opens the helper that a(config)
 * builds, refuses main-thread access unless the configuration allows it, runs queries with their
 * arguments bound and runs transactions, all over android.database.sqlite.
 */
public abstract class h {
    public List<a_2> g;
    private b.t.a_2 configuration;
    private b.v.a.c_2 helper;

    public abstract b.v.a.c_2 a(b.t.a_2 configuration);

    public abstract f_2 d();

    /** Initializes the database with its configuration. */
    public void b(b.t.a_2 configuration) {
        this.configuration = configuration;
        helper = a(configuration);
        helper.setWriteAheadLoggingEnabled(configuration.journalMode == b_2.WRITE_AHEAD_LOGGING);
        g = configuration.callbacks;
        d();
    }

    /** Throws when called on the main thread, unless the configuration allows main-thread queries. */
    public void b() {
        if (!configuration.allowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor query(j query) {
        return helper.a().b.rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null);
    }

    public SQLiteStatement compileStatement(String sql) {
        return helper.a().b.compileStatement(sql);
    }

    /** Begins a transaction. */
    public void c() {
        helper.a().b.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void f() {
        helper.a().b.setTransactionSuccessful();
    }

    /** Ends the current transaction. */
    public void e() {
        helper.a().b.endTransaction();
    }

    /** A database callback; b() is told when the tables are dropped. */
    public abstract static class a_2 {
        public void b() {
        }
    }

    /** Journal mode; AUTOMATIC resolves to write-ahead logging unless the device is low on RAM. */
    public enum b_2 {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING;

        public b_2 a(Context context) {
            if (this != AUTOMATIC) {
                return this;
            }
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager != null && !manager.isLowRamDevice() ? WRITE_AHEAD_LOGGING : TRUNCATE;
        }
    }

    /** Migration container; the project adds no migrations. */
    public static class c_2 {
    }
}
