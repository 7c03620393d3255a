/*
 * Checks SplashActivity, which needs a network and passes a region check before fetching the
 * channels from the API server and opening MainActivity. Any failure hides the progress view avi
 * and shows retry with a toast, and tapping retry repeats the failed step. The tests call
 * fetchChannels and parseChannels directly because the region check fails under the test host.
 */
package tv.lansator.tvapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tv.lansator.tvapp.TestSupport.waitUntil;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import app.favorites.Channel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startHost();
    }

    @Test
    public void appStartsWithItsApplicationClass() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
    }

    @Test
    public void offlineShowsRetryThatChecksAgain() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes the shadow report being offline; the warning then appears
        // during setup without any looper wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("No Internet Connection! Connect & Retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, splash.findViewById(R.id.avi).getVisibility());
        View retry = splash.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        ShadowToast.reset();
        retry.performClick();
        assertEquals("No Internet Connection! Connect & Retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void onlineRegionCheckFailsHereAndOffersRetry() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Try Again Later", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, splash.findViewById(R.id.avi).getVisibility());
        View retry = splash.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        ShadowToast.reset();
        // Retry hides itself at once and shows again when the repeated region check fails.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("Please Try Again Later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fetchChannelsOpensMainActivityWithTheApiChannels() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A direct fetch ends by starting MainActivity and finishing, so isFinishing is the wait
        // condition.
        splash.fetchChannels();
        waitUntil(splash::isFinishing);

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<Channel> channels = started.getParcelableArrayListExtra("channelsList");
        assertEquals(4, channels.size());
        Channel first = channels.get(0);
        // The list's url carries the address only up to token=, with no token; PlayerActivityTest
        // shows the player appending one later.
        assertEquals("1|News 24|logos/news24.png|http://localhost:8089/streams/news24/index.m3u8?token=",
                first.channelId + "|" + first.channelName + "|" + first.channelLogo + "|" + first.url);
    }

    @Test
    public void serverErrorWarnsAndRetryFetchesAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A missing endpoint makes the server answer with an error, which must give the
        // partner_warning toast rather than a crash.
        splash.channelsEndpoint = "missing.php";
        splash.fetchChannels();
        Context context = splash;
        waitUntil(() -> context.getString(R.string.partner_warning).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, splash.findViewById(R.id.avi).getVisibility());
        View retry = splash.findViewById(R.id.retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // After a fetch failure, retry must fetch again rather than rerun the region check, which
        // would fail here; with the endpoint restored it reaches MainActivity.
        splash.channelsEndpoint = "apinew.php?per=true";
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        waitUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void malformedRowWarnsAndKeepsTheRowsBeforeIt() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The second row lacks a name, logo and url. Parsing stops there with the partner warning,
        // yet it still opens MainActivity at once with the one complete row.
        splash.parseChannels(new JSONArray("[{\"ch_id\":\"1\",\"ch_name\":\"A\",\"img_url\":\"a.png\",\"ch_url\":\"u\"},{\"ch_id\":\"2\"}]"));

        assertEquals(splash.getString(R.string.partner_warning), ShadowToast.getTextOfLatestToast());
        ArrayList<Channel> channels = shadowOf(splash).getNextStartedActivity().getParcelableArrayListExtra("channelsList");
        assertEquals(1, channels.size());
        assertEquals("A", channels.get(0).channelName);
    }
}
