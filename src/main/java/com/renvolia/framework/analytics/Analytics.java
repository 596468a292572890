package com.renvolia.framework.analytics;

import android.content.Context;
import android.util.Log;

import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.utils.Installation;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the framework's analytics events: stream starts and stops and the app's own events. Each
 * analytics service has a flag that turns it off (for example when the user opts out). The AIM
 * service receives every event as a JSON POST to the config's analytics/aimAnalyticsUrl; the
 * Google, Flurry and Webtrends services have no library in this app, so their flags only record
 * the user's choice.
 */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public boolean useAimAnalytics = true;
    public boolean useGoogleAnalytics = true;
    public boolean useFlurryAnalytics = true;
    public boolean useWebtrendsAnalytics = true;

    private final Context context;
    private final ConfigFeed config;
    private final OkHttpClient client = new OkHttpClient();

    public Analytics(Context context, ConfigFeed config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public void sendAnalyticsStreamStart(String serviceId) {
        sendAnalyticsEvent("Stream", "Start", serviceId, -1);
    }

    public void sendAnalyticsStreamStop(String serviceId) {
        sendAnalyticsEvent("Stream", "Stop", serviceId, -1);
    }

    /**
     * @param value the event's value, or -1 for none
     */
    public void sendAnalyticsEvent(String category, String action, String label, long value) {
        if (!useAimAnalytics) return;
        String url = config != null ? config.getValue("analytics", "aimAnalyticsUrl") : null;
        if (url == null || url.isEmpty()) return;

        JSONObject event = new JSONObject();
        try {
            event.put("installationId", Installation.id(context));
            event.put("category", category);
            event.put("action", action);
            event.put("label", label);
            if (value != -1) event.put("value", value);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(event.toString(), JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "Analytics event not sent: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
