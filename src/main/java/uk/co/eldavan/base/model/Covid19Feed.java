package uk.co.eldavan.base.model;

import android.location.Location;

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
 * COVID-19 information near the listener: stations and episodes carrying it. Its address is
 * urls/covid19Url with #LAT#, #LON# and #LOCALITY# filled in, so it follows the location.
 *
 * JSON read: GET {urls/covid19Url filled} answering {"live": [{"id": "340"}, ...], "ondemand":
 * [ITEM, ...]} with ITEM an on-demand item as in SeriesOnDemandFeed. Observers get this feed, or
 * the exception when the body is not such JSON.
 */
public class Covid19Feed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private List<String> liveIds = new ArrayList<>();
    private List<BearerIP> odItems = new ArrayList<>();

    public static Covid19Feed newInstance(RPMainApplication app) {
        Covid19Feed feed = new Covid19Feed();
        feed.updateUrl(app != null ? app.currentLocation : null);
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    /**
     * Points the feed at the information for the new location.
     */
    public void updateUrl(Location location) {
        setUrl(APIManager.getCOVID19Url(location));
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONObject root = new JSONObject(RPFeedUtils.readString(inStream));
            List<String> ids = new ArrayList<>();
            JSONArray live = root.optJSONArray("live");
            if (live != null) {
                for (int i = 0; i < live.length(); i++) {
                    JSONObject item = live.optJSONObject(i);
                    if (item != null && item.has("id")) ids.add(item.getString("id"));
                }
            }
            List<BearerIP> od = LatestOnDemandJSONFeed.parseItems(root.optJSONArray("ondemand"));
            liveIds = ids;
            odItems = od;
        } catch (JSONException | IOException e) {
            Log.w("COVID-19 items unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    /**
     * The known stations named, then the episodes as on-demand services.
     */
    public List<Services.Service> assembleServices() {
        List<Services.Service> services = new ArrayList<>();
        for (String id : liveIds) {
            Services.Service service = Services.getInstance().getLiveServiceById(id);
            if (service != null) services.add(service);
        }
        services.addAll(Services.getODServicesForBearers(odItems));
        return services;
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
