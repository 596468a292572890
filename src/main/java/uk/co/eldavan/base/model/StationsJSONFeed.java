package uk.co.eldavan.base.model;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TreeSet;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * Every live station with its IP streams: the source of the station list, the A-Z index and the
 * IP bearers mapped onto services at startup.
 *
 * JSON read: GET {urls/apiUrl}stations?lang={language} answering {"stations": [STATION, ...]}.
 * STATION is a live item as RadioPlayerItem.populate reads it: {"id": "340", "name": "...",
 * "description": "...", "alphanumericKey": "R", "colour": "E6007E", "multimedia": [{"url",
 * "width", "height"}], "socialIds": [{"type": "twitter", "uid"}], "links": [{"type":
 * "rp-handheld-station-view", "url"}], "liveStreams": [{"audioStreams": [{"streamSource": {"url",
 * "mimeValue"}, "bitRate": {"target": 128000}}]}]}. Observers get this feed, or the exception
 * when the body is not such JSON.
 */
public class StationsJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private BearerIP[] items;
    private final HashMap<String, BearerIP> itemsById = new HashMap<>();
    private final ObservableArrayList<String> azList = new ObservableArrayList<>();

    public static StationsJSONFeed newInstance(RPMainApplication app) {
        StationsJSONFeed feed = new StationsJSONFeed();
        HttpUrl base = HttpUrl.parse(APIManager.getApiUrl() + "stations");
        if (base != null) {
            feed.setUrl(base.newBuilder().addQueryParameter("lang", APIManager.getLanguageCode()).build().toString());
        }
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONArray stations = new JSONObject(RPFeedUtils.readString(inStream)).getJSONArray("stations");
            ArrayList<BearerIP> parsed = new ArrayList<>();
            HashMap<String, BearerIP> byId = new HashMap<>();
            final TreeSet<String> letters = new TreeSet<>();
            for (int i = 0; i < stations.length(); i++) {
                JSONObject station = stations.optJSONObject(i);
                if (station == null) continue;
                BearerIP bearer = new BearerIP();
                bearer.populate(station);
                parsed.add(bearer);
                if (bearer.id != null) byId.put(bearer.id, bearer);
                String key = bearer.alphanumericKey != null ? bearer.alphanumericKey : bearer.name;
                if (key != null && key.length() > 0) letters.add(key.substring(0, 1).toUpperCase(Locale.ENGLISH));
            }
            synchronized (this) {
                items = parsed.toArray(new BearerIP[0]);
                itemsById.clear();
                itemsById.putAll(byId);
            }
            // The index is bound to views, so it changes on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    azList.clear();
                    azList.addAll(letters);
                }
            });
        } catch (JSONException | IOException e) {
            Log.w("Stations unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public synchronized BearerIP[] getItems() {
        return items;
    }

    public synchronized BearerIP getStationById(String id) {
        return itemsById.get(id);
    }

    public synchronized JSONObject getStationJSONById(String id) {
        BearerIP bearer = itemsById.get(id);
        return bearer == null ? null : bearer.getJSONObject();
    }

    /**
     * The first letters of the stations' index keys, upper case and sorted, e.g. [1, A, B, R].
     */
    public ObservableArrayList<String> getAZListForStations() {
        return azList;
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
