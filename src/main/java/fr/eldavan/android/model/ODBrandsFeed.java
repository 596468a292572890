/*
 * Requests on-demand brands, sending the user's favourite station ids and, when known, a position
 * with the request. The JSON reply is parsed with Gson into an ODBrandsFeedResponse. The
 * constructor captures favourites and coordinates once, and newInstance reads them to build the
 * query, so a feed reflects the state at its creation. getNewFeed builds a fresh instance to pick
 * up later changes. parseData notifies observers with either the parsed response or the syntax
 * exception.
 */
package fr.eldavan.android.model;

import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.model.ODBrandsFeedType;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class ODBrandsFeed extends JSONFeed implements RPFeedUtils.RPFeedType, ODBrandsFeedType {

    // region Fields
    private final Double lat;
    private final Double lon;
    private final List<String> favouriteStationIds;
    private Gson gson;
    private ODBrandsFeedResponse response;

    public ODBrandsFeed(RPMainApplication application) {
        favouriteStationIds = getFavouriteStationIds(application);
        lat = getLatitude(application);
        lon = getLongitude(application);
    }

    private Double getLatitude(RPMainApplication app) {
        // A custom latitude takes precedence over the tracked one. Latitude and longitude fall
        // back independently, so one may be custom and the other tracked.
        Double lat = RPLocationManager.getInstance(app).getCustomLatitude();
        if (lat == null) {
            lat = RPLocationManager.getInstance(app).getTrackedLatitude();
        }
        return lat;
    }

    private Double getLongitude(RPMainApplication app) {
        Double lon = RPLocationManager.getInstance(app).getCustomLongitude();
        if (lon == null) {
            lon = RPLocationManager.getInstance(app).getTrackedLongitude();
        }
        return lon;
    }

    private List<String> getFavouriteStationIds(RPMainApplication app) {
        // A null application gives an empty list, which later becomes an empty favourites value.
        if (app == null) {
            return new ArrayList<>();
        }
        ArrayList<String> ids = new ArrayList<>();
        ObservableArrayList<Services.Service> favouriteStations = app.getFavouriteStations();
        if (Utils.isEmpty(favouriteStations)) {
            return ids;
        }
        for (Services.Service favouriteStation : favouriteStations) {
            // Adds one id per station, in favourites order.
            ids.add(favouriteStation.getLiveServiceId());
        }
        return ids;
    }

    // endregion

    // region Data parsing
    @Override
    public void parseData(InputStream inStream) {
        gson = new Gson();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
            response = gson.fromJson(reader, ODBrandsFeedResponse.class);
        } catch (JsonSyntaxException e) {
            Log.w("JsonSyntaxException: " + e.getMessage());

            setChanged();
            notifyObservers(e);
            return;
        }

        setChanged();
        notifyObservers(response);
    }
    // endregion

    // region Feed instantiation
    @Override
    public Feed getNewFeed(RPMainApplication mainApplication) {
        return newInstance(mainApplication);
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
    // endregion

    // region Feed instantiation
    public static ODBrandsFeed newInstance(RPMainApplication app) {

        // Use the Builder class for convenient URL construction.
        ODBrandsFeed feedObj = new ODBrandsFeed(app);
        HttpUrl.Builder builder = HttpUrl.parse("https://api.audio-directory.example/podcasts/brand").newBuilder();
        // List.toString joins elements with a comma and a space, so ids 12 and 34 give "12, 34"
        // once the brackets are removed. No favourites gives an empty value, but the parameter is
        // still sent.
        builder.addQueryParameter("favourites", feedObj.favouriteStationIds.toString().replace("[", "").replace("]", ""));

        // Coordinates are sent only when both are known.
        if (feedObj.lat != null && feedObj.lon != null) {
            // Three decimals with an English locale keep a dot as separator, so 48.85661 becomes
            // "48.857" whatever the device locale.
            final String lat = String.format(Locale.ENGLISH, "%.3f", feedObj.lat != null ? feedObj.lat : 0.0);
            final String lon = String.format(Locale.ENGLISH, "%.3f", feedObj.lon != null ? feedObj.lon : 0.0);

            builder.addQueryParameter("latitude", lat)
                    .addQueryParameter("longitude", lon);
        }

        String url = builder.build().toString();
        feedObj.setUrl(url);
        RPFeedUtils.applyFeedDefaults(feedObj, app);
        feedObj.setHTTPAuthorization("YOUR_USERNAME", "YOUR_PASSWORD");
        return feedObj;
    }
    // endregion

    @Override
    public Feed getFeed() {
        return this;
    }

}
