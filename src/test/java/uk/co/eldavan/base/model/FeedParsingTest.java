/*
 * Gives each feed type a JSON body through parseData with an observer attached, then checks what
 * the observer received and what the feed exposes. For good bodies, the org.json feeds notify with
 * the feed itself, while FeaturedServicesFeed notifies with its parsed Response. For bad bodies,
 * both kinds notify with the exception. Some tests touch shared state: the live services list and
 * the static series map.
 */
package uk.co.eldavan.base.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.renvolia.framework.model.okhttp3.Feed;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fr.eldavan.android.model.FeaturedServicesFeed;

/** What the app's feeds hand on from a JSON body (org.json feeds and Gson feeds), and from a bad one. */
@RunWith(RobolectricTestRunner.class)
public class FeedParsingTest {

    /**
     * The observer is attached before parseData, so any notification is captured; the list keeps
     * each argument in the order received.
     */
    private static List<Object> parse(Feed feed, String body) {
        List<Object> notified = new ArrayList<>();
        feed.addObserver((o, arg) -> notified.add(arg));
        feed.parseData(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        return notified;
    }

    @Test
    public void stationsGiveItemsByIdAndSortedIndexLetters() {
        StationsJSONFeed feed = new StationsJSONFeed();
        List<Object> notified = parse(feed, "{\"stations\": [{\"id\": \"340\", \"name\": \"Radio B\", \"alphanumericKey\": \"b\","
                + " \"liveStreams\": [{\"audioStreams\": [{\"streamSource\": {\"url\": \"http://x/hq\", \"mimeValue\": \"audio/mpeg\"}, \"bitRate\": {\"target\": 128000}},"
                + " {\"streamSource\": {\"url\": \"http://x/lq\", \"mimeValue\": \"audio/mpeg\"}}]}]},"
                + " {\"id\": \"341\", \"name\": \"1 FM\"}, {\"id\": \"342\", \"name\": \"Another\"}]}");
        // Runs work posted to the main looper before notified is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList(feed), notified);
        assertEquals(3, feed.getItems().length);
        assertEquals("Radio B", feed.getStationById("340").name);
        // a stream without a bit rate leaves the station live, with its other streams
        assertTrue(feed.getStationById("340").live);
        // With true, the stream that states a bit rate of 128000 is expected, not the one without.
        assertEquals("http://x/hq", feed.getStationById("340").getLiveStream(true).url);
        // Radio B's key "b" gives B, and the other two take the first character of their names.
        // Sorted, these are 1, A, B, with the digit first.
        assertEquals(Arrays.asList("1", "A", "B"), new ArrayList<>(feed.getAZListForStations()));
    }

    @Test
    public void recommendationsGiveItemsWithFactorsAndTrendingIds() {
        RecommendedJSONFeed feed = new RecommendedJSONFeed();
        parse(feed, "{\"recommended\": [{\"id\": \"340\", \"factors\": [\"Geo\", \"Trending\"]}, {\"id\": \"s1\", \"onDemand\": true}],"
                + " \"trending\": [\"341\", \"340\"]}");
        assertEquals(2, feed.getItems().length);
        // Factors are kept in the order the body lists them.
        assertEquals(Arrays.asList("Geo", "Trending"), feed.getItems()[0].factors);
        assertTrue(feed.getItems()[1].onDemand);
        // Trending ids are read from their own array, in the body's order.
        assertArrayEquals(new String[]{"341", "340"}, feed.getTrendingItems());
    }

    @Test
    public void onAirGivesProgrammeAndTrackPerStation() {
        OnAirJSONFeed feed = new OnAirJSONFeed(null);
        parse(feed, "{\"results\": {\"340\": [{\"type\": \"PI\", \"name\": \"Breakfast\", \"startTime\": \"2024-05-01T06:00:00Z\","
                + " \"stopTime\": \"2024-05-01T10:00:00Z\"}, {\"type\": \"SI\", \"name\": \"Song\", \"artist\": \"Artist\"}]}}");
        // Items are keyed by station id, with the PI programme and the SI track kept in body
        // order.
        OnAirItem[] items = feed.getItems().get("340");
        assertEquals(2, items.length);
        assertEquals("Breakfast", items[0].name);
        // 06:00Z to 10:00Z is four hours, or 14,400,000 ms.
        assertEquals(4 * 3600_000L, items[0].endTime.getTime() - items[0].startTime.getTime());
        assertEquals("Artist", items[1].artist);
    }

    @Test
    public void seriesEpisodesAreReadAndTheSeriesRegistered() {
        SeriesOnDemandFeed feed = new SeriesOnDemandFeed("s9", 0);
        parse(feed, "{\"series\": {\"id\": \"s9\", \"name\": \"Show\", \"episodeCount\": 42},"
                + " \"episodes\": [{\"id\": \"e1\", \"name\": \"Ep 1\", \"series\": {\"id\": \"s9\"}}]}");
        assertEquals("Show", feed.getSeries().name);
        assertEquals("Ep 1", feed.getEpisodes().get(0).name);
        // getTotal counts the one episode parsed, not the series' episodeCount of 42.
        assertEquals(1, feed.getTotal());
        // Parsing also registers the series in a static map by id, which outlives this feed.
        assertEquals(feed.getSeries(), SeriesOnDemandFeed.getSeriesMap().get("s9"));
    }

    @Test
    public void liveSearchGivesTheAppsOwnStationsForTheIdsFound() {
        Services.Service known = Services.getInstance().newServiceInstance();
        known.id = "340";
        Services.getInstance().setLiveServices(Arrays.asList(known));
        SearchJSONFeed feed = new SearchJSONFeed();
        feed.setQueryLive("radio", null);
        parse(feed, "{\"results\": [{\"id\": \"999\"}, {\"id\": \"340\", \"nameHighlight\": \"<b>Radio</b>\"}]}");
        // 999 is not a live service and is dropped. 340 gives back the very instance registered
        // above, not one built from the result.
        assertArrayEquals(new Services.Service[]{known}, feed.getItems());
    }

    @Test
    public void badBodyGivesObserversTheExceptionAndNothingParsed() {
        StationsJSONFeed stations = new StationsJSONFeed();
        // A truncated body makes the org.json parse fail.
        List<Object> notified = parse(stations, "{\"stations\": ");
        assertEquals(1, notified.size());
        assertTrue(notified.get(0) instanceof JSONException);
        // The items stay null, not an empty array, after a failed parse.
        assertNull(stations.getItems());
    }

    @Test
    public void gsonFeedGivesItsResponseOrTheSyntaxException() {
        // The first notification is the Response itself, with the service ids in body order.
        List<Object> good = parse(new FeaturedServicesFeed(), "{\"services\": [\"340\", \"341\"]}");
        assertEquals(Arrays.asList("340", "341"), ((FeaturedServicesFeed.Response) good.get(0)).services);

        // A number where a list is expected makes Gson's parse fail, and that exception is the
        // only notification.
        List<Object> bad = parse(new FeaturedServicesFeed(), "{\"services\": 5}");
        assertEquals(1, bad.size());
        assertTrue(bad.get(0) instanceof JsonSyntaxException);
    }
}
