/*
 * Provides one process-wide FavoritesDatabase, built by hand rather than through a Room builder.
 * On the first call it assembles a DatabaseConfiguration for the "fav_db" file, finds the
 * implementation class by name through reflection and initialises it with that configuration.
 * Every later call returns the cached instance and ignores its argument. The abstract favoriteDao
 * accessor is filled in by the implementation class.
 */
package tv.lansator.tvapp;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.favorites.FavoriteDao;

import java.util.concurrent.Executor;

public abstract class FavoritesDatabase extends RoomDatabase {

    /**
     * Holds the shared instance once getInstance has built it; it stays null until then.
     */
    public static FavoritesDatabase instance;

    public abstract FavoriteDao favoriteDao();

    /**
     * Only the application context is kept, so passing an Activity does not tie the database to
     * that Activity.
     */
    public static FavoritesDatabase getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            if ("fav_db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            // The migration container is empty, so the configuration carries no schema migrations.
            RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // The same IO executor fills both executor slots of the configuration.
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory helperFactory = new FrameworkSQLiteOpenHelperFactory();
            // The arguments are positional and follow the DatabaseConfiguration constructor order
            // of the library in use.
            DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "fav_db", helperFactory, migrations, null, false,
                    journalMode.resolve(applicationContext), executor, executor, false, true, false, null, null, null);
            // The generated implementation is looked up by name: <Outer_Inner>_Impl in the same package
            String packageName = FavoritesDatabase.class.getPackage().getName();
            String canonicalName = FavoritesDatabase.class.getCanonicalName();
            // Example: package "tv.lansator.tvapp", canonical "tv.lansator.tvapp.FavoritesDatabase"
            // gives "FavoritesDatabase_Impl"; a nested class "Outer.Inner" would give
            // "Outer_Inner_Impl".
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object database;
            try {
                // Any failure to load or instantiate the implementation class is rethrown as a
                // RuntimeException that names the class it looked for.
                database = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for "
                        + FavoritesDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor"
                        + FavoritesDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of "
                        + FavoritesDatabase.class.getCanonicalName());
            }
            RoomDatabase roomDatabase = (RoomDatabase) database;
            // init hands over the configuration, and the instance builds its open helper through
            // createOpenHelper, so this must run before the instance is cached or used.
            roomDatabase.init(configuration);
            instance = (FavoritesDatabase) roomDatabase;
        }
        return instance;
    }
}
