/*
 * Binds an ArrayList of Channel objects into list rows for a RecyclerView, each showing the
 * channel name and a logo loaded by Picasso. Unlike the grid adapters it inflates list_item, has
 * no favorite star and starts no database lookup, so binding stays entirely on the main thread.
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

public class ChannelListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Channel> channels;

    public ChannelListAdapter(Context context, ArrayList<Channel> channels){
        this.context = context;
        this.channels = channels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item, parent, false);
        return new ChannelViewHolder(view);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        Channel channel = this.channels.get(position);

        // The URL is the apiUrl string resource followed by channelLogo; the default channel icon
        // is shown both while loading and when the load fails, and into gets no callback.
        RequestCreator picasso = Picasso.get().load(context.getString(R.string.apiUrl) + channel.channelLogo);
        picasso.placeholder(R.drawable.defaultchicon);
        picasso.error(R.drawable.defaultchicon);
        picasso.into(viewHolder.channelLogo, null);
        viewHolder.channelName.setText(channel.channelName);
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list each time, so a caller that changes channels must notify
        // the adapter before the next layout.
        return this.channels.size();
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public TextView channelName;
        public ImageView channelLogo;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            this.channelName = itemView.findViewById(R.id.channelName);
            this.channelLogo = itemView.findViewById(R.id.channelLogo);
        }
    }

}
