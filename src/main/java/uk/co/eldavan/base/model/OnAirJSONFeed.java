package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * What is on air now, and the track playing, for the stations the app shows: the one playing,
 * the favourites, recents, recommended and trending ones. Whenever one of those lists changes the
 * feed asks again, and then every onAirFeedUpdateIntervalSecs seconds until stopped.
 *
 * JSON read: GET {urls/onAirUrl}?rpIds=340,341 answering {"results": {"340": [{"type": "PI",
 * "name": "Breakfast", "description": "...", "imageUrl": "...", "startTime":
 * "2024-05-01T06:00:00Z", "stopTime": "2024-05-01T10:00:00Z"}, {"type": "SI", "name": "Song",
 * "artist": "Artist", "imageUrl": "...", "startTime": "...", "stopTime": "..."}], ...}}. "PI" is
 * the programme on air, "SI" the track. Observers get this feed, or the exception when the body is
 * not such JSON.
 */
public class OnAirJSONFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private final RPMainApplication rpApp;
    private final ConcurrentHashMap<String, OnAirItem[]> items = new ConcurrentHashMap<>();

    private String currentStationId;
    private List<String> favouritesStationIds = new ArrayList<>();
    private List<String> recentsStationIds = new ArrayList<>();
    private List<String> recommendedStationIds = new ArrayList<>();
    private List<String> trendingStationIds = new ArrayList<>();

    public OnAirJSONFeed(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    public static OnAirJSONFeed newInstance(RPMainApplication app) {
        OnAirJSONFeed feed = new OnAirJSONFeed(app);
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    public synchronized void setCurrentStationId(String currentStationId) {
        this.currentStationId = currentStationId;
        refresh();
    }

    public synchronized void setFavouritesStationIds(List<String> ids) {
        favouritesStationIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        refresh();
    }

    public synchronized void setRecentsStationIds(List<String> ids) {
        recentsStationIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        refresh();
    }

    public synchronized void setRecommendedStationIds(List<String> ids) {
        recommendedStationIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        refresh();
    }

    public synchronized void setTrendingStationIds(List<String> ids) {
        trendingStationIds = ids == null ? new ArrayList<String>() : new ArrayList<>(ids);
        refresh();
    }

    /**
     * Asks now for all the stations named, and again every update interval. With no station
     * named the feed stops.
     */
    private void refresh() {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        if (currentStationId != null) ids.add(currentStationId);
        ids.addAll(favouritesStationIds);
        ids.addAll(recentsStationIds);
        ids.addAll(recommendedStationIds);
        ids.addAll(trendingStationIds);
        ids.remove(null);
        HttpUrl base = HttpUrl.parse(String.valueOf(APIManager.getOnAirUrl()));
        if (ids.isEmpty() || base == null) {
            stopFeed();
            return;
        }
        StringBuilder joined = new StringBuilder();
        for (Iterator<String> it = ids.iterator(); it.hasNext(); ) {
            joined.append(it.next());
            if (it.hasNext()) joined.append(",");
        }
        setUrl(base.newBuilder().addQueryParameter("rpIds", joined.toString()).build().toString());
        setUpdateInterval(Math.max(1, rpApp != null ? rpApp.getOnAirUpdateInterval() : 60));
        startFeed();
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONObject results = new JSONObject(RPFeedUtils.readString(inStream)).getJSONObject("results");
            for (Iterator<String> keys = results.keys(); keys.hasNext(); ) {
                String id = keys.next();
                JSONArray array = results.optJSONArray(id);
                if (array == null) continue;
                ArrayList<OnAirItem> stationItems = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json == null) continue;
                    OnAirItem item = new OnAirItem();
                    item.type = json.optString("type", OnAirItem.TYPE_PROGRAMME);
                    item.name = json.optString("name", null);
                    item.artist = json.optString("artist", null);
                    item.description = json.optString("description", null);
                    item.imageUrl = json.optString("imageUrl", null);
                    item.startTime = SeriesOnDemandFeed.parseDate(json.optString("startTime", null));
                    item.endTime = SeriesOnDemandFeed.parseDate(json.optString("stopTime", null));
                    stationItems.add(item);
                }
                items.put(id, stationItems.toArray(new OnAirItem[0]));
            }
        } catch (JSONException | IOException e) {
            Log.w("On-air items unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    /**
     * The latest on-air items by station id.
     */
    public ConcurrentHashMap<String, OnAirItem[]> getItems() {
        return items;
    }

    /**
     * The programme on air now, else the first programme listed; null when there is none.
     */
    public static OnAirItem getOnAirNow(OnAirItem[] items) {
        OnAirItem first = null;
        if (items == null) return null;
        for (OnAirItem item : items) {
            if (item == null || !OnAirItem.TYPE_PROGRAMME.equals(item.type)) continue;
            if (first == null) first = item;
            if (isNow(item)) return item;
        }
        return first;
    }

    /**
     * The track playing now; null when no track's time covers now.
     */
    public static OnAirItem getNowPlaying(OnAirItem[] items) {
        if (items == null) return null;
        for (OnAirItem item : items) {
            if (item != null && OnAirItem.TYPE_SONG.equals(item.type) && isNow(item)) return item;
        }
        return null;
    }

    private static boolean isNow(OnAirItem item) {
        Date now = new Date();
        return (item.startTime == null || !item.startTime.after(now)) && (item.endTime == null || item.endTime.after(now));
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        OnAirJSONFeed feed = newInstance(rpApp);
        synchronized (this) {
            synchronized (feed) {
                feed.currentStationId = currentStationId;
                feed.favouritesStationIds = new ArrayList<>(favouritesStationIds);
                feed.recentsStationIds = new ArrayList<>(recentsStationIds);
                feed.recommendedStationIds = new ArrayList<>(recommendedStationIds);
                feed.trendingStationIds = new ArrayList<>(trendingStationIds);
                // The address and interval are set as refresh sets them; the copy is not started.
                feed.setUrl(getUrl());
                feed.setUpdateInterval(Math.max(1, rpApp != null ? rpApp.getOnAirUpdateInterval() : 60));
            }
        }
        return feed;
    }

    @Override
    public int getBundledResource() {
        return -1;
    }
}
