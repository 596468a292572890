package uk.co.eldavan.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's answers: each one worked out from the catalogue, the request and the current
 * time, in the JSON shape the app's feed class for that request reads (see the comment at the top
 * of each feed class). Addresses in the answers (images, streams, episode lists) point at the
 * server itself.
 */
public class FeedAnswers {

    private static final int STATION_IMAGE_SIZE = 600;
    private static final int SERIES_IMAGE_SIZE = 1400;
    private static final int EPISODE_IMAGE_SIZE = 600;
    private static final int MAX_RECOMMENDATIONS = 10;
    private static final int MAX_SEARCH_RESULTS = 30;

    private final Catalogue catalogue;
    private final String base;

    /**
     * @param base the server's address, ending with a slash
     */
    public FeedAnswers(Catalogue catalogue, String base) {
        this.catalogue = catalogue;
        this.base = base;
    }

    // region Addresses

    String stationImage(Catalogue.Station station, int size) {
        return base + "img/station/" + station.id + ".png?size=" + size;
    }

    String seriesImage(Catalogue.Series series, int size) {
        return base + "img/series/" + series.id + ".png?size=" + size;
    }

    String liveStream(Catalogue.Station station, boolean hq) {
        if (!hq && station.lqPlaylist) return base + "audio/live/" + station.id + "/lq.pls";
        return base + "audio/live/" + station.id + (hq ? "/hq.wav" : "/lq.wav");
    }

    String episodeStream(Catalogue.Episode episode, boolean hq) {
        if (!hq) return base + "audio/od/" + episode.id + "/lq.wav";
        return base + "audio/od/" + episode.id + (episode.series.podcast ? "/hq.mp3" : "/hq.wav");
    }

    static String iso(Instant time) {
        return DateTimeFormatter.ISO_INSTANT.format(time.truncatedTo(ChronoUnit.SECONDS));
    }

    // endregion

    // region Item shapes

    private static JsonObject image(String url, int size) {
        JsonObject image = new JsonObject();
        image.addProperty("url", url);
        image.addProperty("width", size);
        image.addProperty("height", size);
        return image;
    }

    private static JsonObject audioStream(String url, String mimeType, int bitRate) {
        JsonObject source = new JsonObject();
        source.addProperty("url", url);
        source.addProperty("mimeValue", mimeType);
        JsonObject rate = new JsonObject();
        rate.addProperty("target", bitRate);
        JsonObject stream = new JsonObject();
        stream.add("streamSource", source);
        stream.add("bitRate", rate);
        return stream;
    }

    /**
     * A live station as RadioPlayerItem.populate reads it, with a high (128 kbit/s) and a low
     * (64 kbit/s) quality stream.
     */
    JsonObject station(Catalogue.Station station) {
        JsonObject json = new JsonObject();
        json.addProperty("id", station.id);
        json.addProperty("name", station.name);
        json.addProperty("description", station.description);
        // the key the app sorts its stations by, A to Z: the whole name
        json.addProperty("alphanumericKey", station.name);
        json.addProperty("colour", station.colour);
        JsonArray categories = new JsonArray();
        for (String category : station.categories) categories.add(category);
        json.add("categories", categories);
        JsonArray multimedia = new JsonArray();
        multimedia.add(image(stationImage(station, STATION_IMAGE_SIZE), STATION_IMAGE_SIZE));
        json.add("multimedia", multimedia);
        JsonArray socialIds = new JsonArray();
        if (station.twitter != null) socialIds.add(socialId("twitter", station.twitter));
        if (station.facebook != null) socialIds.add(socialId("facebook", station.facebook));
        json.add("socialIds", socialIds);
        JsonArray links = new JsonArray();
        if (station.webPage != null) {
            JsonObject link = new JsonObject();
            link.addProperty("type", "rp-handheld-station-view");
            link.addProperty("url", base + "web/" + station.webPage);
            links.add(link);
        }
        json.add("links", links);
        JsonArray audioStreams = new JsonArray();
        audioStreams.add(audioStream(liveStream(station, true), "audio/wav", Media.WAV16_BIT_RATE));
        audioStreams.add(audioStream(liveStream(station, false), station.lqPlaylist ? "audio/x-scpls" : "audio/wav", Media.WAV8_BIT_RATE));
        JsonObject live = new JsonObject();
        live.add("audioStreams", audioStreams);
        JsonArray liveStreams = new JsonArray();
        liveStreams.add(live);
        json.add("liveStreams", liveStreams);
        return json;
    }

