/*
 * Exercises RPUserInfoManager's favourites and recents through its public calls. It closes and
 * reopens the database to check what is stored, and reads the favourite sections that
 * RPSectionManager builds on those lists. Services are made with little more than an id, and the
 * tests expect favourites to be matched by id: a new instance with the same id counts as the same
 * entry.
 */
package uk.co.eldavan.base.manager.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;

/** Favourites and recents as the user info manager keeps them, and the sections built on them. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    private RPMainApplication app;
    private RPUserInfoManager manager;

    @Before
    public void setUp() throws Exception {
        // The managers are singletons holding the first app; each test gets its own.
        for (Class<?> c : new Class<?>[]{RPUserInfoManager.class, RPSectionManager.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        app = RPMainApplication.getInstance();
        manager = RPUserInfoManager.getInstance(app);
    }

    /**
     * A live station with only its id set; every other field is as newServiceInstance leaves it.
     */
    private static Services.Service station(String id) {
        Services.Service s = Services.getInstance().newServiceInstance();
        s.id = id;
        return s;
    }

    /**
     * A non-null series marks the service as a show and a null one as an episode, which is how the
     * section test expects favourites to be split.
     */
    private static Services.Service od(String odId, boolean series) {
        Services.Service s = Services.getInstance().newServiceInstance();
        s.setServiceType(Services.ServiceType.OD);
        s.odId = odId;
        if (series) s.series = new SeriesOnDemandFeed.Series();
        return s;
    }

    private static List<String> ids(List<Services.Service> list) {
        List<String> ids = new ArrayList<>();
        // A null entry would throw here, so each list read must hold only services.
        for (Services.Service s : list) ids.add(s.getId());
        return ids;
    }

    @Test
    public void favouriteStationsAreAddedOnceRemovedAndRestoredInOrder() {
        List<Services.Service> stations = Arrays.asList(station("1"), station("2"), station("3"), station("4"));
        Services.getInstance().setLiveServices(stations);
        // reset after openDb clears favourites left by earlier runs, so the lists start empty.
        manager.openDb();
        manager.reset();
        for (Services.Service s : stations.subList(0, 3)) assertTrue(manager.addFavouriteStation(s));
        // A new instance with id 2 is refused, so duplicates are detected by id, not by reference.
        assertFalse(manager.addFavouriteStation(station("2")));
        assertTrue(manager.deleteFavouriteStation(station("2")));
        assertFalse(manager.deleteFavouriteStation(station("2")));
        // Deleting through a copy still clears the flag on the instance held in the live list.
        assertFalse(stations.get(1).isFavourite.get());

        // Closing and reopening makes the next read come from the database, so stored order is
        // checked rather than memory.
        manager.cleanUp();
        manager.openDb();
        assertEquals(Arrays.asList("1", "3"), ids(manager.getFavouriteStations()));
        // Services restored from storage are flagged as favourites again.
        assertTrue(manager.getFavouriteStations().get(0).isFavourite.get());

        // one added after deletions goes last
        assertTrue(manager.deleteFavouriteStation(station("1")));
        // stations.get(3) has id 4. After 1 is deleted, the stored list is [3], and 4 is appended
        // to give [3, 4].
        assertTrue(manager.addFavouriteStation(stations.get(3)));
        manager.cleanUp();
        manager.openDb();
        assertEquals(Arrays.asList("3", "4"), ids(manager.getFavouriteStations()));
    }

    @Test
    public void recentsPutTheLatestFirstOnceAndKeepTwenty() {
        // Adds s0 to s21, which is 22 services, newest first. Then s5 moves to the front. With a
        // cap of 20 the result is s5, s21, s20 down to s6, then s4, s3, s2, so s0 and s1 are gone.
        for (int i = 0; i < 22; i++) manager.addRecentService(station("s" + i));
        manager.addRecentService(station("s5"));
        List<String> recents = ids(manager.getRecentServices());
        assertEquals(20, recents.size());
        assertEquals(Arrays.asList("s5", "s21", "s20"), recents.subList(0, 3));
        // The repeated s5 is expected to appear only once.
        assertEquals(recents.indexOf("s5"), recents.lastIndexOf("s5"));
        assertFalse(recents.contains("s0"));
        // The most recent service is the head of the recents list.
        assertEquals("s5", manager.getMostRecentService().getId());
    }

    @Test
    public void sectionsSplitFavouriteShowsFromEpisodesAndShowTheFavouriteStations() {
        RPSectionManager sections = RPSectionManager.getInstance(app);
        // init comes before any favourites are added, and the sections are expected to reflect the
        // later adds and deletes.
        sections.init();
        manager.addFavouriteOnDemand(od("show", true));
        manager.addFavouriteOnDemand(od("episode", false));
        manager.addFavouriteStation(station("7"));

        // Only the service with a series counts as a show, and the one without counts as an
        // episode.
        assertEquals(Arrays.asList("show"), ids(sections.getServicesForType(RPSection.SectionType.FAVOURITE_SHOWS)));
        assertEquals(Arrays.asList("episode"), ids(sections.getServicesForType(RPSection.SectionType.FAVOURITE_EPISODES)));
        assertEquals(Arrays.asList("7"), ids(sections.getServicesForType(RPSection.SectionType.FAVOURITE_STATIONS)));

        // Deleting through a new instance with the same odId empties the shows section, so
        // sections follow deletions as well as adds.
        manager.deleteFavouriteOnDemand(od("show", true));
        assertTrue(sections.getServicesForType(RPSection.SectionType.FAVOURITE_SHOWS).isEmpty());
    }
}
