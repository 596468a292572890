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
 * The stations on air by broadcast (DAB and FM) and the broadcast bearers of each, so a DAB
 * channel found by a scan can be matched to its station. Only fetched on DAB-capable devices.
 *
 * JSON read: GET {urls/apiUrl}broadcast?lang={language} answering {"services": [{"id": "340",
 * "bearers": [{"id": "dab:ce1.c181.c0d1.0"}, {"id": "fm:ce1.c181.09580"}]}, ...]}, each read by
 * Services.Service.populateFromJSON. Observers get this feed, or the exception when the body is
 * not such JSON.
 */
public class BroadcastJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private List<Services.Service> broadcastServices = new ArrayList<>();

    public static BroadcastJSONFeed newInstance(RPMainApplication app) {
        BroadcastJSONFeed feed = new BroadcastJSONFeed();
        feed.setUrl(APIManager.getApiUrl() + "broadcast?lang=" + APIManager.getLanguageCode());
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONArray services = new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("services");
            List<Services.Service> parsed = new ArrayList<>();
            for (int i = 0; i < services.length(); i++) {
                JSONObject json = services.optJSONObject(i);
                if (json == null) continue;
                Services.Service service = Services.getInstance().newServiceInstance();
                service.populateFromJSON(json);
                parsed.add(service);
            }
            broadcastServices = parsed;
        } catch (JSONException | IOException e) {
            Log.w("Broadcast services unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public List<Services.Service> getBroadcastServicesArray() {
        return broadcastServices;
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
