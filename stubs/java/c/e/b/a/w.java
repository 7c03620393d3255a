package c.e.b.a;

/** Stand-in for the playback engine's playback error: b its type (0 = source), c its cause. */
public class w extends Exception {
    public final int b;
    public final Throwable c;

    public w(int type, Throwable cause) {
        super(cause);
        this.b = type;
        this.c = cause;
    }
}
