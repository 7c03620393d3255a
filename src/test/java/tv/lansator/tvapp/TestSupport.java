package tv.lansator.tvapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import apistub.ApiServer;

import app.favorites.Channel;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared test steps: the API server stand-in, waiting on the main looper, and channels like the API's. */
final class TestSupport {
    /** Starts the API server stand-in, and the manifest's content providers as a phone starts them with the app. */
    static void startHost() throws Exception {
        // The path is relative, so runs must start in the project root, as mvn does.
        ApiServer.start(Paths.get("stubs/server/data"));
        Context app = RuntimeEnvironment.getApplication();
        // Every provider in the manifest is created under its authority before any activity runs,
        // as at app start on a phone.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** Keeps what a background thread throws uncaught from now on, which on a phone ends the app. */
    static AtomicReference<Throwable> recordCrashes() {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // This replaces the process-wide handler and stays set for later tests in the same JVM.
        // Only the last error is kept.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crash.set(error));
        return crash;
    }

    /** Runs the main looper until the condition holds, as the background work posts its results. */
    static void waitUntil(BooleanSupplier condition) {
        // The budget is 15 seconds of real time, then the test fails.
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            // Idling 20 ms of looper time runs the posted and delayed tasks now due. The sleep
            // gives background threads real time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** The stand-in's channels: News 24 (HLS), Sports HD (DASH), Movie Max (SmoothStreaming), Kids Club (mp4). */
    static ArrayList<Channel> channels() {
        // Urls end in "?token=" as the API sends them. Order matters: id n sits at index n-1.
        String[][] rows = {
                {"1", "News 24", "logos/news24.png", "http://localhost:8089/streams/news24/index.m3u8?token="},
                {"2", "Sports HD", "logos/sportshd.png", "http://localhost:8089/streams/sportshd/manifest.mpd?token="},
                {"3", "Movie Max", "logos/moviemax.png", "http://localhost:8089/streams/moviemax.ism/manifest?token="},
                {"4", "Kids Club", "logos/kidsclub.png", "http://localhost:8089/streams/kidsclub/video.mp4?token="}};
        ArrayList<Channel> channels = new ArrayList<>();
        for (String[] row : rows) {
            Channel channel = new Channel();
            channel.channelId = row[0];
            channel.channelName = row[1];
            channel.channelLogo = row[2];
            channel.url = row[3];
            channels.add(channel);
        }
        return channels;
    }
}
