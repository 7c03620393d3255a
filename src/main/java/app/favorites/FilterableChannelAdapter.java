/*
 * Shows Channel objects in grid cells and narrows them by a name search. channels is the list the
 * RecyclerView displays and is the caller's own list, while allChannels is a separate copy taken
 * at construction that filter reads from to rebuild channels. Each bind loads the logo through
 * Picasso and starts a FavoriteStatusGridTask to set the star.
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

import java.util.ArrayList;

import tv.lansator.tvapp.R;

public class FilterableChannelAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Channel> channels;
    public ArrayList<Channel> allChannels;

    public FilterableChannelAdapter(Context context, ArrayList<Channel> channels){
        this.context = context;
        this.channels = channels;
        // The copy keeps every original channel, so a later filter can bring back rows that an
        // earlier one removed from channels.
        this.allChannels = new ArrayList<>();
        this.allChannels.addAll(channels);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_item, parent, false);
        return new FilterableChannelViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterableChannelViewHolder viewHolder = (FilterableChannelViewHolder) holder;
        Channel channel = this.channels.get(position);

        // The URL is the apiUrl resource plus channelLogo, with the default icon shown while
        // loading and on failure.
        RequestCreator picasso = Picasso.get().load(context.getString(R.string.apiUrl) + channel.channelLogo);
        picasso.placeholder(R.drawable.defaultchicon);
        picasso.error(R.drawable.defaultchicon);
        picasso.into(viewHolder.channelLogo, null);
        viewHolder.channelName.setText(channel.channelName);

        // The star is looked up by channel.channelId, the favoriteId that a stored favorite gets.
        new FavoriteStatusGridTask(this, viewHolder).execute(channel.channelId);
    }

    /**
     * Shows the channels of allChannels whose name contains the text, ignoring case; all of them
     * for an empty text.
     */
    public void filter(String text) {
        // channels is emptied in place, so the caller's list passed to the constructor changes
        // too; for example, with allChannels named "News One" and "Sports", filter("NEWS") leaves
        // only "News One".
        channels.clear();
        for (Channel channel : allChannels) {
            if (channel.channelName.toLowerCase().contains(text.toLowerCase())) {
                channels.add(channel);
            }
        }
        // A full refresh rebinds every visible cell, which starts a new star lookup for each one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    public class FilterableChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView channelName;
        public ImageView channelLogo;
        public ImageView favoriteStar;

        public FilterableChannelViewHolder(View itemView) {
            super(itemView);
            this.channelName = itemView.findViewById(R.id.channelName);
            this.channelLogo = itemView.findViewById(R.id.channelLogo);
            this.favoriteStar = itemView.findViewById(R.id.favoriteStat);
        }
    }

}
