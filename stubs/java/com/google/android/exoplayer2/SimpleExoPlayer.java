package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.function.Consumer;

/**
 * Stand-in for the playback engine, which is not rebuilt here: it plays nothing, but keeps the
 * player's state as the app reads it (mediaSource the prepared source, getPlaybackError() the last
 * error, getPlaybackState() the state: idle, buffering, ready) and tells every change to the
 * listener holders in player.listeners through a Handler on the player's looper, as the engine does.
 */
public class SimpleExoPlayer implements Player {
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public MediaSource mediaSource;
    private final Handler handler;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private ExoPlaybackException error;

    public SimpleExoPlayer(Context context, DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                           DefaultLoadControl loadControl, Object drmSessionManager, DefaultBandwidthMeter bandwidthMeter,
                           AnalyticsCollector.Factory analyticsCollectorFactory, Looper looper) {
        // Keeps only the looper; the engine also uses every other argument.
        this.handler = new Handler(looper);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            tellState();
        }
    }

    /** Prepares a source: idle, then buffering, then ready. */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        mediaSource = source;
        error = null;
        state = STATE_BUFFERING;
        tellState();
        // Goes ready at once, where the engine stays buffering until media loads.
        state = STATE_READY;
        tellState();
    }

    /** Fails playback as a broken stream does: the error is kept, the state goes idle. Only tests call it. */
    public void fail(ExoPlaybackException error) {
        this.error = error;
        state = STATE_IDLE;
        tellState();
        tell(listener -> listener.onPlayerError(error));
    }

    /** Checks that the player is used on its own looper. */
    public void verifyApplicationThread() {
        if (Looper.myLooper() != handler.getLooper()) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread");
        }
    }

    /** Releases the player; its listeners hear nothing more. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        player.listeners.clear();
        state = STATE_IDLE;
    }

    public ExoPlaybackException getPlaybackError() {
        return error;
    }

    public int getPlaybackState() {
        return state;
    }

    private void tellState() {
        boolean playWhenReady = this.playWhenReady;
        int state = this.state;
        tell(listener -> listener.onPlayerStateChanged(playWhenReady, state));
    }

    private void tell(Consumer<Player.EventListener> event) {
        handler.post(() -> {
            for (BasePlayer.ListenerHolder holder : player.listeners) {
                event.accept(holder.listener);
            }
        });
    }
}
