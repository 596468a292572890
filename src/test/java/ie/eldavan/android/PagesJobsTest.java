/*
 * Exercises the ie program's secondary pages against the local feed server: each test starts from
 * the home activity, asks it to open a page through its own methods, then polls the view tree with
 * runUntil until the page's content appears. The private helpers at the bottom find the shown
 * fragment of a class, its RecyclerView, the last visible view with an id, or a live station by
 * name, and waitFor turns a timeout into a failure that lists the screen's texts. State that
 * outlives a single test in this run, namely a favourite, the reminders singleton and the learnt
 * form factor, is reset inside the tests that depend on it.
 */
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.CompoundButton;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.az.RPAZFragment;
import uk.co.eldavan.base.controller.fragment.covid19.RPCovid19Fragment;
import uk.co.eldavan.base.controller.fragment.episode.RPEpisodeFragment;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragment;
import uk.co.eldavan.base.controller.fragment.moremenu.MoreMenuSheetDialogFragment;
import uk.co.eldavan.base.controller.fragment.show.RPShowFragment;
import uk.co.eldavan.base.controller.fragment.station.schedule.RPStationScheduleFragment;
import uk.co.eldavan.base.controller.fragment.wwd.RPWrongWayDriverSettingsFragment;
import uk.co.eldavan.base.databinding.PlayableItemStyleStationScheduleItemBinding;
import uk.co.eldavan.base.manager.devices.RPDevicesManager;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;
import uk.co.eldavan.base.manager.showreminders.ShowRemindersManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.receiver.ShowReminderReceiver;
import uk.co.eldavan.base.tv.activity.RPTVHomeActivity;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The jobs of the app's other pages as a user does them, from the ie program's start against the
 * local feed server: the A-Z and category lists, the favourites page and the more menu, a
 * station's schedule and its reminders, an episode's page, the COVID-19 page, the wrong-way-driver
 * setting and the TV home.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesJobsTest {

    @Test
    public void azPageListsEveryStationUnderItsLetter() throws Exception {
        RPActivity<?, ?> home = startedHome();
        home.loadAZPage(RPSection.SectionType.A_Z_STATIONS, "A");
        // The page is opened at letter A, and the wait lasts until the A-Z fragment has a view
        // holding a RecyclerView.
        waitFor(home, () -> list(shown(home, RPAZFragment.class)) != null);

        List<String> names = new ArrayList<>();
        for (Services.Service station : RPMainApplication.getInstance().getLiveServices()) names.add(station.getServiceName());
        // The texts are gathered while scrolling the whole list, so stations below the first
        // screen are counted, each once and in first-seen order.
        List<String> listed = new ArrayList<>(scrolledTexts(list(shown(home, RPAZFragment.class))));
        // The letter headings A and T must be among the texts; retainAll then drops the headings
        // and any other text that is not a live station name, leaving only the station rows.
        assertTrue(listed.toString(), listed.contains("A") && listed.contains("T"));
        listed.retainAll(names);
        // Twelve station rows are expected, the same count the TV test waits for under All
        // stations.
        assertEquals(12, listed.size());
        // in the order of the whole names, also where they share a first letter (Marina Rock, Meridian Classical)
        for (int i = 1; i < listed.size(); i++)
            assertTrue(listed.toString(), listed.get(i - 1).compareToIgnoreCase(listed.get(i)) < 0);
    }

    @Test
    public void aCategoryOfTheShowsTabOpensItsOnDemandList() throws Exception {
        RPActivity<?, ?> home = startedHome();
        clickable(findText(decor(home), "Shows")).performClick();
        // The last clause waits until clickable resolves the History text to a view other than the
        // text itself, so the tap below reaches a clickable row.
        waitFor(home, () -> itemsUnder(decor(home), "Categories") > 0 && findText(decor(home), "History") != null
                && clickable(findText(decor(home), "History")) != findText(decor(home), "History"));
        assertEquals(5, itemsUnder(decor(home), "Categories"));

        clickable(findText(decor(home), "History")).performClick();
        waitFor(home, () -> texts(list(shown(home, RPAZFragment.class))).contains("The Lighthouse Keepers"));
        // The series asserted absent must be kept out of this category's list, so the list is not
        // the full on-demand catalogue.
        assertFalse(texts(list(shown(home, RPAZFragment.class))).contains("Matchday"));
    }

    @Test
    public void favouriteStationsPageListsTheUsersFavourites() throws Exception {
        RPActivity<?, ?> home = startedHome();
        RPMainApplication app = RPMainApplication.getInstance();
        // The two favourites are added through the manager directly, not through the UI; the page
        // is then loaded from the home's favourite stations section with a null service.
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Treaty Sport"));
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Harbour Talk"));

        home.loadMorePage(app.getHomeSections().get(RPSection.SectionType.FAVOURITE_STATIONS), (Services.Service) null);
        // Harbour Talk, the second favourite added, is awaited; the page is then read once and
        // checked for the first and for a station that was never added.
        waitFor(home, () -> texts(list(shown(home, RPMoreFragment.class))).contains("Harbour Talk"));
        List<String> listed = texts(list(shown(home, RPMoreFragment.class)));
        assertTrue(listed.toString(), listed.contains("Treaty Sport") && !listed.contains("Tonal FM"));
    }

    @Test
    public void moreMenuAddsTheStationToTheFavourites() throws Exception {
        RPActivity<?, ?> home = startedHome();
        // not a favourite yet, whatever an earlier test of this run made it
        RPUserInfoManager.getInstance(RPMainApplication.getInstance()).deleteFavouriteStation(station("Marina Rock"));
        home.showMore(station("Marina Rock"), RPSection.SectionType.A_Z_STATIONS);
        waitFor(home, () -> shown(home, MoreMenuSheetDialogFragment.class) != null);
        View menu = shown(home, MoreMenuSheetDialogFragment.class).getView();
        // The menu must show the station's name and the Share with and Schedule entries before the
        // favourite is added.
        assertTrue(texts(menu).toString(), texts(menu).containsAll(Arrays.asList("Marina Rock", "Share with", "Schedule")));

        clickable(findText(menu, "Add to favourites")).performClick();
        // The entry's label flips to Remove from favourites once the click has been handled, so it
        // is polled rather than read after one looper pass.
        runUntil(() -> findText(menu, "Remove from favourites") != null);
        // The lookup by name returns the same live service object the menu was opened with.
        assertTrue(RPUserInfoManager.getInstance(RPMainApplication.getInstance()).getFavouriteStations().contains(station("Marina Rock")));
    }

    @Test
    public void stationScheduleListsTheDayAndSetsAReminder() throws Exception {
        RPActivity<?, ?> home = startedHome();
        home.showStationSchedule(station("Harbour Talk"));
        waitFor(home, () -> shown(home, RPStationScheduleFragment.class) != null
                && texts(shown(home, RPStationScheduleFragment.class).getView()).contains("Morning Talk")
                && lastShown(shown(home, RPStationScheduleFragment.class).getView(), R.id.btnReminder) != null);

        View reminder = lastShown(shown(home, RPStationScheduleFragment.class).getView(), R.id.btnReminder);
        // The programme id comes from the data binding of the last visible reminder button, the
        // same view the click below acts on.
        String programme = ((PlayableItemStyleStationScheduleItemBinding) DataBindingUtil.findBinding(reminder)).getViewModel().playableItemVM.service.id;
        // as in a new process, the reminders manager starts with this run's app (Robolectric keeps
        // the singletons of the tests before, with their app)
        Field kept = ShowRemindersManager.class.getDeclaredField("instance");
        kept.setAccessible(true);
        // Clearing the private static instance field by reflection makes getInstance build a new
        // manager for the current application; init is called on it before the first hasReminder
        // query.
        kept.set(null, null);
        ShowRemindersManager reminders = ShowRemindersManager.getInstance(RPMainApplication.getInstance());
        reminders.init();
        assertFalse(reminders.hasReminder(programme));
        reminder.performClick();
        assertTrue(reminders.hasReminder(programme));

        // the reminder's alarm goes off: a notification on the reminders channel, and the reminder is done
        RPMainApplication app = RPMainApplication.getInstance();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Intent fired = null;
        // The alarm kept is the one whose saved PendingIntent targets ShowReminderReceiver; if
        // several match the last one wins, and if none does, fired stays null.
        for (ShadowAlarmManager.ScheduledAlarm scheduled : alarms.getScheduledAlarms())
            if (ShowReminderReceiver.class.getName().equals(shadowOf(scheduled.operation).getSavedIntent().getComponent().getClassName()))
                fired = shadowOf(scheduled.operation).getSavedIntent();
        // The receiver is called directly with the saved intent, as the alarm would deliver it,
        // and its notification is then looked up by the receiver's notification id.
        new ShowReminderReceiver().onReceive(app, fired);
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(ShowReminderReceiver.NOTIFICATION_ID);
        assertEquals(RPNotificationManager.CHANNEL_REMINDERS, posted.getChannelId());
        // After the reminder has fired no alarm remains scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // the schedule opened again shows it unset
        home.getOnBackPressedDispatcher().onBackPressed();
        // Going back and reopening the schedule binds the rows afresh, so the same programme's
        // reminderSet shows the reminder's state after it fired.
        home.showStationSchedule(station("Harbour Talk"));
        waitFor(home, () -> shown(home, RPStationScheduleFragment.class) != null
                && lastShown(shown(home, RPStationScheduleFragment.class).getView(), R.id.btnReminder) != null);
        View again = lastShown(shown(home, RPStationScheduleFragment.class).getView(), R.id.btnReminder);
        PlayableItemStyleStationScheduleItemBinding item = DataBindingUtil.findBinding(again);
        assertEquals(programme, item.getViewModel().playableItemVM.service.id);
        assertFalse(item.getViewModel().reminderSet);
    }

    @Test
    public void episodePageShowsTheEpisodeChosenOnItsSeries() throws Exception {
        RPActivity<?, ?> home = startedHome();
        RPMainApplication app = RPMainApplication.getInstance();
        runUntil(() -> !app.getRecommendedOnDemand().isEmpty());
        // The wait above guarantees the recommended list has an entry before index 0 is read.
        home.loadShowPage(app.getRecommendedOnDemand().get(0), false);
        String series = app.getRecommendedOnDemand().get(0).getServiceName();
        waitFor(home, () -> episodeTitle(home, series) != null);

        // The title is the first list text that starts with the series' name and a space: for
        // series "Foo", "Foo Bar" matches but "Foobar" does not.
        String episode = episodeTitle(home, series);
        clickable(findText(list(shown(home, RPShowFragment.class)), episode)).performClick();
        waitFor(home, () -> shown(home, RPEpisodeFragment.class) != null
                && texts(shown(home, RPEpisodeFragment.class).getView()).contains(episode));
    }

    @Test
    public void covid19PageShowsTheFeedsStationsAndSeries() throws Exception {
        RPActivity<?, ?> home = startedHome();
        home.showCovid19Page();
        // Exactly three stations must be under the news stations heading before its texts are
        // checked; the updates section is then awaited on its own.
        waitFor(home, () -> shown(home, RPCovid19Fragment.class) != null
                && itemsUnder(shown(home, RPCovid19Fragment.class).getView(), "COVID-19 news stations") == 3);
        assertTrue(texts(shown(home, RPCovid19Fragment.class).getView()).contains("Harbour Talk"));
        waitFor(home, () -> itemsUnder(shown(home, RPCovid19Fragment.class).getView(), "COVID-19 updates") > 0);
    }

    @Test
    public void wrongWayDriverSwitchTurnsTheWarningsOn() throws Exception {
        RPActivity<?, ?> home = startedHome();
        RPMainApplication app = RPMainApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The location manager is told to re-read the permission status after the grant, so the
        // settings page opens with location already allowed.
        RPLocationManager.getInstance(app).updateLocationPermissionStatus();
        // The setting must start off, so that the switch's single click below is what turns it on.
        assertFalse(RPUserInfoManager.getInstance(app).isWrongWayDriverEnabled());
        home.showWrongWayDriverPage();
        waitFor(home, () -> shown(home, RPWrongWayDriverSettingsFragment.class) != null);

        // The first CompoundButton under the page is the switch that is tapped.
        find(shown(home, RPWrongWayDriverSettingsFragment.class).getView(), CompoundButton.class).performClick();
        // what the manager reads, less the Play Services check, which no service here answers
        assertTrue(RPUserInfoManager.getInstance(app).isWrongWayDriverEnabled());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
    public void tvHomeShowsTheStations() throws Exception {
        // The app starts once per test run, so the form factor it learnt at that start is learnt
        // again, as at a television's start, and given back afterwards.
        RPMainApplication app = RPMainApplication.getInstance();
        UiModeManager uiMode = app.getSystemService(UiModeManager.class);
        // Setting the television mode and rerunning init makes the devices manager learn the TV
        // form factor, so launchHome starts the TV home activity, as asserted.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        RPDevicesManager.getInstance(app).init();
        try {
            Activity home = launchHome();
            assertTrue(home.getClass().getName(), home instanceof RPTVHomeActivity);
            // The TV home must list all twelve stations, the same count the A-Z test finds.
            waitFor(home, () -> itemsUnder(decor(home), "All stations") == 12);
            // the cards show the stations' names, the first of them from A to Z
            waitFor(home, () -> texts(listUnder(decor(home), "All stations")).contains("Atlantic Talk"));
        } finally {
            // The normal mode is restored and learnt again in finally, so later tests start on the
            // phone form factor even when an assertion here fails.
            shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
            RPDevicesManager.getInstance(app).init();
        }
    }

    // helpers

    /** The home screen once its stations are listed. */
    private static RPActivity<?, ?> startedHome() throws Exception {
        Activity home = launchHome();
        // The home is handed back only after its All stations section has items, so every test
        // starts from a loaded feed.
        runUntil(() -> itemsUnder(decor(home), "All stations") > 0);
        return (RPActivity<?, ?>) home;
    }

    /** The page of the given class on top, or null. */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> page) {
        // The first fragment of the class whose view has been created wins; a fragment whose view
        // is not yet created is skipped, so callers can poll.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (page.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    private static RecyclerView list(Fragment page) {
        // A null page gives null, so a caller can pass shown(...) straight in before the page
        // exists.
        return page == null ? null : find(page.getView(), RecyclerView.class);
    }

    /** The last visible view with the id under view, or null. */
    private static View lastShown(View view, int id) {
        // The view itself counts only when visible, but its children are searched whatever its
        // visibility; any match found later in depth-first order replaces an earlier one, so the
        // last child subtree with a match wins.
        View found = view.getId() == id && view.getVisibility() == View.VISIBLE ? view : null;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View below = lastShown(((ViewGroup) view).getChildAt(i), id);
                if (below != null) found = below;
            }
        return found;
    }

    /** The title of an episode the series page lists: the series' name and a date. */
    private static String episodeTitle(FragmentActivity activity, String series) {
        for (String text : texts(list(shown(activity, RPShowFragment.class))))
            if (text.startsWith(series + " ")) return text;
        return null;
    }

    private static Services.Service station(String name) {
        for (Services.Service station : RPMainApplication.getInstance().getLiveServices())
            if (name.equals(station.getServiceName())) return station;
        // A missing station fails the test with its name, instead of a null that breaks later.
        throw new AssertionError("no station " + name);
    }

    /** The texts of a list, top to bottom, scrolling it to its end. */
    private static Set<String> scrolledTexts(RecyclerView list) throws InterruptedException {
        Set<String> seen = new LinkedHashSet<>();
        do {
            seen.addAll(texts(list));
            // Each step scrolls half the list's height, so consecutive reads overlap and no row is
            // skipped; for a 640-pixel list that is 320 pixels a step.
            list.scrollBy(0, list.getHeight() / 2);
            // Idling the main looper lets the scrolled-in rows be bound before the next read.
            shadowOf(Looper.getMainLooper()).idle();
        } while (list.canScrollVertically(1));
        // One more read after the loop takes in the rows shown by the last scroll, which the
        // loop's exit would otherwise leave unread.
        seen.addAll(texts(list));
        return seen;
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** runUntil, telling the texts on the screen when it times out. */
    private static void waitFor(Activity activity, BooleanSupplier condition) throws InterruptedException {
        try {
            runUntil(condition);
        } catch (AssertionError timedOut) {
            // The timeout's own message is replaced by the texts on the screen at that moment,
            // showing which page was actually up.
            throw new AssertionError("timed out on " + texts(decor(activity)));
        }
    }

}
