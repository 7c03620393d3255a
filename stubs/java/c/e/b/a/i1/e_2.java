package c.e.b.a.i1;

/** Stand-in for the playback engine's bandwidth meter; it is only built. */
public class e_2 {
    public e_2() {
    }
}
