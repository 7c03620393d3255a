package c.j.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/** Short name of Picasso's RequestCreator: b = placeholder, a(int) = error, a(view, callback) = into. */
public class y {
    private final RequestCreator request;

    public y(RequestCreator request) {
        this.request = request;
    }

    public y b(int placeholderResId) {
        request.placeholder(placeholderResId);
        return this;
    }

    public y a(int errorResId) {
        request.error(errorResId);
        return this;
    }

    public void a(ImageView target, Callback callback) {
        request.into(target, callback);
    }
}
