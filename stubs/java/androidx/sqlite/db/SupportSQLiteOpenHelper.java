package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Stand-in for SupportSQLiteOpenHelper, over android's SQLiteOpenHelper, telling Room's callback of each step. */
public class SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper openHelper;

    public SupportSQLiteOpenHelper(Configuration configuration) {
        RoomOpenHelper callback = configuration.callback;
        openHelper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new FrameworkSQLiteDatabase(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new FrameworkSQLiteDatabase(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new FrameworkSQLiteDatabase(db));
            }
        };
    }

    public FrameworkSQLiteDatabase getWritableDatabase() {
        // Each call wraps the database in a new FrameworkSQLiteDatabase, while the framework
        // helper reuses one wrapper per open database; the SQLiteOpenHelper underneath still
        // returns its cached database.
        return new FrameworkSQLiteDatabase(openHelper.getWritableDatabase());
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        openHelper.setWriteAheadLoggingEnabled(enabled);
    }

    /** The helper's configuration: context, database name and callback. */
    public static class Configuration {
        public final Context context;
        public final String name;
        public final RoomOpenHelper callback;

        public Configuration(Context context, String name, RoomOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
