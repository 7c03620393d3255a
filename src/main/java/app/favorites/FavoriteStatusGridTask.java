/*
 * Checks in the background whether a channel id is stored as a favorite, then sets the star of a
 * FilterableChannelAdapter cell to the favorite or not-favorite icon. doInBackground takes the id
 * as its first argument, and onPostExecute runs on the main thread, where changing the view is
 * allowed.
 */
package app.favorites;

import android.os.AsyncTask;

import tv.lansator.tvapp.FavoritesDatabase;
import tv.lansator.tvapp.R;

public class FavoriteStatusGridTask extends AsyncTask<String, Void, Favorite> {

    public final FilterableChannelAdapter adapter;
    public final FilterableChannelAdapter.FilterableChannelViewHolder holder;

    public FavoriteStatusGridTask(FilterableChannelAdapter adapter, FilterableChannelAdapter.FilterableChannelViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Favorite doInBackground(String... params) {
        FavoritesDatabase db = FavoritesDatabase.getInstance(this.adapter.context);
        return db.favoriteDao().findByFavoriteId(params[0]);
    }

    @Override
    public void onPostExecute(Favorite response) {

        if(response != null){
            System.out.println(response);
            holder.favoriteStar.setImageResource(R.drawable.favoriteicon);
        } else {
            holder.favoriteStar.setImageResource(R.drawable.notfavicon);
        }

    }

}
