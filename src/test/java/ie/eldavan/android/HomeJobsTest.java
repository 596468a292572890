package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.texts;
import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.listUnder;
import static ie.eldavan.android.StartIeTest.station;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.framework.player.PacedShadowAudioTrack;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ie.eldavan.android.service.RadioPlayerIeOnDemandService;
import ie.eldavan.android.service.RadioPlayerIeStreamingService;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragment;
import uk.co.eldavan.base.controller.fragment.show.RPShowFragment;
import uk.co.eldavan.base.controller.fragment.station.RPStationFragment;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.view.crv.CircleRecyclerView;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The home screen's jobs as a user does them, from the ie program's start against the local feed
 * server: a station tapped in the list of all stations opens its page, which lists what is on now
 * and plays it, and made a favourite it is one of the user's stations, while the playbar above the
 * tab bar opens the player; the Shows tab lists the series from the feeds, and an episode on a
 * show's page plays, and the shows followed stand in the tab's header; the Search tab finds the
 * stations matching a query, and lists the recent searches once its box is cleared.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PacedShadowAudioTrack.class,
        instrumentedPackages = {"com.google.android.exoplayer2.audio"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    /** The run ends: what it plays stops, so that no player of it calls into the next test's. */
    @After
    public void stopPlayback() {
        RPPlaybackManager.getInstance(RPMainApplication.getInstance()).stopServicePlayback();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedStationOpensItsPagePlaysAndBecomesAFavourite() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        // a device has an id, which the stream URLs carry; Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        bindPlayerServices(app);
        FragmentActivity home = (FragmentActivity) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        // scrolled down to all stations, the first of them from A to Z
        View item = scrolledTo(home, "All stations").getChildAt(0);
        assertTrue(texts(item).toString(), texts(item).contains("Atlantic Talk"));
        clickable(item).performClick();
        waitFor(home, () -> current(home) instanceof RPStationFragment);
        // a station with no web page of its own: its page's What's On lists the programme on now
        waitFor(home, () -> texts(listUnder(current(home).getView(), "On now")).contains(station("Atlantic Talk").getNowPlaying()));
        // the header's station name is clear of the back button
        assertFalse(overlap(findText(current(home).getView(), "Atlantic Talk"), findDescribed(current(home).getView(), "Back")));
        // the station page's play button, above the tab bar
        View tabs = home.findViewById(uk.co.eldavan.base.R.id.tabLayout);
        View play = current(home).getView().findViewById(uk.co.eldavan.base.R.id.fab);
        assertFalse(overlap(play, tabs));
        play.performClick();
        runUntil(() -> app.getPlayerState() == PlayerState.BUFFERING || app.getPlayerState() == PlayerState.PLAYING);
        assertEquals("349", app.getCurrentService().getLiveServiceId());

        // the station page's favourite button
        findDescribed(current(home).getView(), "Add to favourites").performClick();
        runUntil(() -> !RPUserInfoManager.getInstance(app).getFavouriteStations().isEmpty());
        Services.Service favourite = RPUserInfoManager.getInstance(app).getFavouriteStations().get(0);
        assertEquals("349", favourite.getLiveServiceId());

        // back home at the top of the page, the station is among the user's stations
        home.getOnBackPressedDispatcher().onBackPressed();
        find(home.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(0);
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "My stations") == 1);
        assertTrue(texts(listUnder(home.getWindow().getDecorView(), "My stations")).contains("Atlantic Talk"));

        // the playbar stands whole above the tab bar, and a tap on it opens the player
        View playbar = home.findViewById(uk.co.eldavan.base.R.id.lytPlaybar);
        panelSettles(home, PanelState.COLLAPSED);
        Rect shown = new Rect();
        assertTrue(playbar.getGlobalVisibleRect(shown) && shown.height() == playbar.getHeight());
        assertFalse(overlap(playbar, tabs));
        playbar.performClick();
        panelSettles(home, PanelState.EXPANDED);
    }

    /** The player's panel slides on the frames it is drawn in; they are drawn until it settles in state. */
    private static void panelSettles(Activity activity, PanelState state) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        SlidingUpPanelLayout panel = activity.findViewById(uk.co.eldavan.base.R.id.slidingLayout);
        runUntil(() -> {
            decor.draw(frame);
            return panel.getPanelState() == state;
        });
    }

    @Test
    public void showsTabListsTheSeriesOfTheFeedsAndTheShowsFollowed() throws Exception {
        FragmentActivity home = (FragmentActivity) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        clickable(findText(home.getWindow().getDecorView(), "Shows")).performClick();
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Shows for you") > 0);
        assertTrue(texts(home.getWindow().getDecorView()).toString(), texts(scrolledTo(home, "Shows for you")).contains("The News Hour"));

        // the first two shows, followed on their pages, stand in the tab's header
        List<Services.Service> followed = RPMainApplication.getInstance().getFavouriteOnDemands();
        for (int i = 0; i < 2; i++) {
            clickable(scrolledTo(home, "Shows for you").getChildAt(i)).performClick();
            waitFor(home, () -> current(home) instanceof RPShowFragment && findDescribed(current(home).getView(), "Add to favourites") != null);
            int following = followed.size() + 1;
            findDescribed(current(home).getView(), "Add to favourites").performClick();
            runUntil(() -> followed.size() == following);
            home.getOnBackPressedDispatcher().onBackPressed();
            waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Shows for you") > 0);
        }
        // the header's carousel has one followed show at its centre, named under it, and turns to the next
        View page = shown(home, RPCatchupFragment.class).getView();
        RecyclerView header = find(page, CircleRecyclerView.class);
        TextView name = page.findViewById(uk.co.eldavan.base.R.id.txtVwTitleOne);
        for (Services.Service show : followed) {
            waitFor(home, () -> header.isShown() && header.getHeight() > 0 && show.getServiceName().contentEquals(name.getText()));
            header.smoothScrollBy(header.getChildAt(0).getWidth(), 0);
        }
    }

    @Test
    public void episodeOnAShowsPagePlays() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        bindPlayerServices(app);
        FragmentActivity home = (FragmentActivity) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        // the Shows tab's first show opens its page, which lists its episodes
        clickable(findText(home.getWindow().getDecorView(), "Shows")).performClick();
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Shows for you") > 0);
        clickable(scrolledTo(home, "Shows for you").getChildAt(0)).performClick();
        waitFor(home, () -> current(home) instanceof RPShowFragment && find(current(home).getView(), RecyclerView.class).getChildCount() > 0);

        // the first episode's play button
        View episode = find(current(home).getView(), RecyclerView.class).getChildAt(0);
        clickable(findDescribed(episode, "Play")).performClick();
        runUntil(() -> app.getOnDemandState() == PlayerState.BUFFERING || app.getOnDemandState() == PlayerState.PLAYING);
        assertEquals(Services.ServiceType.OD, app.getCurrentService().getServiceType());
        assertTrue(texts(episode).toString(), texts(episode).contains(app.getCurrentService().getServiceName()));
    }

    @Test
    public void searchTabFindsTheMatchingStations() throws Exception {
        Activity home = launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        clickable(findText(home.getWindow().getDecorView(), "Search")).performClick();
        runUntil(() -> find(home.getWindow().getDecorView(), SearchView.class) != null);
        find(home.getWindow().getDecorView(), SearchView.class).setQuery("Rock", true);
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Stations") > 0);

        List<String> found = texts(listUnder(home.getWindow().getDecorView(), "Stations"));
        assertTrue(found.toString(), found.contains("Northside Rock") && found.contains("Marina Rock"));
        assertFalse(found.toString(), found.contains("Harbour Talk"));

        // a second search, then the box cleared: both searches are listed, and a tap on one searches it again
        SearchView box = find(home.getWindow().getDecorView(), SearchView.class);
        box.setQuery("Talk", true);
        waitFor(home, () -> texts(listUnder(home.getWindow().getDecorView(), "Stations")).contains("Harbour Talk"));
        box.setQuery("", false);
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "Recent searches") == 2);
        List<String> shown = texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Talk", "Rock")) && !shown.contains("Harbour Talk"));
        StartIeTest.screenshot(home, "ie-search-recent");
        clickable(findText(listUnder(home.getWindow().getDecorView(), "Recent searches"), "Rock")).performClick();
        waitFor(home, () -> texts(listUnder(home.getWindow().getDecorView(), "Stations")).contains("Northside Rock"));
        assertEquals("Rock", box.getQuery().toString());
        assertFalse(texts(home.getWindow().getDecorView()).contains("Harbour Talk"));
    }

    /**
     * Android hands a bound service's binder to the app; Robolectric does once told which it is. A
     * run starts in a new process; Robolectric keeps the singletons of the tests before, with their
     * app, so the startup and the managers that play start anew.
     */
    static void bindPlayerServices(RPMainApplication app) throws ReflectiveOperationException {
        for (Class<?> manager : List.of(RPStartupManager.class, RPPlaybackManager.class, RPUserInfoManager.class)) {
            Field instance = manager.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        for (Class<? extends Service> type : List.of(RadioPlayerIeStreamingService.class, RadioPlayerIeOnDemandService.class))
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                    new ComponentName(app, type), Robolectric.buildService(type).create().get().onBind(null));
    }

    /** runUntil, telling the texts on the screen when it times out. */
    static void waitFor(Activity activity, java.util.function.BooleanSupplier condition) throws InterruptedException {
        try {
            runUntil(condition);
        } catch (AssertionError timedOut) {
            throw new AssertionError("timed out on " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** The list of the section titled title, once the page is scrolled to show it. */
    static RecyclerView scrolledTo(Activity activity, String title) throws InterruptedException {
        View label = findText(activity.getWindow().getDecorView(), title);
        for (View v = label; v.getParent() instanceof View; v = (View) v.getParent())
            if (v.getParent() instanceof RecyclerView) {
                ((RecyclerView) v.getParent()).scrollBy(0, v.getTop());
                break;
            }
        waitFor(activity, () -> listUnder(activity.getWindow().getDecorView(), title).getChildCount() > 0);
        return listUnder(activity.getWindow().getDecorView(), title);
    }

    /** The page of the given class with a view, or null. */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (page.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    /** Whether the two views cover some of the same place on the screen. */
    static boolean overlap(View one, View other) {
        int[] a = new int[2], b = new int[2];
        one.getLocationOnScreen(a);
        other.getLocationOnScreen(b);
        return new Rect(a[0], a[1], a[0] + one.getWidth(), a[1] + one.getHeight())
                .intersect(b[0], b[1], b[0] + other.getWidth(), b[1] + other.getHeight());
    }

    /** The fragment shown last in the activity. */
    static Fragment current(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    private static View findDescribed(View view, String description) {
        if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findDescribed(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        return null;
    }

}
