/*
 * Builds and reads one search, for live stations or for on-demand episodes. The caller first sets
 * the query through setQueryLive or setQueryOD, which record the mode and point the feed's URL at
 * the matching endpoint. parseData then turns each result into a service by that same mode and
 * stores the services for getItems. getNewFeed rebuilds the same search on a fresh feed, so the
 * mode, query and station id are the state carried between calls.
 */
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
 * A search for live stations (setQueryLive) or for on-demand episodes (setQueryOD). Live results
 * are the app's own station services with the ids found; episode results become on-demand
 * services.
 *
 * JSON read: GET {urls/apiUrl}search/stations or {urls/apiUrl}search/ondemand with
 * ?q={query}&rpId={station playing}&lang={language}[&latitude=..&longitude=..], answering
 * {"results": [ITEM, ...]}: station items (at least "id", optionally "nameHighlight" and
 * "descriptionHighlight") for stations, on-demand items as in SeriesOnDemandFeed for episodes.
 * Observers get this feed, or the exception when the body is not such JSON.
 */
public class SearchJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private String query;
    /**
     * Set by the last setQuery call and read again by parseData, so results are read in the mode
     * that was in force when the request URL was built.
     */
    private boolean live;
    private String currentServiceId;
    private Services.Service[] items = new Services.Service[0];

    public static SearchJSONFeed newInstance(RPMainApplication app) {
        SearchJSONFeed feed = new SearchJSONFeed();
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    public void setQueryLive(String query, String currentServiceId) {
        setQuery(query, currentServiceId, true);
    }

    public void setQueryOD(String query, String currentServiceId) {
        setQuery(query, currentServiceId, false);
    }

    /**
     * Both public setters end here; the live flag picks the endpoint path, and the query and
     * station id are kept for getNewFeed.
     */
    private void setQuery(String query, String currentServiceId, boolean live) {
        this.query = query;
        this.live = live;
        this.currentServiceId = currentServiceId;
        HttpUrl base = HttpUrl.parse(APIManager.getApiUrl() + (live ? "search/stations" : "search/ondemand"));
        // When the base URL cannot be parsed, the fields are still updated but the feed's URL is
        // left as it was.
        if (base == null) return;
        // A null station id is sent as an empty rpId value, so the parameter is always present.
        HttpUrl.Builder builder = base.newBuilder()
                .addQueryParameter("q", query)
                .addQueryParameter("rpId", currentServiceId == null ? "" : currentServiceId)
                .addQueryParameter("lang", APIManager.getLanguageCode());
        // Coordinates are formatted with three decimals in the English locale, so the separator is
        // always a dot, e.g. 51.50735 becomes "51.507"; without a location both parameters are
        // left out.
        Location location = APIManager.getSearchLocation();
        if (location != null) {
            builder.addQueryParameter("latitude", String.format(Locale.ENGLISH, "%.3f", location.getLatitude()))
                    .addQueryParameter("longitude", String.format(Locale.ENGLISH, "%.3f", location.getLongitude()));
        }
        setUrl(builder.build().toString());
    }

    public String getQuery() {
        return query;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONArray results = new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("results");
            ArrayList<Services.Service> found = new ArrayList<>();
            for (int i = 0; i < results.length(); i++) {
                JSONObject item = results.optJSONObject(i);
                if (item == null) continue;
                Services.Service service;
                // A live result is only looked up among the stations the app already holds, by its
                // id; an episode result is read into a new on-demand bearer and turned into a
                // service.
                if (live) {
                    service = Services.getInstance().getLiveServiceById(item.optString("id", null));
                } else {
                    BearerIP bearer = new BearerIP();
                    bearer.populate(item);
                    bearer.onDemand = true;
                    service = Services.getODServiceForBearer(bearer);
                }
                // Results that yield no service are dropped, so getItems can be shorter than the
                // results array.
                if (service != null) found.add(service);
            }
            // items is replaced only after the whole array has been read; on a JSON or read error
            // the previous results stay and observers receive the exception instead.
            items = found.toArray(new Services.Service[0]);
        } catch (JSONException | IOException e) {
            Log.w("Search results unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    /**
     * The services found by the last search; empty, never null, before any.
     */
    public Services.Service[] getItems() {
        return items;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        // The fresh feed gets the same mode, query and station id only once a query has been set;
        // otherwise it is returned without setQuery being applied.
        SearchJSONFeed feed = newInstance(rpApp);
        if (query != null) feed.setQuery(query, currentServiceId, live);
        return feed;
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
