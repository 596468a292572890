/*
 * Builds three live stations and a recommendations feed by hand, then pushes the feed through
 * RPStartupManager as if startup had already finished. Private fields are set by reflection to
 * reach that state. The main looper is drained, and the RPSectionManager singleton is rebuilt so
 * that it reads the stations and feed set here. The order of these steps matters: the sections are
 * read only after all three are done.
 */
package uk.co.eldavan.base.manager.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.RecommendedJSONFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/** The home page's recommended and trending sections, from the recommendations feed and the app's stations. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

    /**
     * getDeclaredField looks only at the target's runtime class, so a field declared in a
     * superclass is not found and throws NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    private static List<String> ids(List<Services.Service> list) {
        List<String> ids = new ArrayList<>();
        // A null entry is kept as null, so a missing station shows up in the compared list instead
        // of throwing.
        for (Services.Service s : list) ids.add(s == null ? null : s.getId());
        return ids;
    }

    @Test
    public void recommendedShowsTheKnownLiveStationsInOrderAndTrendingFollowsTheFeed() throws Exception {
        RPMainApplication app = RPMainApplication.getInstance();
        List<Services.Service> stations = new ArrayList<>();
        for (String id : new String[]{"340", "341", "342"}) {
            Services.Service s = Services.getInstance().newServiceInstance();
            s.id = id;
            stations.add(s);
        }
        Services.getInstance().setLiveServices(stations);

        RecommendedJSONFeed feed = new RecommendedJSONFeed();
        // The feed lists 342 with a Geo factor, an on-demand s1, an unknown 999, and 340. The
        // expected recommended section is 342 then 340, so the on-demand entry and the unknown id
        // are dropped and the feed's order is kept.
        feed.parseData(new ByteArrayInputStream(("{\"recommended\": [{\"id\": \"342\", \"factors\": [\"Geo\"]},"
                + " {\"id\": \"s1\", \"onDemand\": true}, {\"id\": \"999\"}, {\"id\": \"340\"}], \"trending\": [\"341\", \"340\"]}")
                .getBytes(StandardCharsets.UTF_8)));
        RPStartupManager startup = RPStartupManager.getInstance(app);
        set(startup, "recommendedFeed", feed);
        set(startup, "appInitialised", true);
        set(startup, "startUpFeeds", new java.util.HashMap<>());
        // With the feed installed, the app marked initialised and an empty startUpFeeds map,
        // update runs as it would after startup.
        startup.update(feed, feed);
        // Runs any work that update posted to the main looper before the sections are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Clearing the singleton makes getInstance build a new section manager from the state
        // above, not return one left by an earlier test.
        Field instance = RPSectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RPSectionManager sections = RPSectionManager.getInstance(app);
        List<String> recommended = ids(sections.getServicesForType(RPSection.SectionType.RECOMMENDED));
        assertEquals(List.of("342", "340"), recommended);
        // The first recommended station is 342, whose feed entry carries a factor, and its tags
        // are expected to be non-empty.
        assertFalse(sections.getServicesForType(RPSection.SectionType.RECOMMENDED).get(0).tags.get().isEmpty());
        // Trending follows the feed's order, 341 then 340, not the order of the live station list.
        assertEquals(List.of("341", "340"), ids(sections.getServicesForType(RPSection.SectionType.TRENDING_STATIONS)));
    }
}
