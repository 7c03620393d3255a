package tv.lansator.tvapp;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;

import app.favorites.FavoriteDao;

import b.t.h;
import b.v.a.g.d_2;

import java.util.concurrent.Executor;

public abstract class FavoritesDatabase extends h {

    public static FavoritesDatabase instance;

    public abstract FavoriteDao favoriteDao();

    /**
     * Lazily builds one shared database; the null check is unsynchronized, so concurrent first
     * calls may each build an instance and the last assignment wins.
     */
    public static FavoritesDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the cached instance holds no activity.
            Context applicationContext = context.getApplicationContext();
            // The name is a fixed literal, so this check only matters if the name is changed to
            // empty.
            if ("fav_db".trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            h.b_2 journalMode = h.b_2.AUTOMATIC;
            h.c_2 migrations = new h.c_2();
            if (applicationContext == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            d_2 helperFactory = new d_2();
            // Same executor for query and transaction work; the configuration is built before the
            // implementation class is found, so a bad context fails first.
            b.t.a_2 configuration = new b.t.a_2(applicationContext, "fav_db", helperFactory, migrations, null, false,
                    journalMode.a(applicationContext), executor, executor, false, true, false, null, null, null);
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
            h roomDatabase = (h) database;
            // The configuration must be applied before the instance is published, or callers would
            // get an unopened database.
            roomDatabase.b(configuration);
            instance = (FavoritesDatabase) roomDatabase;
        }
        return instance;
    }
}
