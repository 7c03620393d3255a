/*
 * Plays a channel chosen from a list passed in the launching intent, and lets the user step to
 * neighbouring channels or pick one from an on-screen list. Every channel change sets currentIndex
 * and then runs a StreamUrlTask. The task asks the API for a suffix on a background thread and
 * appends it to the channel's base URL. Back on the UI thread it builds a fresh SimpleExoPlayer
 * and a media source matched to the URL's content type. The player field is shared by the
 * lifecycle callbacks, the key handler and the task, and releasePlayer nulls it so the lifecycle
 * callbacks skip playback calls until a task creates a new player.
 */
package tv.lansator.tvapp;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.Channel;
import app.favorites.ChannelListAdapter;
import app.favorites.PlayerEventListener;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import itemclick.ItemClickSupport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Replaced on every channel change by StreamUrlTask.onPostExecute; null before the first
     * stream loads and after releasePlayer.
     */
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public LinearLayout controlsLayout;
    public RecyclerView channelList;
    public MediaSource mediaSource;
    /**
     * Filled from the "channelsList" extra in onCreate; the list adapter, every bounds check and
     * StreamUrlTask all read this same list.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    public boolean playingBeforePause;
    public String channelId;
    /**
     * Position in channels of the channel to play; StreamUrlTask reads it when it runs, so it must
     * be set before execute is called.
     */
    public int currentIndex;

    @Override
    public void onBackPressed() {
        if (player != null) {
            releasePlayer();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // The launcher supplies both the full channel list and the id of the channel to open
        // first.
        channels = extras.getParcelableArrayList("channelsList");
        channelId = extras.getString("channel_id");

        // -1 when the requested channel is not in the list
        currentIndex = -1;
        // Linear search by id that stops at the first match, so with duplicate ids the earliest
        // entry wins; e.g. ids [a, b, c] and "b" give index 1.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).channelId.equals(channelId)) {
                currentIndex = i;
                break;
            }
        }

        setContentView(R.layout.activity_player);

        playerView = findViewById(R.id.exoplayer_view);
        controlsLayout = findViewById(R.id.exo_main_ctl);
        ImageView backBtn = findViewById(R.id.img_back);
        ImageView playlist = findViewById(R.id.ch_playlist);
        ImageView prev = findViewById(R.id.ch_prev);
        ImageView next = findViewById(R.id.ch_next);
        ImageView pausePlayBtn = findViewById(R.id.exo_play);

        channelList = findViewById(R.id.channels_list);
        channelList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        channelList.setItemAnimator(new DefaultItemAnimator());
        ChannelListAdapter listAdapter = new ChannelListAdapter(PlayerActivity.this, channels);
        channelList.setAdapter(listAdapter);

        FrameLayout container = findViewById(R.id.playerholder);

        // Picking a row jumps straight to that adapter position, which lines up with channels
        // because the adapter was built from the same list.
        ItemClickSupport.addTo(channelList)
            .mOnItemClickListener = (recyclerView, position, v) -> {
                currentIndex = position;
                new StreamUrlTask().execute();
        };

        // A tap anywhere on the holder brings the playback controls back.
        container.setOnClickListener(v -> playerView.showController());

        playlist.setOnClickListener(v -> {
            if (channelList.getVisibility() == View.VISIBLE) {
                channelList.setVisibility(View.GONE);
            } else {
                channelList.setVisibility(View.VISIBLE);
                channelList.requestFocus();
            }
        });

        backBtn.setOnClickListener(v -> {
            releasePlayer();
            finish();
        });

        prev.setOnClickListener(v -> {
            // At index 0 there is no earlier channel, so a toast is shown instead of starting a
            // task.
            if (currentIndex > 0) {
                currentIndex -= 1;
                new StreamUrlTask().execute();
            } else {
                Toast.makeText(PlayerActivity.this, "You are on the first channel", Toast.LENGTH_LONG).show();
            }
        });

        next.setOnClickListener(v -> {
            // If the opening channel was not found (index -1), next moves to index 0 and plays the
            // first channel; with an empty list, -1 equals size - 1, so only the toast appears.
            if (currentIndex == channels.size() - 1) {
                Toast.makeText(PlayerActivity.this, "You are on the last channel", Toast.LENGTH_LONG).show();
            } else {
                currentIndex += 1;
                new StreamUrlTask().execute();
            }
        });

        // Plays at once only when the requested id was found; otherwise nothing plays until the
        // user picks a channel.
        if (currentIndex >= 0) {
            new StreamUrlTask().execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            // Re-applies the same fullscreen flags that onPostExecute sets and resumes playback,
            // but only once a player exists.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player != null) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer does nothing if the back handler or back button already released the
        // player.
        releasePlayer();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Remote keys mirror the on-screen buttons: CHANNEL_UP acts as next and CHANNEL_DOWN as
        // previous, with the same bound checks, and returning true consumes the key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CHANNEL_UP:
                if (currentIndex == channels.size() - 1) {
                    Toast.makeText(PlayerActivity.this, "You are on the last channel", Toast.LENGTH_LONG).show();
                } else {
                    currentIndex += 1;
                    new StreamUrlTask().execute();
                }
                return true;

            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                if (currentIndex > 0) {
                    currentIndex -= 1;
                    new StreamUrlTask().execute();
                } else {
                    Toast.makeText(PlayerActivity.this, "You are on the first channel", Toast.LENGTH_LONG).show();
                }
                return true;

            case KeyEvent.KEYCODE_MENU:
                // MENU toggles the list; when hiding it, the controller is shown and focus moves
                // to the controls so D-pad navigation keeps a target.
                if (channelList.getVisibility() == View.VISIBLE) {
                    channelList.setVisibility(View.GONE);
                    playerView.showController();
                    controlsLayout.requestFocus();
                } else {
                    channelList.setVisibility(View.VISIBLE);
                    channelList.requestFocus();
                }
                return true;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (playingBeforePause) {
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // true when a source error was caused by BehindLiveWindowException somewhere in its cause chain
    public static boolean isSourceError(ExoPlaybackException error) {
        // Only TYPE_SOURCE errors are inspected; any other type returns false without looking at
        // the cause.
        boolean isSourceError = error.type == ExoPlaybackException.TYPE_SOURCE;
        if (isSourceError) {
            Assertions.checkState(isSourceError);
            Throwable cause = error.cause;
            Assertions.checkNotNull(cause);
            cause = (IOException) cause;
            // Walks the cause chain; e.g. an IOException whose cause is a
            // BehindLiveWindowException returns true on the second step.
            while (cause != null) {
                if (cause instanceof BehindLiveWindowException) {
                    return true;
                }
                cause = cause.getCause();
            }
        }
        return false;
    }

    /**
     * Clears both fields after release, so a second call does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            mediaSource = null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class StreamUrlTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            String url = null;
            try {
                // The query value is the channel name with spaces removed, e.g. "News One" becomes
                // ch_name=NewsOne, appended to the apiUrl string resource.
                URL _url = new URL(getString(R.string.apiUrl) + "auth.php?ch_name=" + (channels.get(currentIndex).channelName).replace(" ", ""));
                String userpass = "admin" + ":" + "YOUR_API_PASSWORD";
                // The user:password pair is Base64-encoded with NO_WRAP so the header value stays
                // on one line.
                String basicAuth = "Basic " + Base64.encodeToString(userpass.getBytes(), Base64.NO_WRAP);
                HttpURLConnection con = (HttpURLConnection) _url.openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Authorization", basicAuth);
                con.setRequestProperty("User-Agent", "ChannelPlayer 1.0");
                InputStream is = con.getInputStream();
                BufferedReader bfReader = new BufferedReader(new InputStreamReader(is));
                String temp;
                // Each line overwrites url, so only the last line of the body is used, appended to
                // the channel's base url; an empty body leaves url null.
                while ((temp = bfReader.readLine()) != null) {
                    url = channels.get(currentIndex).url + temp;
                }
                bfReader.close();
                con.disconnect();
            } catch (IOException e) {
                // On any IOException during the request, a fallback clip from the API base is
                // played instead.
                url = getString(R.string.apiUrl) + "problem.mp4";
            }
            return url;
        }

        @Override
        public void onPostExecute(String url) {
            String title = channels.get(currentIndex).channelName;

            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);

            // The old player is released before the field is overwritten, so its resources are
            // freed.
            if (player != null) {
                player.release();
            }

            //initialize player
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(PlayerActivity.this);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            Looper looper = Util.getLooper();
            AnalyticsCollector.Factory analyticsCollector = new AnalyticsCollector.Factory();
            DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(PlayerActivity.this);

            // The null argument is the DRM session manager, so no DRM is configured for these
            // streams.
            player = new SimpleExoPlayer(
                    PlayerActivity.this, renderersFactory, trackSelector, loadControl,
                    null, bandwidthMeter, analyticsCollector, looper);

            // Set before prepare, so playback starts as soon as enough is buffered.
            player.setPlayWhenReady(true);

            //set title
            TextView videoTitle;
            videoTitle = findViewById(R.id.vid_title);
            videoTitle.setText(title);
            playerView.setPlayer(player);

            Uri uri = Uri.parse(url);
            // inferContentType decides by the URI's extension, e.g. .mpd gives DASH, .m3u8 gives
            // HLS, and an unrecognised extension gives TYPE_OTHER.
            int type = Util.inferContentType(uri);

            String version = "?";
            // If the package lookup fails, the version part of the user agent stays "?".
            try {
                String packageName = getPackageName();
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
                version = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // data source factory with the app's user agent
            String USER_AGENT = "ChannelPlayer 1.0" + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.10.7";
            DefaultHttpDataSourceFactory mediaDataSourceFactory = new DefaultHttpDataSourceFactory(USER_AGENT);

            // Each type gets its matching source; progressive streams use a continue-loading check
            // interval of 1048576 bytes (1 MiB).
            switch (type) {
                case C.TYPE_DASH:
                    mediaSource = new DashMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                    break;
                case C.TYPE_SS:
                    mediaSource = new SsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                    break;
                case C.TYPE_HLS:
                    mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                    break;
                case C.TYPE_OTHER:
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
                    mediaSource = new ProgressiveMediaSource(uri, mediaDataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1048576, null);
                    break;
                default: {
                    throw new IllegalStateException("Unsupported type: " + type);
                }
            }

            // Both reset flags are true, so each channel starts from a fresh position and state.
            player.prepare(mediaSource, true, true);
            // register the playback event listener
            player.verifyApplicationThread();
            // Attaches a PlayerEventListener bound to this activity to the new player;
            // verifyApplicationThread runs first to check the call is on the player's thread.
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(new PlayerEventListener(PlayerActivity.this)));
        }
    }
}
