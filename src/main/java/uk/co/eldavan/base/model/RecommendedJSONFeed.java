/*
 * Builds a POST body that describes the listener from app state and stored listening totals, and
 * parses the recommendation answer into two arrays kept on the feed. newInstance fixes the address
 * and body once, so the body reflects the app as it was when the feed was made, and getNewFeed
 * makes a fresh instance to rebuild it. parseData replaces both arrays together, and only after
 * the whole answer is read, then notifies observers; on failure the earlier arrays stay and
 * observers get the exception. The two public body builders share buildBody and differ only in the
 * favourite series list.
 */
package uk.co.eldavan.base.model;

import android.location.Location;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Stations recommended for this listener, and the stations trending now. The request carries what
 * the app knows of the listener: favourites, recents, location and per-station listening totals.
 *
 * JSON read: POST {urls/apiUrl}recommendations with the body of getRecommendedPostBody:
 * {"lang": "en", "latitude": 51.507, "longitude": -0.128, "favourites": ["340"], "recents":
 * ["341"], "favouriteSeries": ["s1"], "stations": [{"rpId": "340", "totalMinutes": 12,
 * "sessionCount": 3, "catchupMinutes": 0, "catchupCount": 0, "lastListen": 1714550000000}]}
 * (latitude and longitude only when known, favouriteSeries only in the series body), answering
 * {"recommended": [{"id": "340", "onDemand": false, "factors": ["Geo", "Trending"]}], "trending":
 * ["340", "341"]}. Observers get this feed, or the exception when the body is not such JSON.
 */
public class RecommendedJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private RecommendedItem[] items;
    private String[] trendingItems;

    public static RecommendedJSONFeed newInstance(RPMainApplication app) {
        RecommendedJSONFeed feed = new RecommendedJSONFeed();
        // The address is fixed here at creation and is never rebuilt on this instance.
        feed.setUrl(APIManager.getApiUrl() + "recommendations");
        if (app != null) {
            // The body is a snapshot of the app's state now: favourites or listening changed later
            // do not reach this instance. With a null app no body is set at all.
            feed.setPostData(getRecommendedPostBody(app, app.getListeningInfoSettings(), app.currentLocation));
        }
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONObject root = new JSONObject(RPFeedUtils.readString(inStream));
            // optJSONArray turns a missing or non-array "recommended" into an empty result rather
            // than a failure. Only an unreadable stream or a root that is not a JSON object
            // reaches the catch.
            JSONArray recommended = root.optJSONArray("recommended");
            ArrayList<RecommendedItem> parsed = new ArrayList<>();
            if (recommended != null) {
                for (int i = 0; i < recommended.length(); i++) {
                    JSONObject json = recommended.optJSONObject(i);
                    // Entries that are not objects are dropped, and an entry without "id" is kept
                    // with a null id, so callers must allow for that.
                    if (json == null) continue;
                    RecommendedItem item = new RecommendedItem();
                    item.id = json.optString("id", null);
                    item.onDemand = json.optBoolean("onDemand", false);
                    JSONArray factors = json.optJSONArray("factors");
                    if (factors != null) {
                        for (int f = 0; f < factors.length(); f++) item.factors.add(factors.optString(f));
                    }
                    parsed.add(item);
                }
            }
            JSONArray trending = root.optJSONArray("trending");
            // A missing "trending" gives a zero-length array, so after any successful parse
            // neither getter returns null.
            String[] parsedTrending = new String[trending == null ? 0 : trending.length()];
            for (int i = 0; i < parsedTrending.length; i++) parsedTrending[i] = trending.optString(i, null);
            // Both fields are assigned only here, after all parsing, so a failure part way through
            // leaves the previous pair intact. Before the first success both getters return null.
            items = parsed.toArray(new RecommendedItem[0]);
            trendingItems = parsedTrending;
        } catch (JSONException | IOException e) {
            Log.w("Recommendations unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public RecommendedItem[] getItems() {
        return items;
    }

    public String[] getTrendingItems() {
        return trendingItems;
    }

    /**
     * The request body for station recommendations (shape in the class comment).
     */
    public static String getRecommendedPostBody(RPMainApplication app, Settings listeningInfo, Location location) {
        return buildBody(app, listeningInfo, location, false).toString();
    }

    /**
     * The request body for series recommendations: the station body plus the favourite series.
     */
    public static String getRecommendedSeriesPostBody(RPMainApplication app, Settings listeningInfo, Location location) {
        return buildBody(app, listeningInfo, location, true).toString();
    }

    /**
     * A JSONException is caught below, so a body is always returned, holding whatever fields were
     * put before the failure.
     */
    private static JSONObject buildBody(RPMainApplication app, Settings listeningInfo, Location location, boolean withSeries) {
        JSONObject body = new JSONObject();
        try {
            body.put("lang", APIManager.getLanguageCode());
            if (location != null) {
                body.put("latitude", location.getLatitude());
                body.put("longitude", location.getLongitude());
            }
            if (app != null) {
                body.put("favourites", new JSONArray(Services.getLiveServiceIds(app.getFavouriteStations())));
                body.put("recents", new JSONArray(Services.getLiveServiceIds(app.getRecentServices())));
                if (withSeries) {
                    JSONArray series = new JSONArray();
                    List<Services.Service> shows = app.getFavouriteOnDemands();
                    if (shows != null) {
                        for (Services.Service show : shows) {
                            if (show != null && show.getSeriesId() != null) series.put(show.getSeriesId());
                        }
                    }
                    body.put("favouriteSeries", series);
                }
            }
            JSONArray stations = new JSONArray();
            if (listeningInfo != null) {
                // Iterates over a copy of the shared services list, so changes made to that list
                // elsewhere do not disturb this loop.
                for (Services.Service service : new ArrayList<>(Services.getInstance().services)) {
                    String id = service == null ? null : service.getLiveServiceId();
                    // A station is reported only when a session count or a catch-up count has been
                    // recorded for it. For example, service "340" with just "340SessionCount"
                    // stored is included, and its other totals are read as well.
                    if (id == null || !(listeningInfo.contains(id + "SessionCount") || listeningInfo.contains(id + "CatchupCount"))) continue;
                    JSONObject station = new JSONObject();
                    station.put("rpId", id);
                    // Negative stored values are sent as 0, so a stored -1 becomes "totalMinutes":
                    // 0.
                    station.put("totalMinutes", Math.max(0, listeningInfo.getInt(id + "TotalMinutes")));
                    station.put("sessionCount", Math.max(0, listeningInfo.getInt(id + "SessionCount")));
                    station.put("catchupMinutes", Math.max(0, listeningInfo.getInt(id + "CatchupMinutes")));
                    station.put("catchupCount", Math.max(0, listeningInfo.getInt(id + "CatchupCount")));
                    if (listeningInfo.contains(id + "CurrentListen")) {
                        station.put("lastListen", listeningInfo.getLong(id + "CurrentListen"));
                    }
                    stations.put(station);
                }
            }
            body.put("stations", stations);
        } catch (JSONException e) {
            Log.w("Recommendation body: " + e.getMessage());
        }
        return body;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        // Builds a new instance rather than copying the URL, so the replacement carries a body
        // made from the app's current state.
        return newInstance(rpApp);
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
