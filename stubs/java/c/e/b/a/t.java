package c.e.b.a;

/** Stand-in for the playback engine's load control; it is only built. */
public class t {
    public t() {
    }
}
