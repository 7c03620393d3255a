package b.t;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for Room's DatabaseConfiguration: a = helper factory, b = context, c = database name,
 * and the settings that the runtime reads.
 */
public class a_2 {
    public final b.v.a.g.d_2 a;
    public final Context b;
    public final String c;
    public final List<h.a_2> callbacks;
    public final boolean allowMainThreadQueries;
    public final h.b_2 journalMode;
    public final boolean requireMigration;

    public a_2(Context context, String name, b.v.a.g.d_2 factory, h.c_2 migrations, List<h.a_2> callbacks,
               boolean allowMainThreadQueries, h.b_2 journalMode, Executor queryExecutor,
               Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
               boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
               String copyFromAssetPath, File copyFromFile) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.callbacks = callbacks;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.journalMode = journalMode;
        this.requireMigration = requireMigration;
    }
}
