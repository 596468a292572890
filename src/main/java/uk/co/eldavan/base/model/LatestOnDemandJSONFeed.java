package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * A list of on-demand episodes: the latest ones for the catch-up tab, or (with another address)
 * those of one category.
 *
 * JSON read: GET {urls/apiUrl}ondemand/latest?limit=30&lang={language} answering {"items":
 * [ITEM, ...]} where ITEM is an on-demand item as RadioPlayerItem.populate reads it (see
 * SeriesOnDemandFeed). Observers get this feed, or the exception when the body is not such JSON.
 */
public class LatestOnDemandJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private ArrayList<BearerIP> items;

    public static LatestOnDemandJSONFeed newInstance(RPMainApplication app) {
        LatestOnDemandJSONFeed feed = new LatestOnDemandJSONFeed();
        HttpUrl base = HttpUrl.parse(APIManager.getApiUrl() + "ondemand/latest");
        if (base != null) {
            feed.setUrl(base.newBuilder()
                    .addQueryParameter("limit", String.valueOf(Constants.CATCHUP_PAGE_SIZE))
                    .addQueryParameter("lang", APIManager.getLanguageCode())
                    .build().toString());
        }
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            items = parseItems(new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("items"));
        } catch (JSONException | IOException e) {
            Log.w("On-demand items unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    /**
     * Each object of the array as an on-demand bearer.
     */
    static ArrayList<BearerIP> parseItems(JSONArray array) {
        ArrayList<BearerIP> parsed = new ArrayList<>();
        if (array == null) return parsed;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) continue;
            BearerIP bearer = new BearerIP();
            bearer.populate(item);
            bearer.onDemand = true;
            parsed.add(bearer);
        }
        return parsed;
    }

    public ArrayList<BearerIP> getItems() {
        return items;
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
