package com.google.android.exoplayer2;

/** Stand-in for the playback engine's Player type, with its states and its event listener. */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    interface EventListener {
        /** The play-when-ready flag or the state changed. */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        /** Playback failed. */
        void onPlayerError(ExoPlaybackException error);
    }
}
