/*
 * Holds the settings a Room database opens with; unlike Room's class, it keeps only seven
 * constructor arguments and drops migrations, executors, downgrade and copy-from settings.
 */
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** Stand-in for Room's DatabaseConfiguration: the helper factory, context, database name and the settings that the runtime reads. */
public class DatabaseConfiguration {
    public final FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final List<RoomDatabase.Callback> callbacks;
    public final boolean allowMainThreadQueries;
    public final RoomDatabase.JournalMode journalMode;
    public final boolean requireMigration;

    public DatabaseConfiguration(Context context, String name, FrameworkSQLiteOpenHelperFactory factory,
                                 RoomDatabase.MigrationContainer migrations, List<RoomDatabase.Callback> callbacks,
                                 boolean allowMainThreadQueries, RoomDatabase.JournalMode journalMode, Executor queryExecutor,
                                 Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
                                 boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
                                 String copyFromAssetPath, File copyFromFile) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.requireMigration = requireMigration;
    }
}
