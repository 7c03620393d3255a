/*
 * Checks for an active network, then asks a geolocation service for the device's country. Only a
 * "bd" code goes on to download the channel list, which is parsed into Channel objects and handed
 * to MainActivity in the "channelsList" extra before this screen finishes. If the primary lookup
 * fails, a second service is tried. Where a network step fails, the loading indicator is hidden
 * and a retry button restarts that step. Each request goes through a newly created Volley queue.
 */
package tv.lansator.tvapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.favorites.Channel;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import com.ornach.nobobutton.NoboButton;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    public ArrayList<Channel> channels = new ArrayList<>();
    public AVLoadingIndicatorView aviLoadingIndicator;
    /**
     * Path relative to the apiUrl string resource, appended in fetchChannels.
     */
    public String channelsEndpoint = "apinew.php?per=true";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        checkConnection();
    }

    public final void checkConnection() {
        boolean isConnected = false;
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo network = null;
        if (conManager != null) {
            network = conManager.getActiveNetworkInfo();
        }

        // A network that is still connecting counts as available, so requests may start before the
        // link is fully up.
        if ((network != null) && network.isConnectedOrConnecting()) {
            isConnected = true;
        }

        if (isConnected) {
            // geolocation services for the country code
            final String mainApiUrl = "https://api.ip.sb/geoip";
            final String fallbackApiUrl = "http://ip-api.com/json";

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                mainApiUrl,
                null,
                response -> {
                    try {
                        // The two services name the field differently ("country_code" here,
                        // "countryCode" in the fallback); the case-insensitive match lets both
                        // "BD" and "bd" pass.
                        String countryCode = response.getString("country_code");
                        if (countryCode.equalsIgnoreCase("bd")) {
                            fetchChannels();
                        } else {
                            // Outside the region, only a toast is shown; no retry button is
                            // offered on this path.
                            Toast.makeText(this, R.string.partner_warning, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, volleyError -> {

                    // Runs only when the primary lookup fails, for example on a network or HTTP
                    // error.
                    JsonObjectRequest anotherRequest = new JsonObjectRequest(
                        Request.Method.GET,
                        fallbackApiUrl, null,
                        response -> {
                            try {
                                String countryCode = response.getString("countryCode");

                                if (countryCode.equalsIgnoreCase("bd")) {
                                    fetchChannels();
                                } else {
                                    Toast.makeText(this, R.string.partner_warning, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }, error -> {
                            // Both lookups failed; retry restarts from checkConnection, so the
                            // network test runs again too.
                            aviLoadingIndicator = findViewById(R.id.avi);
                            aviLoadingIndicator.smoothToHide();
                            Toast.makeText(this, "Please Try Again Later", Toast.LENGTH_LONG).show();
                            NoboButton retryBtn = findViewById(R.id.retry);
                            retryBtn.setVisibility(View.VISIBLE);

                            // retry button onclick listener
                            retryBtn.setOnClickListener(v -> {
                                retryBtn.setVisibility(View.GONE);
                                aviLoadingIndicator.smoothToShow();
                                checkConnection();
                            });
                        });

                    Volley.newRequestQueue(this).add(anotherRequest);
                });
            Volley.newRequestQueue(this).add(jsonObjectRequest);

        } else {
            // With no network, the same retry path is offered right away.
            aviLoadingIndicator = findViewById(R.id.avi);
            aviLoadingIndicator.smoothToHide();
            Toast.makeText(this, "No Internet Connection! Connect & Retry", Toast.LENGTH_SHORT).show();
            NoboButton retryBtn = findViewById(R.id.retry);
            retryBtn.setVisibility(View.VISIBLE);

            // retry button onclick listener
            retryBtn.setOnClickListener(v -> {
                retryBtn.setVisibility(View.GONE);
                aviLoadingIndicator.smoothToShow();
                checkConnection();
            });
        }
    }

    /**
     * Retry on failure here repeats only the list request, not the network or country checks.
     */
    public final void fetchChannels() {
        JsonArrayRequest channelsRequest = new JsonArrayRequest(
            getString(R.string.apiUrl) + channelsEndpoint,
            this::parseChannels,
            error -> {
                aviLoadingIndicator = findViewById(R.id.avi);
                aviLoadingIndicator.smoothToHide();
                Toast.makeText(SplashActivity.this, R.string.partner_warning, Toast.LENGTH_LONG).show();
                NoboButton retryBtn = findViewById(R.id.retry);
                retryBtn.setVisibility(View.VISIBLE);

                // retry button onclick listener
                retryBtn.setOnClickListener(v -> {
                    retryBtn.setVisibility(View.GONE);
                    aviLoadingIndicator.smoothToShow();
                    fetchChannels();
                });
            });

        Volley.newRequestQueue(this).add(channelsRequest);
    }

    public final void parseChannels(JSONArray response) {
        try {
            // Each object must carry all four keys; a JSONException ends the loop early, so
            // channels keeps the entries parsed so far and MainActivity is still started with that
            // partial list.
            for (int i = 0; i < response.length(); i++) {
                JSONObject obj = response.getJSONObject(i);
                Channel channel = new Channel();
                channel.channelId = obj.getString("ch_id");
                channel.channelName = obj.getString("ch_name");
                channel.channelLogo = obj.getString("img_url");
                channel.url = obj.getString("ch_url");
                channels.add(channel);
            }
        } catch (JSONException e) {
            Toast.makeText(SplashActivity.this, R.string.partner_warning, Toast.LENGTH_LONG).show();
        }

        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        // Stored under the same key PlayerActivity reads its list from.
        intent.putParcelableArrayListExtra("channelsList", channels);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
