package c.j.a;

import com.squareup.picasso.Picasso;

/** Short name of Picasso: a() = Picasso.get(), a(path) = load(path). */
public class u {
    private final Picasso picasso;

    private u(Picasso picasso) {
        this.picasso = picasso;
    }

    public static u a() {
        return new u(Picasso.get());
    }

    public y a(String path) {
        return new y(picasso.load(path));
    }
}
