package c.e.b.a;

/** Stand-in for the playback engine's Player type, with its event listener b_2. */
public interface n0 {
    interface b_2 {
        /** The play-when-ready flag or the state (1 idle, 2 buffering, 3 ready, 4 ended) changed. */
        void a(boolean playWhenReady, int playbackState);

        /** Playback failed. */
        void a(w error);
    }
}
