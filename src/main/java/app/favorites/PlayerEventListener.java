package app.favorites;

import android.widget.Toast;

import c.e.b.a.n0;
import c.e.b.a.u0;
import c.e.b.a.w;

import tv.lansator.tvapp.PlayerActivity;

/**
 * Tracks whether playback was running and, after a source error, prepares the current source
 * again.
 */
public class PlayerEventListener implements n0.b_2 {
    public final PlayerActivity activity;

    public PlayerEventListener(PlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // Only state 3 together with playWhenReady counts as playing; every other combination
        // clears the flag.
        if(playWhenReady && playbackState == 3) {
            this.activity.playingBeforePause = true;
        } else {
            this.activity.playingBeforePause = false;
        }
    }

    @Override
    public void a(w error) {
        if(PlayerActivity.isSourceError(error)){
            u0 player = this.activity.player;
            player.h();
            // prepare the current source again when playback has stopped
            if (player.A != null && (player.e() != null || player.D() == 1)) {
                player.a(player.A, false, false);
            }
        } else {
            // Errors that are not source errors are not retried; the user is asked to pick another
            // link.
            Toast.makeText(activity, "Please try another link", Toast.LENGTH_SHORT).show();
        }
    }
}
