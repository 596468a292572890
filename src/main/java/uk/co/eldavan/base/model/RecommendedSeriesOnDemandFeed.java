package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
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
 * Series recommended for this listener, shown in the catch-up tab. Each series read is also added
 * to the series register.
 *
 * JSON read: POST {urls/apiV4Url}recommendations/series with the body of
 * RecommendedJSONFeed.getRecommendedSeriesPostBody, answering {"series": [SERIES, ...]} with
 * SERIES as in SeriesOnDemandFeed. Observers get this feed, or the exception when the body is not
 * such JSON.
 */
public class RecommendedSeriesOnDemandFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private List<SeriesOnDemandFeed.Series> series;

    public static RecommendedSeriesOnDemandFeed newInstance(RPMainApplication app) {
        RecommendedSeriesOnDemandFeed feed = new RecommendedSeriesOnDemandFeed();
        feed.setUrl(APIManager.getApiV4Url() + "recommendations/series");
        if (app != null) {
            feed.setPostData(RecommendedJSONFeed.getRecommendedSeriesPostBody(app, app.getListeningInfoSettings(), app.currentLocation));
        }
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            series = parseSeries(new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("series"));
        } catch (JSONException | IOException e) {
            Log.w("Recommended series unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    /**
     * Each object of the array as a series, added to the series register.
     */
    static List<SeriesOnDemandFeed.Series> parseSeries(JSONArray array) {
        List<SeriesOnDemandFeed.Series> parsed = new ArrayList<>();
        if (array == null) return parsed;
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) continue;
            SeriesOnDemandFeed.Series item = SeriesOnDemandFeed.Series.fromJSON(json);
            SeriesOnDemandFeed.addSeries(item);
            parsed.add(item);
        }
        return parsed;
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
        return newInstance(rpApp);
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
