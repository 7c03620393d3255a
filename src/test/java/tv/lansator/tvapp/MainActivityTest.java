/*
 * Drives MainActivity with the four channels from TestSupport and checks the grid, the favorite
 * stars, taps and long presses, the channels and favorites buttons, search, the menu items and the
 * update notice. Each test starts the API server and clears the database singleton. start() opens
 * the activity from an intent that carries the list, then runs the looper until the grid has rows.
 * Favorites are stored beforehand through the DAO on a worker thread, and stars are read back by
 * the drawable resource they were made from.
 */
package tv.lansator.tvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.lansator.tvapp.FavoritesDatabaseTest.favorite;
import static tv.lansator.tvapp.FavoritesDatabaseTest.offMainThread;
import static tv.lansator.tvapp.TestSupport.waitUntil;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.ChannelGridAdapter;
import app.favorites.FavoriteDaoImpl;
import app.favorites.FilterableChannelAdapter;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private FavoriteDaoImpl dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
        FavoritesDatabase.instance = null;
    }

    private MainActivity start() {
        Intent intent = new Intent().putParcelableArrayListExtra("channelsList", TestSupport.channels());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        dao = (FavoriteDaoImpl) FavoritesDatabase.getInstance(main).favoriteDao();
        waitUntil(() -> main.recyclerView.getChildCount() > 0);
        return main;
    }

    private void storeFavorites(String... ids) throws Exception {
        FavoriteDaoImpl store = (FavoriteDaoImpl) FavoritesDatabase.getInstance(RuntimeEnvironment.getApplication()).favoriteDao();
        for (String id : ids) {
            // Ids map to list positions here, so "2" takes the second channel's name, Sports HD;
            // an id above 4 would throw IndexOutOfBoundsException.
            String name = TestSupport.channels().get(Integer.parseInt(id) - 1).channelName;
            offMainThread(() -> {
                store.insert(favorite(id, name, "logos/" + id + ".png"));
                return null;
            });
        }
    }

    /**
     * Gives the drawable resource id that the star at that grid position was created from, so it
     * can be compared with favoriteicon or notfavicon; the position counts laid-out children, not
     * adapter items.
     */
    private static int star(MainActivity main, int position) {
        ImageView star = main.recyclerView.getChildAt(position).findViewById(R.id.favoriteStat);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void starsAreFilledForStoredFavoritesOnly() throws Exception {
        storeFavorites("2");
        MainActivity main = start();
        // Waits for the star to change rather than asserting at once, because start() only waits
        // for rows to exist, not for their stars.
        waitUntil(() -> star(main, 1) == R.drawable.favoriteicon);
        assertEquals(R.drawable.notfavicon, star(main, 0));
        assertEquals(3, ((GridLayoutManager) main.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tapOpensThePlayerWithTheListAndChannelId() throws Exception {
        storeFavorites("3");
        MainActivity main = start();
        // Child 1 is Sports HD, so the player must get channel_id "2" along with the whole
        // four-channel list, not only the favorites.
        main.recyclerView.getChildAt(1).performClick();
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("2", player.getStringExtra("channel_id"));
        assertEquals(4, player.getParcelableArrayListExtra("channelsList").size());

        main.favoritesButton.performClick();
        // The favorites grid holds only the stored favorite, so its single row is Movie Max and
        // tapping it gives channel_id "3".
        waitUntil(() -> main.recyclerView.getAdapter() instanceof ChannelGridAdapter && main.recyclerView.getChildCount() == 1);
        main.recyclerView.getChildAt(0).performClick();
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("channel_id"));
    }

    @Test
    public void longPressAddsThenRemovesAFavorite() throws Exception {
        MainActivity main = start();
        // A first long press on a channel that is not a favorite adds it and fills the star; a
        // second press on the same row removes it, so the action toggles.
        main.recyclerView.getChildAt(0).performLongClick();
        waitUntil(() -> ShadowToast.showedToast("Added to Favorite"));
        assertEquals(R.drawable.favoriteicon, star(main, 0));
        assertEquals("News 24", offMainThread(() -> dao.findByFavoriteId("1")).favoriteName);

        main.recyclerView.getChildAt(0).performLongClick();
        waitUntil(() -> ShadowToast.showedToast("Removed from Favorite"));
        assertEquals(R.drawable.notfavicon, star(main, 0));
        assertNull(offMainThread(() -> dao.findByFavoriteId("1")));
    }

    @Test
    public void longPressOnAFavoriteWhoseChannelIsGoneDoesNotCrash() throws Exception {
        storeFavorites("1");
        offMainThread(() -> {
            // Stores id 9, which no channel in the list has, beside a real favorite, so the
            // favorites grid shows two rows and one of them has no matching channel.
            FavoritesDatabase.getInstance(RuntimeEnvironment.getApplication()).favoriteDao().insert(favorite("9", "Gone", null));
            return null;
        });
        // Installed before start so that an exception thrown on a background thread is recorded
        // and fails the test rather than passing unnoticed.
        AtomicReference<Throwable> crash = TestSupport.recordCrashes();
        MainActivity main = start();
        main.favoritesButton.performClick();
        waitUntil(() -> main.recyclerView.getAdapter() instanceof ChannelGridAdapter && main.recyclerView.getChildCount() == 2);
        // Sorted by name, row 0 is the orphan "Gone" and row 1 is News 24, whose removal gives the
        // awaited toast; the orphan's press only has to not crash.
        main.recyclerView.getChildAt(0).performLongClick();
        main.recyclerView.getChildAt(1).performLongClick();
        waitUntil(() -> ShadowToast.showedToast("Removed from Favorite"));
        assertNull(crash.get());
    }

    @Test
    public void favoritesButtonWithNoneShowsTheHint() {
        MainActivity main = start();
        RecyclerView.Adapter<?> shown = main.recyclerView.getAdapter();
        // Channels first, then favorites with nothing stored: the hint toast must show, the
        // adapter must stay the very same object and the favorites tag must stay showFav.
        main.channelsButton.performClick();
        main.favoritesButton.performClick();
        waitUntil(() -> ShadowToast.showedToast("No Favorite Channels.\nLong Press Channel to Add/Remove."));
        assertSame(shown, main.recyclerView.getAdapter());
        assertEquals("showFav", main.favoritesButton.getTag());
    }

    @Test
    public void favoritesButtonShowsThemSortedAndChannelsButtonGoesBack() throws Exception {
        // Stored out of order to show that the favorites grid sorts them by name.
        storeFavorites("2", "1");
        MainActivity main = start();
        main.favoritesButton.performClick();
        waitUntil(() -> main.recyclerView.getAdapter() instanceof ChannelGridAdapter);
        ChannelGridAdapter favorites = (ChannelGridAdapter) main.recyclerView.getAdapter();
        assertEquals("News 24", favorites.favorites.get(0).favoriteName);
        assertEquals("Sports HD", favorites.favorites.get(1).favoriteName);
        // Tags record state: showingX marks the list in front, and showX marks the button that
        // switches to the other list; the active button takes colorAccent.
        assertEquals("showingFav", main.favoritesButton.getTag());
        assertEquals("showCh", main.channelsButton.getTag());
        assertEquals(main.getColor(R.color.colorAccent), ((ColorDrawable) main.favoritesButton.getBackground()).getColor());

        main.channelsButton.performClick();
        assertTrue(main.recyclerView.getAdapter() instanceof FilterableChannelAdapter);
        assertEquals("showingCh", main.channelsButton.getTag());
        assertEquals("showFav", main.favoritesButton.getTag());
        assertEquals(main.getColor(R.color.colorAccent), ((ColorDrawable) main.channelsButton.getBackground()).getColor());
    }

    @Test
    public void searchNarrowsTheGridAndEmptyTextRestoresIt() {
        MainActivity main = start();
        Toolbar toolbar = main.findViewById(R.id.my_toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Matching ignores case, since SPORTS finds Sports HD, and main.adapter is filtered at
        // once with no looper wait; an empty query brings back all four.
        search.setQuery("SPORTS", false);
        assertEquals(1, main.adapter.getItemCount());
        assertEquals("Sports HD", main.adapter.channels.get(0).channelName);
        search.setQuery("", false);
        assertEquals(4, main.adapter.getItemCount());
    }

    @Test
    public void menuItemsOpenTheirAddresses() {
        MainActivity main = start();
        Toolbar toolbar = main.findViewById(R.id.my_toolbar);
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.website));
        // The website item must open exactly the website_url string, while the more-apps item is
        // checked only for a VIEW intent with some data.
        assertEquals(main.getString(R.string.website_url), shadowOf(main).getNextStartedActivity().getDataString());
        main.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.moreapps));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertNotNull(store.getData());
    }

    @Test
    public void updateCheckTellsOfANewerVersion() {
        start();
        // Passes only if the activity's update check against the API server reports a newer
        // version by toast within the 15-second wait.
        waitUntil(() -> ShadowToast.showedToast("An update is available"));
    }
}
