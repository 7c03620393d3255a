package com.google.android.exoplayer2;

import java.util.Objects;

/** Stand-in for the playback engine's base player: ListenerHolder holds a listener. */
public abstract class BasePlayer {
    /**
     * Unlike the engine's holder, this one has no release flag or invoke method.
     */
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerHolder && listener.equals(((ListenerHolder) other).listener);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(listener);
        }
    }
}
