/*
 * Does the same favorite lookup for a ChannelGridAdapter cell. It queries the database off the
 * main thread by the favoriteId passed as the first argument, then on the main thread shows the
 * favorite icon when a row is found and the not-favorite icon when the result is null.
 */
package app.favorites;

import android.os.AsyncTask;

import tv.lansator.tvapp.FavoritesDatabase;
import tv.lansator.tvapp.R;

public class FavoriteStatusTask extends AsyncTask<String, Void, Favorite> {

    public final ChannelGridAdapter adapter;
    public final ChannelGridAdapter.ChannelGridViewHolder holder;

    public FavoriteStatusTask(ChannelGridAdapter adapter, ChannelGridAdapter.ChannelGridViewHolder holder){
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
