package c.e.b.a.i1;

/** Stand-in for the playback engine's data source factory; it is only built. */
public class n {
    public n(String userAgent) {
    }
}
