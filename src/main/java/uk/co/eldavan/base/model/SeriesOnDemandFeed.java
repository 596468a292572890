package uk.co.eldavan.base.model;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.model.okhttp3.JSONFeed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * The episodes of one series, and the app-wide register of series known so far (from this feed,
 * series summaries, searches, recommendations and deep links).
 *
 * JSON read: GET {urls/apiV4Url}series/{seriesId}/episodes?lang={language}&limit={n} (no limit for
 * all episodes) answering
 * {"series": SERIES, "total": 42, "episodes": [ITEM, ...]}. SERIES is {"id": "s1", "rpId": "340",
 * "name": "...", "description": "...", "image": {"url": "...", "width": 1400, "height": 1400},
 * "episodeCount": 42, "latestEpisodeDate": "2024-05-01T10:00:00Z"}. ITEM is an on-demand item as
 * RadioPlayerItem.populate reads it: {"id", "rpId", "name", "description", "multimedia": [{"url",
 * "width", "height"}], "series": {"id"}, "onDemandStreams": [{"availableStart", "availableStop",
 * "duration", "audioStreams": [{"streamSource": {"url", "mimeValue"}, "bitRate": {"target"}}]}]}.
 * Observers get this feed, or the exception when the body is not such JSON.
 */
public class SeriesOnDemandFeed extends JSONFeed implements RPFeedUtils.RPFeedType {

    private static final LinkedHashMap<String, Series> seriesMap = new LinkedHashMap<>();

    private final String seriesId;
    private final int limit;
    private Series series;
    private int total;
    private ArrayList<BearerIP> episodes = new ArrayList<>();

    public SeriesOnDemandFeed(String seriesId, int limit) {
        this.seriesId = seriesId;
        this.limit = limit;
    }

    public static SeriesOnDemandFeed newInstance(RPMainApplication app, String seriesId, int limit) {
        SeriesOnDemandFeed feed = new SeriesOnDemandFeed(seriesId, limit);
        HttpUrl base = HttpUrl.parse(APIManager.getApiV4Url() + "series/" + seriesId + "/episodes");
        if (base != null) {
            HttpUrl.Builder builder = base.newBuilder().addQueryParameter("lang", APIManager.getLanguageCode());
            if (limit > 0) builder.addQueryParameter("limit", String.valueOf(limit));
            feed.setUrl(builder.build().toString());
        }
        RPFeedUtils.applyFeedDefaults(feed, app);
        return feed;
    }

    @Override
    public void parseData(InputStream inStream) {
        try {
            JSONObject root = new JSONObject(RPFeedUtils.readString(inStream));
            JSONObject seriesJSON = root.optJSONObject("series");
            Series parsedSeries = seriesJSON != null ? Series.fromJSON(seriesJSON) : null;
            ArrayList<BearerIP> parsedEpisodes = LatestOnDemandJSONFeed.parseItems(root.optJSONArray("episodes"));
            series = parsedSeries;
            if (series != null) addSeries(series);
            total = root.optInt("total", parsedEpisodes.size());
            episodes = parsedEpisodes;
        } catch (JSONException | IOException e) {
            Log.w("Series episodes unreadable: " + e.getMessage());
            setChanged();
            notifyObservers(e);
            return;
        }
        setChanged();
        notifyObservers(this);
    }

    public String getSeriesId() {
        return seriesId;
    }

