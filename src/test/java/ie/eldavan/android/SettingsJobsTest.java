package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.station;
import static ie.eldavan.android.StartIeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.renvolia.framework.player.PacedShadowAudioTrack;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.didomi.sdk.Didomi;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.activity.easymode.RPEasyModeActivity;
import uk.co.eldavan.base.controller.activity.sleeptimer.RPSleepTimerActivity;
import uk.co.eldavan.base.databinding.ActivityRpeasyModeBinding;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The jobs of the settings, data management, easy-mode and sleep-timer screens and the debug menu,
 * from the ie program's start against the local feed server: a settings switch stores the setting
 * the player reads; resetting the app forgets the user's favourites and settings; easy mode, opened
 * from its settings row, has the favourite stations for buttons, and a tap on one plays it; the
 * sleep timer, opened from its row, stops the playing station when due, and "Off" cancels it; a
 * shake opens the debug menu. The page's rows show their texts, in dark mode in the page's colours.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PacedShadowAudioTrack.class,
        instrumentedPackages = {"com.google.android.exoplayer2.audio"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    @Test
    public void highQualitySwitchStoresTheSettingThePlayerReads() throws Exception {
        View screen = settingsPage();
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        boolean before = app.isUsingHQAlways();

        find((View) findText(screen, "High quality streaming").getParent(), SwitchCompat.class).performClick();

        // what the playback manager asks when it picks a station's stream
        assertEquals(!before, app.isUsingHQAlways());
    }

    @Test
    public void startPassesTheConsentPlatformAndThePrivacyRowShows() throws Exception {
        View screen = settingsPage();

        // the start waited for the consent platform, which needs no consent here
        assertTrue(Didomi.getInstance().isReady());
        assertTrue(findText(screen, "Privacy").isShown());
        // the rows' texts are laid out with room to be drawn
        assertTrue(findText(screen, "Privacy").getWidth() > 0);
        assertTrue(findText(screen, "Your data").getWidth() > 0);
    }

    @Test
    public void darkModeRowsTakeThePageColours() throws Exception {
        RuntimeEnvironment.setQualifiers("+night");
        View screen = settingsPage();

        int bound = ((TextView) findText(screen, "High quality streaming")).getCurrentTextColor();
        assertEquals(Color.WHITE, bound);
        for (String row : List.of("Sleep timer", "Alarm", "Easy mode"))
            assertEquals(row, bound, ((TextView) findText(screen, row)).getCurrentTextColor());
    }

    @Test
    public void resetForgetsTheFavouritesAndSettings() throws Exception {
        View screen = settingsPage();
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Harbour Talk"));
        app.setUseHQAlways(true);

        clickable(findText(screen, "Your data")).performClick();
        runUntil(() -> findText(screen, "Reset app") != null);
        findText(screen, "Reset app").performClick();

        assertTrue(app.getFavouriteStations().isEmpty());
        assertFalse(station("Harbour Talk").isFavourite());
        assertFalse(app.isUsingHQAlways());
    }

    @Test
    public void easyModeButtonsAreTheFavouriteStationsAndPlayThem() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        HomeJobsTest.bindPlayerServices(app);
        View settings = settingsPage();
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Harbour Talk"));
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Marina Rock"));

        // the settings page's easy mode row
        clickable(findText(settings, "Easy mode")).performClick();
        Activity easyMode = opened(app, RPEasyModeActivity.class);

        // the favourites fill the first of the six buttons, in the user's order; the rest offer to add one
        List<Services.Service> favourites = app.getFavouriteStations();
        List<String> texts = new ArrayList<>();
        collectTexts(easyMode.getWindow().getDecorView(), texts);
        assertEquals(texts.toString(), 6 - Math.min(6, favourites.size()), Collections.frequency(texts, "Add a station"));
        ActivityRpeasyModeBinding binding = DataBindingUtil.getBinding(((ViewGroup) easyMode.findViewById(android.R.id.content)).getChildAt(0));
        assertSame(favourites.get(0), binding.btnServiceOne.getService());
        assertSame(favourites.get(1), binding.btnServiceTwo.getService());

        // a tap on a button plays its station
        binding.btnServiceTwo.getRoot().performClick();
        runUntil(() -> app.getPlayerState() == PlayerState.BUFFERING || app.getPlayerState() == PlayerState.PLAYING);
        assertEquals(favourites.get(1).getLiveServiceId(), app.getCurrentService().getLiveServiceId());
        RPPlaybackManager.getInstance(app).stopServicePlayback();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sleepTimerStopsThePlayingStationWhenDueAndOffCancelsIt() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        HomeJobsTest.bindPlayerServices(app);
        View settings = settingsPage();
        station("Harbour Talk").play(RPPlaybackManager.getInstance(app), RPAnalyticsManager.Origin.UNKNOWN.label);
        runUntil(() -> app.getPlayerState() == PlayerState.PLAYING);

        // the settings page's sleep timer row
        clickable(findText(settings, "Sleep timer")).performClick();
        Activity sleepTimer = opened(app, RPSleepTimerActivity.class);
        View screen = sleepTimer.getWindow().getDecorView();

        findText(screen, "15 minutes").performClick();
        assertEquals(900, (int) app.getSleepTimerSecondsTotal().get());
        findText(screen, "Off").performClick();
        assertEquals(0, (int) app.getSleepTimerSecondsTotal().get());

        // set again, the timer stops the station when it is due, and not before
        findText(screen, "15 minutes").performClick();
        // (the fake clock's jump starves the player of audio, whose buffering timeout may then stop
        // it, so "not before" is told by the timer still standing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(899));
        assertEquals(900, (int) app.getSleepTimerSecondsTotal().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        runUntil(() -> app.getPlayerState() != PlayerState.PLAYING && app.getPlayerState() != PlayerState.BUFFERING);
        assertEquals(0, (int) app.getSleepTimerSecondsTotal().get());

        // the close button
        described(screen, "Close").performClick();
        assertTrue(sleepTimer.isFinishing());
    }

    @Test
    public void shakeOpensTheDebugMenu() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        FragmentActivity home = (FragmentActivity) launchHome();

        // two jolts of about 3 g, far enough apart to count as two shakes
        for (int shake = 0; shake < 2; shake++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{30f, 0f, 0f}).build(), accelerometer);
            Thread.sleep(400);
        }
        runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("debug_dialog") != null);
        DialogFragment menu = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("debug_dialog");
        runUntil(() -> menu.getDialog() != null && menu.getDialog().isShowing());
        List<String> texts = texts(menu.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Send bug report") && texts.contains("Log in as tester"));
    }

    /** The activity that a tap started, as Android starts it. */
    private static Activity opened(RPMainApplication app, Class<? extends Activity> type) {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** The settings page, opened from the home screen's settings button. */
    static View settingsPage() throws Exception {
        Activity home = launchHome();
        View screen = home.getWindow().getDecorView();
        runUntil(() -> described(screen, "Settings") != null
                && ((RPMainApplication) RuntimeEnvironment.getApplication()).isAppInitialised());
        described(screen, "Settings").performClick();
        runUntil(() -> findText(screen, "High quality streaming") != null);
        // the home's cast tooltip went with the home
        assertNull(findText(screen, "Cast your radio"));
        // the page's bindings, switches' listeners among them, are set on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    private static View described(View view, String description) {
        if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        return null;
    }

}
