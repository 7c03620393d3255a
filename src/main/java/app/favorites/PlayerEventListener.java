/*
 * Reacts to player events for PlayerActivity. It keeps the activity's playingBeforePause flag in
 * step with the player state, and on errors it either prepares the current source again or asks
 * the user to try another link.
 */
package app.favorites;

import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import tv.lansator.tvapp.PlayerActivity;

public class PlayerEventListener implements Player.EventListener {
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the ready state together with playWhenReady counts as playing; every other
        // combination clears the flag.
        if(playWhenReady && playbackState == Player.STATE_READY) {
            this.activity.playingBeforePause = true;
        } else {
            this.activity.playingBeforePause = false;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if(PlayerActivity.isSourceError(error)){
            SimpleExoPlayer player = this.activity.player;
            player.verifyApplicationThread();
            // prepare the current source again when playback has stopped
            if (player.mediaSource != null && (player.getPlaybackError() != null || player.getPlaybackState() == Player.STATE_IDLE)) {
                // Both false arguments keep the current position and player state, so playback
                // resumes where it stopped instead of starting over.
                player.prepare(player.mediaSource, false, false);
            }
        } else {
            // Errors that isSourceError rejects are not retried; only a short toast is shown.
            Toast.makeText(activity, "Please try another link", Toast.LENGTH_SHORT).show();
        }
    }
}
