/*
 * Checks PlayerActivity opened with the channel list and a channel id: the stream address with its
 * token and the media source kind chosen from that address. It also covers switching by buttons,
 * keys and the playlist, as well as pausing, closing and error handling. start() waits until the
 * player exists, has a source and playingBeforePause is true, and keeps the controller so tests
 * can drive pause and resume. waitForSource uses a prefix match because the played address is the
 * list's url with a token after it.
 */
package tv.lansator.tvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static tv.lansator.tvapp.TestSupport.waitUntil;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.favorites.Channel;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
    }

    private PlayerActivity start(ArrayList<Channel> channels, String channelId) {
        Intent intent = new Intent().putParcelableArrayListExtra("channelsList", channels).putExtra("channel_id", channelId);
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = controller.get();
        waitUntil(() -> player.player != null && player.player.mediaSource != null && player.playingBeforePause);
        return player;
    }

    /** Waits until the channel at the index is prepared and playing. */
    private static MediaSource waitForSource(PlayerActivity player, int index) {
        String url = player.channels.get(index).url;
        waitUntil(() -> player.player != null && player.player.mediaSource != null
                && player.player.mediaSource.uri.toString().startsWith(url) && player.playingBeforePause);
        return player.player.mediaSource;
    }

    @Test
    public void playsTheChannelUrlWithItsTokenAsTheKindItsAddressGives() {
        PlayerActivity player = start(TestSupport.channels(), "1");
        assertTrue(player.player.mediaSource instanceof HlsMediaSource);
        // The list's url ends in token=, while the played address ends in news24-token, so a token
        // for that channel is appended; the .m3u8 address gives HLS.
        assertEquals("http://localhost:8089/streams/news24/index.m3u8?token=news24-token", player.player.mediaSource.uri.toString());
        assertEquals("News 24", ((TextView) player.findViewById(R.id.vid_title)).getText().toString());
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());

        player.findViewById(R.id.ch_next).performClick();
        MediaSource dash = waitForSource(player, 1);
        // The .mpd address gives DASH, just as .ism gives SmoothStreaming at the end of
        // prevAndNextSwitchAndStopAtTheEnds.
        assertTrue(dash instanceof DashMediaSource);
        assertEquals("http://localhost:8089/streams/sportshd/manifest.mpd?token=sportshd-token", dash.uri.toString());
    }

    @Test
    public void failedAuthPlaysTheProblemVideo() {
        ArrayList<Channel> channels = TestSupport.channels();
        // The renamed channel is expected to fail authorisation, and the player then falls back to
        // problem.mp4 on the local server as a progressive source.
        channels.get(0).channelName = "Unknown Channel";
        PlayerActivity player = start(channels, "1");
        assertEquals("http://localhost:8089/problem.mp4", player.player.mediaSource.uri.toString());
        assertTrue(player.player.mediaSource instanceof ProgressiveMediaSource);
    }

    @Test
    public void prevAndNextSwitchAndStopAtTheEnds() {
        PlayerActivity player = start(TestSupport.channels(), "1");
        // At index 0, previous only warns. Channel up then moves to 1, channel down goes back to
        // 0, and a second previous stays at 0. Key events are passed as null, so onKeyUp has to
        // decide by key code alone.
        player.findViewById(R.id.ch_prev).performClick();
        assertTrue(ShadowToast.showedToast("You are on the first channel"));
        player.onKeyUp(KeyEvent.KEYCODE_CHANNEL_UP, null);
        assertEquals(1, player.currentIndex);
        player.onKeyUp(KeyEvent.KEYCODE_CHANNEL_DOWN, null);
        player.findViewById(R.id.ch_prev).performClick();
        assertEquals(0, player.currentIndex);

        // Channel id 4 opens at index 3. There, channel up warns and stays put, while previous
        // moves to index 2, Movie Max, which plays as SmoothStreaming.
        PlayerActivity last = start(TestSupport.channels(), "4");
        last.onKeyUp(KeyEvent.KEYCODE_CHANNEL_UP, null);
        assertTrue(ShadowToast.showedToast("You are on the last channel"));
        assertEquals(3, last.currentIndex);
        last.findViewById(R.id.ch_prev).performClick();
        assertEquals(2, last.currentIndex);
        assertTrue(waitForSource(last, 2) instanceof SsMediaSource);
    }

    @Test
    public void unknownChannelIdOpensWithoutACrashAndNextPlaysTheFirst() {
        AtomicReference<Throwable> crash = TestSupport.recordCrashes();
        // Id 99 matches no channel, yet the activity must still open without a crash, and next
        // then plays the first channel.
        Intent intent = new Intent().putParcelableArrayListExtra("channelsList", TestSupport.channels()).putExtra("channel_id", "99");
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        player.findViewById(R.id.ch_next).performClick();
        waitForSource(player, 0);
        assertNull(crash.get());
    }

    @Test
    public void playlistButtonAndMenuKeyToggleTheListAndATapPlaysThatChannel() {
        PlayerActivity player = start(TestSupport.channels(), "1");
        View playlist = player.findViewById(R.id.ch_playlist);
        playlist.performClick();
        assertEquals(View.VISIBLE, player.channelList.getVisibility());
        playlist.performClick();
        assertEquals(View.GONE, player.channelList.getVisibility());
        // The menu key toggles the same list as the playlist button, again with a null event.
        player.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        assertEquals(View.VISIBLE, player.channelList.getVisibility());

        waitUntil(() -> player.channelList.getChildCount() == 4);
        // Tapping row 3 sets the index to Kids Club at once; its source follows only after the
        // looper runs.
        player.channelList.getChildAt(3).performClick();
        assertEquals(3, player.currentIndex);
        waitForSource(player, 3);
        player.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        assertEquals(View.GONE, player.channelList.getVisibility());
    }

    @Test
    public void pausePausesAndBackReleasesAndCloses() {
        PlayerActivity player = start(TestSupport.channels(), "1");
        // Pausing must clear playingBeforePause and resuming must set it again; each change is
        // awaited on the looper rather than asserted at once.
        controller.pause();
        waitUntil(() -> !player.playingBeforePause);
        controller.resume();
        waitUntil(() -> player.playingBeforePause);

        player.findViewById(R.id.img_back).performClick();
        // The back button sets the player to null immediately and finishes the activity.
        assertNull(player.player);
        assertTrue(player.isFinishing());
    }

    @Test
    public void behindLiveWindowPreparesAgainAndOtherErrorsAskForAnotherLink() {
        PlayerActivity player = start(TestSupport.channels(), "1");
        MediaSource source = player.player.mediaSource;
        // Fails the player directly with a source error. A behind-live-window cause must
        // re-prepare the same source with no toast, while any other cause leaves the player idle
        // and asks for another link.
        player.player.fail(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, new BehindLiveWindowException()));
        waitUntil(() -> player.player.getPlaybackState() == Player.STATE_READY && player.player.getPlaybackError() == null);
        assertEquals(source, player.player.mediaSource);
        assertFalse(ShadowToast.showedToast("Please try another link"));

        player.player.fail(new ExoPlaybackException(ExoPlaybackException.TYPE_SOURCE, new IOException("stream broke")));
        waitUntil(() -> ShadowToast.showedToast("Please try another link"));
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }

    @Test
    public void tapOnThePlayerAreaShowsTheControls() {
        PlayerActivity player = start(TestSupport.channels(), "1");
        // Controls start hidden after setup, and a tap on playerholder shows them.
        assertEquals(View.GONE, player.controlsLayout.getVisibility());
        player.findViewById(R.id.playerholder).performClick();
        assertEquals(View.VISIBLE, player.controlsLayout.getVisibility());
    }
}
