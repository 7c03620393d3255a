package c.e.b.a.e1;

import java.io.IOException;

/** Stand-in for the playback engine's behind-live-window error. */
public class m extends IOException {
}
