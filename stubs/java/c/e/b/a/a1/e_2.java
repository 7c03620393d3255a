package c.e.b.a.a1;

/** Stand-in for the playback engine's extractors factory; it is only built. */
public class e_2 {
    public e_2() {
    }
}
