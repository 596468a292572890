package uk.co.eldavan.base.model;

import android.location.Location;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * The stations that can be heard at a place, given as a location (init(Location)) or as a place
 * name the user typed (init(name, installationId, rpId)).
 *
 * JSON read: GET {urls/apiUrl}location?latitude={lat}&longitude={lon} or
 * {urls/apiUrl}location?name={place}&guid={installation id}&rpId={station playing}, answering
 * {"stations": [340, 341, ...]} (numeric station ids). Observers get this feed, or the exception
 * when the body is not such JSON.
 */
public class LocationServiceJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private Integer[] items;

    public static LocationServiceJSONFeed newInstance(RPMainApplication app) {
        LocationServiceJSONFeed feed = new LocationServiceJSONFeed();
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    /**
     * Asks for the stations near the location; a null location leaves the address unchanged.
     */
    public void init(Location location) {
        HttpUrl base = HttpUrl.parse(APIManager.getApiUrl() + "location");
        if (base == null || location == null) return;
        setUrl(base.newBuilder()
                .addQueryParameter("latitude", String.format(Locale.ENGLISH, "%.3f", location.getLatitude()))
                .addQueryParameter("longitude", String.format(Locale.ENGLISH, "%.3f", location.getLongitude()))
                .build().toString());
    }

    /**
     * Asks for the stations of a named place.
     */
    public void init(String locationName, String installationId, String rpId) {
        HttpUrl base = HttpUrl.parse(APIManager.getApiUrl() + "location");
        if (base == null) return;
        setUrl(base.newBuilder()
                .addQueryParameter("name", locationName)
                .addQueryParameter("guid", installationId)
                .addQueryParameter("rpId", rpId)
                .build().toString());
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONArray stations = new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("stations");
            ArrayList<Integer> ids = new ArrayList<>();
            for (int i = 0; i < stations.length(); i++) {
                int id = stations.optInt(i, -1);
                if (id >= 0) ids.add(id);
            }
            items = ids.toArray(new Integer[0]);
        } catch (JSONException | IOException e) {
            Log.w("Location stations unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public Integer[] getItems() {
        return items;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        LocationServiceJSONFeed feed = newInstance(rpApp);
        feed.setUrl(getUrl());
        return feed;
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
