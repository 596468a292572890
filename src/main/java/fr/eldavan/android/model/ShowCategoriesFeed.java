/*
 * Fetches the top podcast categories as JSON and hands them to observers as a
 * ShowCategoriesResponse. newInstance builds the feed in order: the constructor captures a
 * location, the URL gets coordinates only when both are known, then framework defaults and HTTP
 * authorization are applied. parseData runs later on the response stream and notifies observers
 * once, with either the parsed response or the parse exception.
 */
package fr.eldavan.android.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;
import com.renvolia.framework.debug.log.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

import okhttp3.HttpUrl;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.model.ShowCategoriesFeedType;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class ShowCategoriesFeed extends
        JSONFeed implements RPFeedUtils.RPFeedType, ShowCategoriesFeedType {

    /**
     * These are fixed at construction; either may be null when no location is known, and then both
     * query parameters are left out.
     */
    private final Double lat;
    private final Double lon;
    private ShowCategoriesResponse response = null;
    private Gson gson;

    public ShowCategoriesFeed(RPMainApplication rpApp) {
        super();
        lat = getLatitude(rpApp);
        lon = getLongitude(rpApp);
    }

    /**
     * A custom latitude takes priority over the tracked one; the longitude helper follows the same
     * rule.
     */
    private Double getLatitude(RPMainApplication rpApp) {
        Double cLatitude = RPLocationManager.getInstance(rpApp).getCustomLatitude();
        return cLatitude == null ? RPLocationManager.getInstance(rpApp).getTrackedLatitude() : cLatitude;
    }

    private Double getLongitude(RPMainApplication rpApp) {
        Double cLongitude = RPLocationManager.getInstance(rpApp).getCustomLongitude();
        return cLongitude == null ? RPLocationManager.getInstance(rpApp).getTrackedLongitude() : cLongitude;
    }

    @Override
    public void parseData(InputStream stream) {
        gson = new Gson();
        try {
            BufferedReader streamReader = new BufferedReader(new InputStreamReader(stream));
            // Observers must check the type of the notified object: a ShowCategoriesResponse on
            // success, a JsonSyntaxException on malformed JSON.
            response = gson.fromJson(streamReader, ShowCategoriesResponse.class);
        } catch (JsonSyntaxException e) {
            Log.w("JsonSyntaxException: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(response);
    }

    @Override
    public int getBundledResource() {
        return R.raw.show_categories;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        return newInstance(rpApp);
    }

    /**
     * getNewFeed calls this factory, so each refresh builds a new feed with a freshly read
     * location.
     */
    public static ShowCategoriesFeed newInstance(RPMainApplication rpApp) {
        ShowCategoriesFeed showCategoriesFeed = new ShowCategoriesFeed(rpApp);

        HttpUrl.Builder urlBuilder =
                HttpUrl.parse("https://podcasts-api.example/podcasts/top").newBuilder();

        if (showCategoriesFeed.lat != null && showCategoriesFeed.lon != null) {
            // Locale.ENGLISH forces a dot as the decimal separator whatever the device locale, and
            // three decimals round 48.85661 to "48.857".
            String lat = String.format(Locale.ENGLISH,"%.3f", showCategoriesFeed.lat !=  null ? showCategoriesFeed.lat : 0);
            String lon = String.format(Locale.ENGLISH, "%.3f", showCategoriesFeed.lon != null ? showCategoriesFeed.lon : 0);
            urlBuilder.addQueryParameter("latitude", lat);
            urlBuilder.addQueryParameter("longitude", lon);
        }

        showCategoriesFeed.setUrl(urlBuilder.build().toString());

        RPFeedUtils.applyFeedDefaults(showCategoriesFeed, rpApp);

        showCategoriesFeed.setHTTPAuthorization("YOUR_USERNAME", "YOUR_PASSWORD");

        return showCategoriesFeed;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

}
