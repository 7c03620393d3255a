/*
 * Shows the channel grid passed in by the launching intent and lets the user switch between all
 * channels and favorites, filter by search text, open a channel in PlayerActivity, and toggle a
 * favorite by long-press. The two buttons record the current view in their tags
 * ("showCh"/"showingCh", "showFav"/"showingFav"), and the click handlers read those tags to decide
 * whether a grid position indexes favorites or allChannels. Opening a channel shows a preloaded
 * interstitial first when one is ready; the intent is kept in playerIntent so the ad listener can
 * start it after the ad closes. Toggling runs on FavoriteToggleTask against the FavoritesDatabase
 * singleton, then updates the icon held in favoriteIcon.
 */
package tv.lansator.tvapp;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.Channel;
import app.favorites.ChannelGridAdapter;
import app.favorites.FavoriteDao;
import app.favorites.FilterableChannelAdapter;
import app.favorites.Favorite;
import app.favorites.LoadFavoritesTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ornach.nobobutton.NoboButton;

import itemclick.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import updatecheck.UpdateCheckTask;
import updatecheck.UpdateChecker;

public class MainActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public FilterableChannelAdapter adapter;
    public NoboButton channelsButton,favoritesButton;
    /**
     * channelList keeps the list as received and is forwarded to the player, while allChannels is
     * a separate copy that grid positions and favorite toggling index into.
     */
    public ArrayList<Channel> allChannels = new ArrayList<>(),channelList=new ArrayList<>();
    /**
     * Indexed by grid position while the favorites button's tag is "showingFav".
     */
    public List<Favorite> favorites = new ArrayList<>();
    public InterstitialAd interstitialAd;
    /**
     * Favorite-status image of the most recently long-pressed cell;
     * FavoriteToggleTask.onPostExecute changes this view.
     */
    public ImageView favoriteIcon;
    /**
     * Rebuilt on each item click and kept here so onAdClosed can start it after the interstitial
     * is dismissed.
     */
    public Intent playerIntent;
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry a "channelsList" extra; with no extras at all, getExtras
        // returns null and this line throws.
        channelList = extras.getParcelableArrayList("channelsList");

        allChannels.addAll(channelList);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);

        // The update file URL is the apiUrl resource with "update.txt" appended; the check runs in
        // UpdateCheckTask with showNoUpdateMessage cleared.
        UpdateChecker updater = new UpdateChecker(this, getString(R.string.apiUrl) + "update.txt");
        updater.showNoUpdateMessage = false;
        new UpdateCheckTask(updater).execute();

        // The interstitial starts loading here so it may already be ready by the first channel
        // click.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_pop_ads));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        AdView mAdView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        channelsButton = findViewById(R.id.channelsBtn);
        favoritesButton = findViewById(R.id.favoritesBtn);

        // Acts only while the tag is "showCh": it rebuilds the filterable adapter over
        // allChannels, highlights this button, and sets the tags so the favorites button responds
        // again.
        channelsButton.setOnClickListener(v -> {
            if (channelsButton.getTag().toString().equals("showCh")) {
                showChannels(allChannels);
                channelsButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
                favoritesButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
                channelsButton.setTag("showingCh");
                favoritesButton.setTag("showFav");
            }
        });

        favoritesButton.setOnClickListener(v -> {
            // Only the "showFav" state starts LoadFavoritesTask, which is given this activity.
            if (favoritesButton.getTag().toString().equals("showFav")){
                new LoadFavoritesTask(this).execute();
            }
        });
        recyclerView = findViewById(R.id.gridView);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        showChannels(allChannels);

        ItemClickSupport.addTo(recyclerView).mOnItemClickListener = (recyclerView, position, v) -> {
                    UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
                    if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                        playerIntent = new Intent(MainActivity.this, PlayerActivity.class);
                    } else {
                        playerIntent = new Intent(MainActivity.this, PlayerActivity.class);
                    }
                    playerIntent.putParcelableArrayListExtra("channelsList", channelList);

                    // Example: in the favorites view, position 2 sends
                    // favorites.get(2).favoriteId; otherwise it sends
                    // allChannels.get(2).channelId.
                    if (favoritesButton.getTag().toString().equals("showingFav")) {
                        playerIntent.putExtra("channel_id", favorites.get(position).favoriteId);
                    } else {
                        playerIntent.putExtra("channel_id", allChannels.get(position).channelId);
                    }
                    // If no ad is ready the player starts at once; otherwise it starts from
                    // onAdClosed.
                    if(interstitialAd.isLoaded()){
                        interstitialAd.show();
                    } else {
                        startActivity(playerIntent);
                    }
                };

        // FavoriteToggleTask expects an index into allChannels, so a favorites-view position is
        // first translated by channel id. Example: favorite 0 whose id matches allChannels index 5
        // is passed as 5. Returning true consumes the long-press even when nothing is toggled.
        ItemClickSupport.addTo(recyclerView).mOnItemLongClickListener = (recyclerView, position, v) -> {
                    favoriteIcon = v.findViewById(R.id.favoriteStat);
                    int index;
                    if (favoritesButton.getTag().toString().equals("showingFav")) {
                        // Map the favorite's position to its position in the full channel list, -1 if absent
                        String favoriteChannelId = favorites.get(position).favoriteId;
                        // If the favorite's channel is not in allChannels, there is nothing to toggle.
                        position = -1;
                        for (index = 0; index < allChannels.size(); index++) {
                            if (allChannels.get(index).channelId.equals(favoriteChannelId)) {
                                position = index;
                                break;
                            }
                        }
                        if (position < 0) {
                            return true;
                        }
                    }

                    new FavoriteToggleTask().execute(position);
                    return true;
                };

        interstitialAd.setAdListener(new AdListener() {
            @SuppressLint("SyntheticAccessor")
            @Override
            public void onAdClosed() {
                // A new ad is requested before the pending player intent starts, so the next click
                // can show one.
                interstitialAd.loadAd(new AdRequest.Builder().build());
                startActivity(playerIntent);
            }
        });
    }

    @SuppressLint("SyntheticAccessor")
    public void showChannels(ArrayList<Channel> allChannels) {
        adapter = new FilterableChannelAdapter(MainActivity.this, allChannels);
        recyclerView.setAdapter(adapter);
    }
    public void showFavorites(List<Favorite> favorites) {
        // This adapter is not stored in the adapter field, so search keeps acting on the last
        // channel adapter.
        ChannelGridAdapter favoritesAdapter = new ChannelGridAdapter(MainActivity.this, favorites);
        recyclerView.setAdapter(favoritesAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke through whichever channel adapter showChannels
                // installed last.
                adapter.filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The website item opens the website_url resource and the more-apps item opens a store
        // developer page; any other item falls through to the superclass.
        int id = item.getItemId();
        Intent myIntent;
        if (id == R.id.website) {
            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.website_url)));
            startActivity(myIntent);
            return true;
        } else if (id == R.id.moreapps) {
            myIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            startActivity(myIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("StaticFieldLeak")
    public class FavoriteToggleTask extends AsyncTask<Integer, Void, Integer> {
        /**
         * Set only when a favorite was deleted; onPostExecute uses it to tell removal from
         * insertion.
         */
        public Favorite existingFavorite = null;

        @SuppressLint("SyntheticAccessor")
        @Override
        public Integer doInBackground(Integer... positions) {
            // Runs on a background thread and reaches the shared database through the application
            // context.
            FavoritesDatabase database = FavoritesDatabase.getInstance(getApplicationContext());
            FavoriteDao favoriteDao = database.favoriteDao();
            final String channelId = allChannels.get(positions[0]).channelId;

            // If the channel id is already stored, that row is deleted; otherwise a new Favorite
            // is inserted with the channel's id, name and logo.
            if (favoriteDao.findByFavoriteId(channelId) != null) {
                existingFavorite = favoriteDao.findByFavoriteId(channelId);
                favoriteDao.delete(existingFavorite);
            } else {
                final Favorite favorite = new Favorite();
                favorite.favoriteId = allChannels.get(positions[0]).channelId;
                favorite.favoriteName = allChannels.get(positions[0]).channelName;
                favorite.favoriteLogo = allChannels.get(positions[0]).channelLogo;

                favoriteDao.insert(favorite);
            }

            return positions[0];
        }

        @SuppressLint("SyntheticAccessor")
        @Override
        public void onPostExecute(Integer id) {
            // Runs on the UI thread: a null existingFavorite means a row was inserted, so the
            // filled icon and the "Added" message are shown.
            if (existingFavorite == null) {
                favoriteIcon.setImageResource(R.drawable.favoriteicon);
                Toast.makeText(MainActivity.this, "Added to Favorite", Toast.LENGTH_SHORT).show();
            } else {
                favoriteIcon.setImageResource(R.drawable.notfavicon);
                Toast.makeText(MainActivity.this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
