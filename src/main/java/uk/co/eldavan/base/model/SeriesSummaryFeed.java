package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Summaries of the series some episodes or shows belong to: name, image, episode count and date of
 * the latest episode. Each series read is also added to the series register, where the episode and
 * show pages look them up.
 *
 * JSON read: POST {urls/apiV4Url}series/summary with the body of getSeriesSummaryPostBody,
 * {"series": [{"id": "s1", "rpId": "340"}, ...]}, answering {"series": [SERIES, ...]} with SERIES
 * as in SeriesOnDemandFeed. Observers get this feed, or the exception when the body is not such
 * JSON.
 */
public class SeriesSummaryFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private List<SeriesOnDemandFeed.Series> series;

    public static SeriesSummaryFeed newInstance(RPMainApplication app) {
        SeriesSummaryFeed feed = new SeriesSummaryFeed();
        feed.setUrl(APIManager.getApiV4Url() + "series/summary");
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    /**
     * The request body naming the series of each service (shape in the class comment); services
     * without a series are left out.
     */
    public static String getSeriesSummaryPostBody(List<Services.Service> services) {
        JSONObject body = new JSONObject();
        JSONArray series = new JSONArray();
        try {
            if (services != null) {
                for (Services.Service service : services) {
                    if (service == null || service.getSeriesId() == null) continue;
                    JSONObject item = new JSONObject();
                    item.put("id", service.getSeriesId());
                    item.put("rpId", service.getLiveServiceId());
                    series.put(item);
                }
            }
            body.put("series", series);
        } catch (JSONException e) {
            Log.w("Series summary body: " + e.getMessage());
        }
        return body.toString();
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            series = RecommendedSeriesOnDemandFeed.parseSeries(new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("series"));
        } catch (JSONException | IOException e) {
            Log.w("Series summary unreadable: " + e.getMessage());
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
        return newInstance(rpApp);
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
