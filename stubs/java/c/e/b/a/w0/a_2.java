package c.e.b.a.w0;

/** Stand-in for the playback engine's analytics collector, with its factory a_3; they are only built. */
public class a_2 {
    public static class a_3 {
    }
}