    private static JsonObject socialId(String type, String uid) {
        JsonObject social = new JsonObject();
        social.addProperty("type", type);
        social.addProperty("uid", uid);
        return social;
    }

    private JsonObject location(Catalogue.Programme programme) {
        JsonObject location = new JsonObject();
        location.addProperty("rpId", programme.station.id);
        location.addProperty("scheduledStart", iso(programme.start));
        location.addProperty("scheduledStop", iso(programme.stop));
        return location;
    }

    /**
     * An on-demand episode as RadioPlayerItem.populate reads it: MP3 (podcast) or 16-bit WAV
     * (catch-up) at high quality, 8-bit WAV at low. A catch-up episode also has its broadcast time.
     */
    JsonObject episode(Catalogue.Episode episode) {
        JsonObject json = new JsonObject();
        json.addProperty("id", episode.id);
        json.addProperty("rpId", episode.series.rpId);
        json.addProperty("name", episode.name);
        json.addProperty("description", episode.description);
        JsonArray multimedia = new JsonArray();
        multimedia.add(image(seriesImage(episode.series, EPISODE_IMAGE_SIZE), EPISODE_IMAGE_SIZE));
        json.add("multimedia", multimedia);
        JsonObject series = new JsonObject();
        series.addProperty("id", episode.series.id);
        json.add("series", series);
        JsonArray audioStreams = new JsonArray();
        audioStreams.add(audioStream(episodeStream(episode, true), episode.series.podcast ? "audio/mpeg" : "audio/wav",
                episode.series.podcast ? Media.MP3_BIT_RATE : Media.WAV16_BIT_RATE));
        audioStreams.add(audioStream(episodeStream(episode, false), "audio/wav", Media.WAV8_BIT_RATE));
        JsonObject stream = new JsonObject();
        stream.addProperty("availableStart", iso(episode.availableStart));
        stream.addProperty("availableStop", iso(episode.availableStop));
        stream.addProperty("duration", episode.durationMs);
        stream.add("audioStreams", audioStreams);
        JsonArray onDemandStreams = new JsonArray();
        onDemandStreams.add(stream);
        json.add("onDemandStreams", onDemandStreams);
        if (episode.programme != null) {
            JsonArray locations = new JsonArray();
            locations.add(location(episode.programme));
            json.add("locations", locations);
        }
        return json;
    }

    /**
     * A programme of a station's schedule: its time and, once it is a catch-up episode, its
     * streams.
     */
    private JsonObject programme(Catalogue.Programme programme, Map<String, Catalogue.Episode> catchup) {
        Catalogue.Episode episode = catchup.get(programme.getId());
        if (episode != null) return episode(episode);
        JsonObject json = new JsonObject();
        json.addProperty("id", programme.getId());
        json.addProperty("rpId", programme.station.id);
        json.addProperty("name", programme.getName());
        json.addProperty("description", programme.getDescription());
        JsonArray multimedia = new JsonArray();
        multimedia.add(programme.series != null
                ? image(seriesImage(programme.series, EPISODE_IMAGE_SIZE), EPISODE_IMAGE_SIZE)
                : image(stationImage(programme.station, STATION_IMAGE_SIZE), STATION_IMAGE_SIZE));
        json.add("multimedia", multimedia);
        if (programme.series != null) {
            JsonObject series = new JsonObject();
            series.addProperty("id", programme.series.id);
            json.add("series", series);
        }
        JsonArray locations = new JsonArray();
        locations.add(location(programme));
        json.add("locations", locations);
        return json;
    }