    public Series getSeries() {
        return series;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<BearerIP> getEpisodes() {
        return episodes;
    }

    @Override
    public Feed getFeed() {
        return this;
    }

    @Override
    public Feed getNewFeed(RPMainApplication rpApp) {
        return newInstance(rpApp, seriesId, limit);
    }

    @Override
    public int getBundledResource() {
        return -1;
    }

    // region Series register

    /**
     * Adds or replaces the series under its id.
     */
    public static void addSeries(Series series) {
        if (series == null || series.id == null) return;
        synchronized (seriesMap) {
            seriesMap.put(series.id, series);
        }
    }

    /**
     * All series known so far, by id, in the order they were first added.
     */
    public static LinkedHashMap<String, Series> getSeriesMap() {
        return seriesMap;
    }

    /**
     * The position of the series in the register, -1 when unknown.
     */
    public static int indexOfSeries(String seriesId) {
        if (seriesId == null) return -1;
        synchronized (seriesMap) {
            int index = 0;
            for (String id : seriesMap.keySet()) {
                if (id.equals(seriesId)) return index;
                index++;
            }
        }
        return -1;
    }

    /**
     * A show (not playable) service for the series, carrying it in service.series.
     */
    public static Services.Service seriesToService(Series series) {
        if (series == null) return null;
        Services.Service service = Services.getInstance().newServiceInstance();
        service.playable = false;
        service.setServiceType(Services.ServiceType.OD);
        BearerIP bearer = new BearerIP();
        bearer.populate(series.toJSON());
        bearer.onDemand = true;
        bearer.noOfEpisodes.set(series.episodeCount);
        service.odId = series.id;
        service.id = series.rpId;
        service.series = series;
        service.addODSource(bearer);
        RPMainApplication app = RPMainApplication.getInstance();
        if (app != null) service.setFavourite(app.isFavourite(service));
        return service;
    }

    public static List<Services.Service> seriesToServiceList(List<Series> seriesList) {
        List<Services.Service> services = new ArrayList<>();
        if (seriesList == null) return services;
        for (Series series : seriesList) {
            Services.Service service = seriesToService(series);
            if (service != null) services.add(service);
        }
        return services;
    }

    /**
     * The series of a show service: the one it carries, else one built from its on-demand item.
     */
    public static Series serviceToSeries(Services.Service service) {
        if (service == null) return null;
        if (service.series != null) return service.series;
        Series series = new Series();
        series.id = service.getSeriesId() != null ? service.getSeriesId() : service.odId;
        series.rpId = service.getLiveServiceId();
        series.name = service.getServiceName();
        series.description = service.getServiceDescription();
        String imageUrl = service.getImageUrl();
        if (imageUrl != null) series.image = new Image(imageUrl);
        if (service.getNumberOfEpisodes() != null && service.getNumberOfEpisodes().get() != null) {
            series.episodeCount = service.getNumberOfEpisodes().get();
        }
        return series;
    }

    /**
     * The show service for the series an episode belongs to, using the registered series when
     * there is one.
     */
    public static Services.Service seriesServiceFor(BearerIP bearer) {
        if (bearer == null) return null;
        String id = bearer.seriesId != null ? bearer.seriesId : bearer.id;
        Series series;
        synchronized (seriesMap) {
            series = id == null ? null : seriesMap.get(id);
        }
        if (series == null) {
            series = new Series();
            series.id = id;
            series.rpId = bearer.getLiveServiceId();
            series.name = bearer.name;
            series.description = bearer.description;
            if (bearer.imageUrl != null) series.image = new Image(bearer.imageUrl);
        }
        return seriesToService(series);
    }

    // endregion

    /**
     * A podcast or programme series.
     */
    public static class Series implements Serializable {
        public String id;
        public String rpId;
        public String name;
        public String description;
        public Image image;
        public int episodeCount;
        public Date latestEpisodeDate;

        public static Series fromJSON(JSONObject json) {
            Series series = new Series();
            series.id = json.optString("id", null);
            series.rpId = json.optString("rpId", null);
            series.name = json.optString("name", null);
            series.description = json.optString("description", null);
            JSONObject image = json.optJSONObject("image");
            if (image != null) {
                series.image = new Image(image.optString("url", null));
                series.image.width = image.optInt("width", series.image.width);
                series.image.height = image.optInt("height", series.image.height);
            }
            series.episodeCount = json.optInt("episodeCount", 0);
            series.latestEpisodeDate = parseDate(json.optString("latestEpisodeDate", null));
            return series;
        }

        /**
         * The series as an on-demand item, in the shape RadioPlayerItem.populate reads.
         */
        public JSONObject toJSON() {
            JSONObject json = new JSONObject();
            try {
                json.put("id", id);
                json.put("rpId", rpId);
                json.put("name", name);
                json.put("description", description);
                JSONArray multimedia = new JSONArray();
                if (image != null && image.url != null) {
                    JSONObject item = new JSONObject();
                    item.put("url", image.url);
                    item.put("width", image.width);
                    item.put("height", image.height);
                    multimedia.put(item);
                }
                json.put("multimedia", multimedia);
                JSONObject seriesJSON = new JSONObject();
                seriesJSON.put("id", id);
                json.put("series", seriesJSON);
            } catch (JSONException e) {
                Log.w("Series JSON: " + e.getMessage());
            }
            return json;
        }
    }

    /**
     * A series image; 1400 by 1400 unless the feed says otherwise.
     */
    public static class Image implements Serializable {
        public String url;
        public int width = 1400;
        public int height = 1400;

        public Image(String url) {
            this.url = url;
        }
    }

    /**
     * An ISO 8601 time such as "2024-05-01T10:00:00Z"; null when absent or unreadable.
     */
    static Date parseDate(String text) {
        if (text == null || text.isEmpty()) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
