package c.e.b.a.i1;

/** Stand-in for the playback engine's load error handling policy; it is only built. */
public class o {
    public o() {
    }
}
