package c.e.b.a.g1;

/** Stand-in for the playback engine's track selector; it is only built. */
public class d_2 {
    public d_2() {
    }
}