    /**
     * A series as SeriesOnDemandFeed.Series.fromJSON reads it.
     */
    JsonObject series(Catalogue.Series series, Instant now) {
        List<Catalogue.Episode> episodes = catalogue.getEpisodes(series, now);
        JsonObject json = new JsonObject();
        json.addProperty("id", series.id);
        json.addProperty("rpId", series.rpId);
        json.addProperty("name", series.name);
        json.addProperty("description", series.description);
        json.add("image", image(seriesImage(series, SERIES_IMAGE_SIZE), SERIES_IMAGE_SIZE));
        json.addProperty("episodeCount", episodes.size());
        if (!episodes.isEmpty()) json.addProperty("latestEpisodeDate", iso(episodes.get(0).availableStart));
        return json;
    }

    /**
     * A series as the fr SeriesItem reads it (Gson field names).
     */
    JsonObject seriesItem(Catalogue.Series series) {
        JsonObject json = new JsonObject();
        json.addProperty("seriesId", series.id);
        json.addProperty("title", series.name);
        json.addProperty("description", series.description);
        json.addProperty("rpId", series.rpId);
        json.addProperty("imageSquare", seriesImage(series, SERIES_IMAGE_SIZE));
        return json;
    }

    private JsonArray seriesItems(List<Catalogue.Series> list) {
        JsonArray array = new JsonArray();
        for (Catalogue.Series series : list) array.add(seriesItem(series));
        return array;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject json = new JsonObject();
        json.add(key, value);
        return json;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    // endregion

    // region Stations, categories, on-demand lists (StationsJSONFeed, CategoriesJSONFeed, LatestOnDemandJSONFeed)

    public JsonObject stations() {
        JsonArray array = new JsonArray();
        for (Catalogue.Station station : catalogue.stations) array.add(station(station));
        return wrap("stations", array);
    }

    /**
     * The on-demand genres, each with the address of its episode list.
     */
    public JsonObject categories() {
        JsonArray array = new JsonArray();
        for (Catalogue.Genre genre : catalogue.genres) {
            JsonObject category = new JsonObject();
            category.addProperty("id", genre.id);
            category.addProperty("name", genre.name);
            category.addProperty("href", base + "api/v3/ondemand/category/" + genre.id);
            array.add(category);
        }
        return wrap("categories", array);
    }

    /**
     * The newest episodes of all series, or of the series of one genre (genreId not null).
     */
    public JsonObject onDemandItems(String genreId, int limit, Instant now) {
        JsonArray array = new JsonArray();
        for (Catalogue.Episode episode : catalogue.getAllEpisodes(now)) {
            if (array.size() >= limit) break;
            if (genreId != null && !genreId.equals(episode.series.genre)) continue;
            array.add(episode(episode));
        }
        return wrap("items", array);
    }

    // endregion

    // region Series (SeriesOnDemandFeed, SeriesSummaryFeed, RecommendedSeriesOnDemandFeed)

    /**
     * The series with its newest limit episodes (all when limit is 0); null for an unknown series.
     */
    public JsonObject seriesEpisodes(String seriesId, int limit, Instant now) {
        Catalogue.Series series = catalogue.getSeries(seriesId);
        if (series == null) return null;
        List<Catalogue.Episode> episodes = catalogue.getEpisodes(series, now);
        JsonArray array = new JsonArray();
        for (Catalogue.Episode episode : episodes) {
            if (limit > 0 && array.size() >= limit) break;
            array.add(episode(episode));
        }
        JsonObject json = new JsonObject();
        json.add("series", series(series, now));
        json.addProperty("total", episodes.size());
        json.add("episodes", array);
        return json;
    }

    /**
     * Summaries of the series the body names ({"series": [{"id", "rpId"}]}), unknown ones left out.
     */
    public JsonObject seriesSummary(String body, Instant now) {
        JsonArray array = new JsonArray();
        JsonArray asked = parse(body).getAsJsonArray("series");
        if (asked != null) {
            for (JsonElement element : asked) {
                if (!element.isJsonObject() || !element.getAsJsonObject().has("id")) continue;
                Catalogue.Series series = catalogue.getSeries(element.getAsJsonObject().get("id").getAsString());
                if (series != null) array.add(series(series, now));
            }
        }
        return wrap("series", array);
    }

    // endregion

    // region Recommendations (RecommendedJSONFeed, RecommendedSeriesOnDemandFeed)

    /**
     * What a recommendation body tells of the listener.
     */
    private class Listener {
        final Set<String> favourites = new LinkedHashSet<>();
        final Set<String> recents = new LinkedHashSet<>();
        final Set<String> favouriteSeries = new LinkedHashSet<>();
        final Set<String> listened = new HashSet<>();
        final Set<String> caughtUp = new HashSet<>();
        final Set<String> places = new HashSet<>();

        Listener(String body) {
            JsonObject json = parse(body);
            addAll(favourites, json.getAsJsonArray("favourites"));
            addAll(recents, json.getAsJsonArray("recents"));
            addAll(favouriteSeries, json.getAsJsonArray("favouriteSeries"));
            JsonArray stations = json.getAsJsonArray("stations");
            if (stations != null) {
                for (JsonElement element : stations) {
                    if (!element.isJsonObject()) continue;
                    JsonObject station = element.getAsJsonObject();
                    if (!station.has("rpId")) continue;
                    String id = station.get("rpId").getAsString();
                    if (station.has("sessionCount") && station.get("sessionCount").getAsInt() > 0) listened.add(id);
                    if (station.has("catchupCount") && station.get("catchupCount").getAsInt() > 0) caughtUp.add(id);
                }
            }
            if (json.has("latitude") && json.has("longitude")) {
                for (Catalogue.Location place : catalogue.getLocationsAt(json.get("latitude").getAsDouble(), json.get("longitude").getAsDouble())) {
                    places.add(place.id);
                }
            }
        }

        boolean isLocal(Catalogue.Station station) {
            return station.location != null && places.contains(station.location);
        }
    }

    private static void addAll(Set<String> set, JsonArray array) {
        if (array == null) return;
        for (JsonElement element : array) {
            if (!element.isJsonNull()) set.add(element.getAsString());
        }
    }

    /**
     * Stations for the listener the body describes, other than their favourites, each with the
     * factors that brought it: Affinity (listened to or recent), Musicmatch (a category shared with
     * a favourite or recent station), Geo (local to the listener's place), OnDemand (their
     * catch-up listened to) and Trending. Best first; trending stations for a listener the server
     * knows nothing of.
     */
    public JsonObject recommendations(String body) {
        Listener listener = new Listener(body);
        Set<String> likedCategories = new HashSet<>();
        for (String id : union(listener.favourites, listener.recents)) {
            Catalogue.Station station = catalogue.getStation(id);
            if (station != null) likedCategories.addAll(station.categories);
        }
        final Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (Catalogue.Station station : catalogue.stations) {
            if (listener.favourites.contains(station.id)) continue;
            JsonArray factors = new JsonArray();
            int score = 0;
            if (listener.listened.contains(station.id) || listener.recents.contains(station.id)) {
                factors.add("Affinity");
                score += 3;
            }
            if (!Collections.disjoint(station.categories, likedCategories)) {
                factors.add("Musicmatch");
                score += 2;
            }
            if (listener.isLocal(station)) {
                factors.add("Geo");
                score += 2;
            }
            if (listener.caughtUp.contains(station.id)) {
                factors.add("OnDemand");
                score += 1;
            }
            if (catalogue.featured.trending.contains(station.id)) {
                factors.add("Trending");
                score += 1;
            }
            if (score == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", station.id);
            item.addProperty("onDemand", false);
            item.add("factors", factors);
            scores.put(item, score);
        }
        JsonObject json = new JsonObject();
        json.add("recommended", best(scores, MAX_RECOMMENDATIONS));
        json.add("trending", strings(catalogue.featured.trending));
        return json;
    }

    /**
     * Series for the listener the body describes, other than their favourite series: those of
     * their favourite, recent or listened-to stations, those in the genres of their favourite
     * series, and the promoted ones. Best first.
     */
    public JsonObject seriesRecommendations(String body, Instant now) {
        Listener listener = new Listener(body);
        Set<String> likedGenres = new HashSet<>();
        for (String id : listener.favouriteSeries) {
            Catalogue.Series series = catalogue.getSeries(id);
            if (series != null) likedGenres.add(series.genre);
        }
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (Catalogue.Series series : catalogue.series) {
            if (listener.favouriteSeries.contains(series.id)) continue;
            int score = 0;
            if (listener.favourites.contains(series.rpId)) score += 3;
            if (listener.recents.contains(series.rpId) || listener.listened.contains(series.rpId)) score += 2;
            if (likedGenres.contains(series.genre)) score += 2;
            if (catalogue.featured.promotedSeries.contains(series.id)) score += 1;
            if (score > 0) scores.put(series(series, now), score);
        }
        return wrap("series", best(scores, MAX_RECOMMENDATIONS));
    }

    private static Set<String> union(Set<String> a, Set<String> b) {
        Set<String> all = new LinkedHashSet<>(a);
        all.addAll(b);
        return all;
    }

    /**
     * The items with the highest scores first (in their own order on equal scores), at most max.
     */
    private static JsonArray best(final Map<JsonObject, Integer> scores, int max) {
        List<JsonObject> items = new ArrayList<>(scores.keySet());
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return scores.get(b) - scores.get(a);
            }
        });
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            if (array.size() >= max) break;
            array.add(item);
        }
        return array;
    }

    // endregion

    // region Search (SearchJSONFeed, SeriesSearchFeed)

    /**
     * How well the text matches: 3 when the name starts with the query, 2 when the name holds it,
     * 1 when one of the other texts does, else 0.
     */
    private static int match(String query, String name, String... others) {
        String q = query.toLowerCase(Locale.ENGLISH);
        String n = name == null ? "" : name.toLowerCase(Locale.ENGLISH);
        if (n.startsWith(q)) return 3;
        if (n.contains(q)) return 2;
        for (String other : others) {
            if (other != null && other.toLowerCase(Locale.ENGLISH).contains(q)) return 1;
        }
        return 0;
    }

    private Set<String> placesAt(Double latitude, Double longitude) {
        Set<String> places = new HashSet<>();
        if (latitude == null || longitude == null) return places;
        for (Catalogue.Location place : catalogue.getLocationsAt(latitude, longitude)) places.add(place.id);
        return places;
    }

    /**
     * Stations whose name, description, categories or place hold the query; on equal matches the
     * stations local to the given place come first.
     */
    public JsonObject searchStations(String query, Double latitude, Double longitude) {
        Set<String> places = placesAt(latitude, longitude);
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        if (query != null && !query.trim().isEmpty()) {
            for (Catalogue.Station station : catalogue.stations) {
                List<String> texts = new ArrayList<>();
                texts.add(station.description);
                for (String id : station.categories) {
                    Catalogue.Category category = catalogue.getCategory(id);
                    if (category != null) texts.add(category.name);
                }
                Catalogue.Location place = station.location == null ? null : catalogue.getLocation(station.location);
                if (place != null) texts.add(place.name);
                int score = match(query.trim(), station.name, texts.toArray(new String[0]));
                if (score == 0) continue;
                scores.put(station(station), score * 2 + (places.contains(station.location) ? 1 : 0));
            }
        }
        return wrap("results", best(scores, MAX_SEARCH_RESULTS));
    }

    /**
     * Episodes whose name, description or series name hold the query, newest first on equal
     * matches.
     */
    public JsonObject searchOnDemand(String query, Instant now) {
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        if (query != null && !query.trim().isEmpty()) {
            for (Catalogue.Episode episode : catalogue.getAllEpisodes(now)) {
                int score = match(query.trim(), episode.name, episode.series.name, episode.description);
                if (score > 0) scores.put(episode(episode), score);
            }
        }
        return wrap("results", best(scores, MAX_SEARCH_RESULTS));
    }

    /**
     * Series whose name, description or genre hold the query; on equal matches those of stations
     * local to the given place come first.
     */
    public JsonObject searchSeries(String query, Double latitude, Double longitude, Instant now) {
        Set<String> places = placesAt(latitude, longitude);
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        if (query != null && !query.trim().isEmpty()) {
            for (Catalogue.Series series : catalogue.series) {
                Catalogue.Genre genre = catalogue.getGenre(series.genre);
                int score = match(query.trim(), series.name, series.description, genre == null ? null : genre.name);
                if (score == 0) continue;
                Catalogue.Station station = catalogue.getStation(series.rpId);
                boolean local = station != null && places.contains(station.location);
                scores.put(series(series, now), score * 2 + (local ? 1 : 0));
            }
        }
        return wrap("series", best(scores, MAX_SEARCH_RESULTS));
    }

    // endregion

    // region Schedule and on air (RPStationWhatsOnManager, OnAirJSONFeed)

    /**
     * The station's programmes from yesterday to tomorrow (the first limit of them), past ones
     * still available carrying their catch-up streams; null for an unknown station.
     */
    public JsonObject schedule(String rpId, int limit, Instant now) {
        Catalogue.Station station = catalogue.getStation(rpId);
        if (station == null) return null;
        Map<String, Catalogue.Episode> catchup = new LinkedHashMap<>();
        for (Catalogue.Series series : catalogue.getSeriesOfStation(rpId)) {
            for (Catalogue.Episode episode : catalogue.getEpisodes(series, now)) {
                if (episode.programme != null) catchup.put(episode.id, episode);
            }
        }
        JsonArray array = new JsonArray();
        for (Catalogue.Programme programme : catalogue.getProgrammes(station, now, 1, 1)) {
            if (array.size() >= limit) break;
            array.add(programme(programme, catchup));
        }
        return wrap("items", array);
    }

    /**
     * For each known station named: the programme on air now ("PI") and, on a music station, the
     * track playing now ("SI").
     */
    public JsonObject onAir(String rpIds, Instant now) {
        JsonObject results = new JsonObject();
        if (rpIds != null) {
            for (String id : rpIds.split(",")) {
                Catalogue.Station station = catalogue.getStation(id.trim());
                if (station == null) continue;
                JsonArray items = new JsonArray();
                Catalogue.Programme programme = catalogue.getOnAir(station, now);
                if (programme != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", "PI");
                    item.addProperty("name", programme.getName());
                    item.addProperty("description", programme.getDescription());
                    item.addProperty("imageUrl", programme.series != null
                            ? seriesImage(programme.series, EPISODE_IMAGE_SIZE) : stationImage(station, STATION_IMAGE_SIZE));
                    item.addProperty("startTime", iso(programme.start));
                    item.addProperty("stopTime", iso(programme.stop));
                    items.add(item);
                }
                Catalogue.Track track = catalogue.getTrack(station, now);
                if (track != null) {
                    Instant start = Catalogue.getTrackStart(now);
                    JsonObject item = new JsonObject();
                    item.addProperty("type", "SI");
                    item.addProperty("name", track.name);
                    item.addProperty("artist", track.artist);
                    item.addProperty("imageUrl", stationImage(station, STATION_IMAGE_SIZE));
                    item.addProperty("startTime", iso(start));
                    item.addProperty("stopTime", iso(start.plus(Catalogue.TRACK_MINUTES, ChronoUnit.MINUTES)));
                    items.add(item);
                }
                results.add(station.id, items);
            }
        }
        return wrap("results", results);
    }

    // endregion

    // region Places, broadcast, COVID-19 (LocationServiceJSONFeed, BroadcastJSONFeed, Covid19Feed)

    /**
     * The local stations heard at the point, nearest place first, or those of the places named.
     */
    public JsonObject location(Double latitude, Double longitude, String name) {
        List<Catalogue.Location> places = latitude != null && longitude != null
                ? catalogue.getLocationsAt(latitude, longitude) : catalogue.getLocationsNamed(name);
        JsonArray array = new JsonArray();
        for (Catalogue.Station station : catalogue.getStationsOf(places)) array.add(Integer.parseInt(station.id));
        return wrap("stations", array);
    }

    /**
     * The stations with DAB or FM bearers.
     */
    public JsonObject broadcast() {
        JsonArray services = new JsonArray();
        for (Catalogue.Station station : catalogue.stations) {
            if (station.dab == null && station.fm == null) continue;
            JsonArray bearers = new JsonArray();
            if (station.dab != null) bearers.add(wrap("id", new JsonPrimitive("dab:" + station.dab)));
            if (station.fm != null) bearers.add(wrap("id", new JsonPrimitive("fm:" + station.fm)));
            JsonObject service = new JsonObject();
            service.addProperty("id", station.id);
            service.add("bearers", bearers);
            services.add(service);
        }
        return wrap("services", services);
    }

    /**
     * The stations carrying COVID-19 information that can be heard at the point (all of them when
     * no point is given), and the newest episodes of the series carrying it.
     */
    public JsonObject covid19(Double latitude, Double longitude, Instant now) {
        Set<String> places = placesAt(latitude, longitude);
        JsonArray live = new JsonArray();
        for (String id : catalogue.featured.covid.live) {
            Catalogue.Station station = catalogue.getStation(id);
            if (station == null) continue;
            if (latitude != null && longitude != null && station.location != null && !places.contains(station.location)) continue;
            live.add(wrap("id", new JsonPrimitive(station.id)));
        }
        JsonArray ondemand = new JsonArray();
        for (String id : catalogue.featured.covid.series) {
            Catalogue.Series series = catalogue.getSeries(id);
            if (series == null) continue;
            for (Catalogue.Episode episode : catalogue.getEpisodes(series, now)) ondemand.add(episode(episode));
        }
        JsonObject json = new JsonObject();
        json.add("live", live);
        json.add("ondemand", ondemand);
        return json;
    }

    // endregion

    // region fr: onboarding, featured, podcasts (the fr feeds and their Gson responses)

    /** OnBoardingFavouritesFeed: the stations suggested as favourites. */
    public JsonObject onboardingStations() {
        return wrap("services", strings(catalogue.featured.onboardingStations));
    }

    /** OnBoardingStationCategoriesFeed and FeaturedCategoriesFeed: categories with their stations. */
    public JsonArray stationCategories(boolean featuredOnly) {
        JsonArray array = new JsonArray();
        for (Catalogue.Category category : catalogue.categories) {
            if (featuredOnly && !catalogue.featured.featuredCategories.contains(category.id)) continue;
            List<String> ids = new ArrayList<>();
            for (Catalogue.Station station : catalogue.getStationsInCategory(category.id)) ids.add(station.id);
            JsonObject json = new JsonObject();
            json.addProperty("id", category.id);
            json.addProperty("name", category.name);
            json.addProperty("onboarding", category.onboarding);
            json.add("services", strings(ids));
            array.add(json);
        }
        return array;
    }

    /** OnBoardingLocationFeed: the places the user can pick, each with its point. */
    public JsonObject onboardingLocations() {
        JsonArray array = new JsonArray();
        for (Catalogue.Location place : catalogue.locations) {
            JsonObject json = wrap("name", new JsonPrimitive(place.name));
            json.addProperty("latitude", place.latitude);
            json.addProperty("longitude", place.longitude);
            array.add(json);
        }
        return wrap("locations", array);
    }

    /** FeaturedServicesFeed: the featured stations. */
    public JsonObject featuredStations() {
        return wrap("services", strings(catalogue.featured.featuredStations));
    }

    /** OnBoardingFavouriteShowsFeed ("onboarding") or PromotedODFeed and FeaturedODFeed ("promoted"). */
    public JsonObject seriesList(List<String> ids) {
        List<Catalogue.Series> list = new ArrayList<>();
        for (String id : ids) {
            Catalogue.Series series = catalogue.getSeries(id);
            if (series != null) list.add(series);
        }
        return wrap("item", seriesItems(list));
    }

    /**
     * ODBrandsFeed: each station with series as a brand; the favourites given first, in their
     * order, then the stations local to the point, then the rest.
     */
    public JsonObject brands(String favourites, Double latitude, Double longitude) {
        List<Catalogue.Station> ordered = new ArrayList<>();
        if (favourites != null) {
            for (String id : favourites.split(",")) {
                Catalogue.Station station = catalogue.getStation(id.trim());
                if (station != null && !ordered.contains(station)) ordered.add(station);
            }
        }
        if (latitude != null && longitude != null) {
            for (Catalogue.Station station : catalogue.getStationsOf(catalogue.getLocationsAt(latitude, longitude))) {
                if (!ordered.contains(station)) ordered.add(station);
            }
        }
        for (Catalogue.Station station : catalogue.stations) {
            if (!ordered.contains(station)) ordered.add(station);
        }
        JsonArray array = new JsonArray();
        for (Catalogue.Station station : ordered) {
            List<Catalogue.Series> series = catalogue.getSeriesOfStation(station.id);
            if (series.isEmpty()) continue;
            JsonObject brand = new JsonObject();
            brand.addProperty("rpId", Integer.parseInt(station.id));
            brand.addProperty("brandName", station.name);
            brand.add("series", seriesItems(series));
            array.add(brand);
        }
        return wrap("item", array);
    }

    /**
     * ShowCategoriesFeed: the series of the stations local to the point as a "local" category
     * named after the place (when the point is in one), then one "genre" category per genre.
     */
    public JsonObject showCategories(Double latitude, Double longitude) {
        JsonArray categories = new JsonArray();
        if (latitude != null && longitude != null) {
            List<Catalogue.Location> places = catalogue.getLocationsAt(latitude, longitude);
            List<Catalogue.Series> local = new ArrayList<>();
            for (Catalogue.Station station : catalogue.getStationsOf(places)) local.addAll(catalogue.getSeriesOfStation(station.id));
            if (!places.isEmpty() && !local.isEmpty()) categories.add(showCategory(places.get(0).name, "local", local));
        }
        for (Catalogue.Genre genre : catalogue.genres) {
            List<Catalogue.Series> list = new ArrayList<>();
            for (Catalogue.Series series : catalogue.series) {
                if (genre.id.equals(series.genre)) list.add(series);
            }
            if (!list.isEmpty()) categories.add(showCategory(genre.name, "genre", list));
        }
        return wrap("categories", categories);
    }

    private JsonObject showCategory(String name, String type, List<Catalogue.Series> series) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("type", type);
        json.add("series", seriesItems(series));
        return json;
    }

    // endregion

    // region Metrics (FirehoseMetricCredFeed)

    /**
     * Stand-in credentials whose endpoint is this server, so the metric records come here.
     */
    public JsonObject firehoseCredentials() {
        JsonObject json = new JsonObject();
        json.addProperty("accessKeyId", "EXAMPLEACCESSKEY");
        json.addProperty("secretAccessKey", "example-secret-key");
        json.addProperty("sessionToken", "example-session-token");
        json.addProperty("region", "eu-west-1");
        json.addProperty("deliveryStreamName", "listening-metrics");
        json.addProperty("endpoint", base + "firehose/");
        return json;
    }

    // endregion

    private static JsonObject parse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body == null ? "" : body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
