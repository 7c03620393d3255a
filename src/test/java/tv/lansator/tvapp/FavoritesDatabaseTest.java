/*
 * Checks the favorites store that FavoritesDatabase hands out: rows go in, come back sorted by
 * name, are found by id and are deleted. Any call made on the main thread fails, and so does any
 * call against a database file that carries another schema's identity hash. Each test first clears
 * the shared instance so it gets a new database, and runs its DAO calls on a worker thread through
 * offMainThread.
 */
package tv.lansator.tvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.favorites.Favorite;
import app.favorites.FavoriteDaoImpl;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesDatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Drops the cached singleton so that getInstance opens the database again for this test
        // instead of reusing the previous test's one.
        FavoritesDatabase.instance = null;
    }

    /**
     * Runs the work on a new single-thread executor and blocks until it returns; an exception
     * thrown inside arrives wrapped in ExecutionException, which the identity-hash test relies on.
     */
    static <T> T offMainThread(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static Favorite favorite(String id, String name, String logo) {
        Favorite favorite = new Favorite();
        favorite.favoriteId = id;
        favorite.favoriteName = name;
        favorite.favoriteLogo = logo;
        return favorite;
    }

    @Test
    public void storesSortsFindsAndDeletesFavorites() throws Exception {
        FavoriteDaoImpl dao = (FavoriteDaoImpl) FavoritesDatabase.getInstance(context).favoriteDao();
        List<Favorite> all = offMainThread(() -> {
            dao.insert(favorite("2", "Sports HD", "logos/sportshd.png"));
            // Inserted second and with a null logo, yet expected first below: getAll must order by
            // name, and a null logo must survive the round trip.
            dao.insert(favorite("1", "News 24", null));
            return dao.getAll();
        });
        assertEquals("News 24", all.get(0).favoriteName);
        assertNull(all.get(0).favoriteLogo);
        assertEquals("Sports HD", all.get(1).favoriteName);

        Favorite found = offMainThread(() -> dao.findByFavoriteId("2"));
        assertEquals("logos/sportshd.png", found.favoriteLogo);
        // Both an unknown id and a null id must give null rather than throw.
        assertNull(offMainThread(() -> dao.findByFavoriteId("9")));
        assertNull(offMainThread(() -> dao.findByFavoriteId(null)));

        offMainThread(() -> {
            dao.delete(found);
            return null;
        });
        assertNull(offMainThread(() -> dao.findByFavoriteId("2")));
        assertEquals(1, offMainThread(dao::getAll).size());
    }

    @Test
    public void refusesMainThreadAccess() {
        FavoriteDaoImpl dao = (FavoriteDaoImpl) FavoritesDatabase.getInstance(context).favoriteDao();
        // Called on the test's own thread with no worker, so the DAO must refuse.
        assertThrows(IllegalStateException.class, dao::getAll);
    }

    @Test
    public void refusesADatabaseWithAForeignIdentityHash() {
        // Writes the table in which Room records its schema hash into fav_db before getInstance
        // runs, with a foreign hash stored in it.
        SQLiteDatabase foreign = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("fav_db"), null);
        foreign.setVersion(1);
        foreign.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        foreign.execSQL("INSERT INTO room_master_table (id,identity_hash) VALUES(42, 'another-schema')");
        foreign.close();

        FavoriteDaoImpl dao = (FavoriteDaoImpl) FavoritesDatabase.getInstance(context).favoriteDao();
        ExecutionException failure = assertThrows(ExecutionException.class, () -> offMainThread(dao::getAll));
        assertTrue(failure.getCause() instanceof IllegalStateException);
    }
}
