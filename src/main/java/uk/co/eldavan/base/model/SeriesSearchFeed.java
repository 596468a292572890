/*
 * Runs a series search. setQuery stores the query and points the feed's URL at the series search
 * endpoint. parseData hands the returned array to RecommendedSeriesOnDemandFeed.parseSeries, which
 * also adds each series to the shared series register. getNewFeed repeats the stored query on a
 * fresh feed.
 */
package uk.co.eldavan.base.model;

import android.location.Location;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Series matching a search query.
 *
 * JSON read: GET {urls/apiV4Url}search/series?q={query}&lang={language}[&latitude=..&longitude=..]
 * answering {"series": [SERIES, ...]} with SERIES as in SeriesOnDemandFeed; each is also added to
 * the series register. Observers get this feed, or the exception when the body is not such JSON.
 */
public class SeriesSearchFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private String query;
    /**
     * Starts empty, so getSeries gives an empty list rather than null before the first successful
     * parse.
     */
    private List<SeriesOnDemandFeed.Series> series = new ArrayList<>();

    public static SeriesSearchFeed newInstance(RPMainApplication app) {
        SeriesSearchFeed feed = new SeriesSearchFeed();
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    /**
     * Points the feed at the search for this query; startFeed runs it.
     */
    public void setQuery(String query) {
        this.query = query;
        HttpUrl base = HttpUrl.parse(APIManager.getApiV4Url() + "search/series");
        // If the base URL cannot be parsed, only the query is stored and the URL stays as before.
        if (base == null) return;
        HttpUrl.Builder builder = base.newBuilder()
                .addQueryParameter("q", query)
                .addQueryParameter("lang", APIManager.getLanguageCode());
        // Same three-decimal English formatting as the station search, e.g. -0.1278 becomes
        // "-0.128"; with no location no coordinates are sent.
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
            // getJSONArray throws when "series" is missing or not an array, which lands in the
            // catch; parseSeries skips entries that are not objects, and on failure the previous
            // list stays in place.
            series = RecommendedSeriesOnDemandFeed.parseSeries(new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("series"));
        } catch (JSONException | IOException e) {
            Log.w("Series search unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public List<SeriesOnDemandFeed.Series> getSeries() {
        return series;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        // The query is applied again only when one was set, so a copy of a feed that was never
        // given a query carries no search.
        SeriesSearchFeed feed = newInstance(rpApp);
        if (query != null) feed.setQuery(query);
        return feed;
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
