/*
 * Loads every stored favorite off the main thread and hands the list to MainActivity. With none,
 * it only shows a toast and leaves the screen and buttons as they were; otherwise it shows the
 * favorites and switches the two buttons' colors and tags.
 */
package app.favorites;

import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

import tv.lansator.tvapp.FavoritesDatabase;
import tv.lansator.tvapp.MainActivity;
import tv.lansator.tvapp.R;

public class LoadFavoritesTask extends AsyncTask<Void, Void, List<Favorite>> {
    public final MainActivity activity;

    public LoadFavoritesTask(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public List<Favorite> doInBackground(Void... params) {
        FavoritesDatabase db = FavoritesDatabase.getInstance(this.activity.getApplicationContext());
        // getAll is declared only on FavoriteDaoImpl and not on the FavoriteDao interface, hence
        // the cast.
        return ((FavoriteDaoImpl) db.favoriteDao()).getAll();
    }

    @Override
    public void onPostExecute(List<Favorite> response) {
        // The result is stored on the activity before the empty check, so an empty list still
        // replaces the previous favorites.
        this.activity.favorites = response;

        Toast toast;

        if(this.activity.favorites == null || this.activity.favorites.size() == 0){
            toast = Toast.makeText(this.activity, "No Favorite Channels.\nLong Press Channel to Add/Remove.", Toast.LENGTH_LONG);
            toast.show();
            return;
        }

        this.activity.showFavorites(this.activity.favorites);
        this.activity.favoritesButton.setBackgroundColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.colorAccent));
        this.activity.channelsButton.setBackgroundColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.colorPrimaryDark));

        this.activity.favoritesButton.setTag("showingFav");
        this.activity.channelsButton.setTag("showCh");
    }
}
