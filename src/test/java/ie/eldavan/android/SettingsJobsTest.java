package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.station;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.player.PacedShadowAudioTrack;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.activity.easymode.RPEasyModeActivity;
import uk.co.eldavan.base.databinding.ActivityRpeasyModeBinding;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The jobs of the settings, data management and easy-mode screens, from the ie program's start
 * against the local feed server: a settings switch stores the setting the player reads; resetting
 * the app forgets the user's favourites and settings; easy mode's buttons are the favourite
 * stations, and a tap on one plays it.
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
        launchHome();
        runUntil(app::isAppInitialised);
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Harbour Talk"));
        RPUserInfoManager.getInstance(app).addFavouriteStation(station("Marina Rock"));

        Activity easyMode = Robolectric.buildActivity(RPEasyModeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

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

    /** The settings page, opened from the home screen's settings button. */
    private static View settingsPage() throws Exception {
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
