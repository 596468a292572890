package uk.co.eldavan.base.manager.api;

import android.location.Location;

import com.renvolia.framework.debug.log.Log;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * Holds the API base URLs read from the config at startup (urls/apiUrl, apiV4Url, onAirUrl,
 * metricsBaseUrl, covid19Url), the language and search location sent with requests, and posts
 * fire-and-forget logs and metrics.
 */
public class APIManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static String languageCode = "en";
    private static String analyticsBaseUrl;
    private static String apiUrl;
    private static String apiV4Url;
    private static String onAirUrl;
    private static String covid19Url;
    private static Location searchLocation;

    private static OkHttpClient client;

    public static void setLanguageCode(String code) {
        languageCode = code;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static void setAnalyticsBaseUrl(String url) {
        analyticsBaseUrl = url;
    }

    public static String getAnalyticsBaseUrl() {
        return analyticsBaseUrl;
    }

    public static void setApiUrl(String url) {
        apiUrl = url;
    }

    public static String getApiUrl() {
        return apiUrl;
    }

    public static void setApiV4Url(String url) {
        apiV4Url = url;
    }

    public static String getApiV4Url() {
        return apiV4Url;
    }

    public static void setOnAirUrl(String url) {
        onAirUrl = url;
    }

    public static String getOnAirUrl() {
        return onAirUrl;
    }

    public static void setCOVID19Url(String url) {
        covid19Url = url;
    }

    /**
     * The COVID-19 URL with #LAT#, #LON# and #LOCALITY# filled from the location and the current
     * location name (blank when unknown). "" when the config names no URL.
     */
    public static String getCOVID19Url(Location location) {
        if (covid19Url == null || covid19Url.isEmpty()) return "";
        String lat = location != null ? String.format(Locale.ENGLISH, "%.3f", location.getLatitude()) : "";
        String lon = location != null ? String.format(Locale.ENGLISH, "%.3f", location.getLongitude()) : "";
        String locality = null;
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) locality = RPLocationManager.getInstance(app).getCurrentLocationName();
        return covid19Url.replace(Constants.LAT_PLACEHOLDER, lat)
                .replace(Constants.LON_PLACEHOLDER, lon)
                .replace(Constants.LOCALITY_PH, locality == null ? "" : locality);
    }

    /**
     * Path of the stream start metric, relative to the metrics base URL.
     */
    public static String getStreamStartUrl() {
        return "stream/start";
    }

    /**
     * Path of the stream stop metric, relative to the metrics base URL.
     */
    public static String getStreamStopUrl() {
        return "stream/stop";
    }

    /**
     * The location searches are ranked near; null until the first location fix.
     */
    public static void setSearchLocationOptions(Location location) {
        searchLocation = location;
    }

    public static Location getSearchLocation() {
        return searchLocation;
    }

    /**
     * Posts an empty body to the URL in the background; the answer is only logged.
     */
    public static void sendHttpPostRequest(String url) {
        sendHttpPostRequest(url, "");
    }

    /**
     * Posts the JSON body to the URL in the background; the answer is only logged.
     */
    public static void sendHttpPostRequest(final String url, String json) {
        if (url == null || url.startsWith("null")) return;
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(json == null ? "" : json, JSON)).build();
        } catch (IllegalArgumentException e) {
            Log.w("Bad POST url " + url, e);
            return;
        }
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("POST " + url + " failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d("POST " + url + " -> " + response.code());
                response.close();
            }
        });
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
