/*
 * Binds a list of Favorite rows into grid cells for a RecyclerView. Each cell shows the favorite's
 * name, a logo that Picasso loads from the API base URL plus the stored logo path, and a star
 * whose icon a FavoriteStatusTask sets later. The adapter holds the given list by reference, so
 * its count and rows follow whatever the caller puts in that list.
 */
package app.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import tv.lansator.tvapp.R;

public class ChannelGridAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Favorite> favorites;

    public ChannelGridAdapter(Context context, List<Favorite> favorites){
        this.context = context;
        this.favorites = favorites;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item, parent, false);
        return new ChannelGridViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelGridViewHolder viewHolder = (ChannelGridViewHolder) holder;
        Favorite favorite = favorites.get(position);

        // The logo URL is the apiUrl string resource with favoriteLogo appended; the default
        // channel icon shows while it loads and stays if the load fails.
        RequestCreator picasso = Picasso.get().load(context.getString(R.string.apiUrl) + favorite.favoriteLogo);
        picasso.placeholder(R.drawable.defaultchicon);
        picasso.error(R.drawable.defaultchicon);
        picasso.into(viewHolder.channelLogo, null);
        viewHolder.channelName.setText(favorite.favoriteName);
        // The star is resolved off the main thread by favoriteId, because the DAO refuses to query
        // on the main thread.
        new FavoriteStatusTask(this, viewHolder).execute(favorite.getFavoriteId());
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public class ChannelGridViewHolder extends RecyclerView.ViewHolder {
        public TextView channelName;
        public ImageView channelLogo;
        public ImageView favoriteStar;

        public ChannelGridViewHolder(View itemView) {
            super(itemView);
            this.channelName = itemView.findViewById(R.id.channelName);
            this.channelLogo = itemView.findViewById(R.id.channelLogo);
            this.favoriteStar = itemView.findViewById(R.id.favoriteStat);
        }
    }
}
