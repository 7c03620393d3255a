/*
 * Carries one channel's id, name, logo path and stream address. Android passes it between
 * components, alone or in lists, by writing the four strings to a Parcel and reading them back in
 * the same order.
 */
package app.favorites;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel of the API's list; passed between the activities as a Parcelable.
 */
public class Channel implements Parcelable {

    public String channelId;

    public String channelName;

    public String channelLogo;

    public String url;

    public Channel() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; reordering either side would
     * silently swap fields.
     */
    public Channel(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        channelLogo = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(channelLogo);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
