package ie.eldavan.android;

import static ie.eldavan.android.HomeJobsTest.current;
import static ie.eldavan.android.HomeJobsTest.scrolledTo;
import static ie.eldavan.android.HomeJobsTest.waitFor;
import static ie.eldavan.android.StartIeTest.clickable;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.findText;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.screenshot;
import static ie.eldavan.android.StartIeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.framework.player.PacedShadowAudioTrack;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.fragment.station.RPStationFragment;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * DAB, from the ie program's start on a phone model the config lists as DAB-capable, with the
 * tuner receiving two stations (Tonal FM and Harbour Talk): a received station plays over DAB and
 * its page says so; when its signal drops it goes on over IP after the bad checks and the page no
 * longer says so; a station the tuner does not receive plays over IP.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PacedShadowAudioTrack.class,
        instrumentedPackages = {"com.google.android.exoplayer2.audio"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DabJobsTest {

    @After
    public void stopPlayback() {
        RPPlaybackManager.getInstance(RPMainApplication.getInstance()).stopServicePlayback();
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("dabtuner.services");
        System.clearProperty("dabtuner.signalQuality");
    }

    @Test
    public void receivedStationPlaysOverDabUntilItsSignalDrops() throws Exception {
        System.setProperty("dabtuner.services", "ce1.c181.c0d1.0,ce1.c181.c0d2.0");
        ShadowBuild.setModel("DAB-PHONE-1");
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        HomeJobsTest.bindPlayerServices(app);
        FragmentActivity home = (FragmentActivity) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0 && app.isAppInitialised());
        // the tuner scans again each scan cycle; this one finds the stations the app now lists
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));

        View page = playFromAllStations(home, "Harbour Talk");
        waitFor(home, () -> app.isDabPlaying() && texts(page).contains("Listening on DAB"));
        // the label is clear of the station's name
        assertFalse(HomeJobsTest.overlap(findText(page, "Listening on DAB"), findText(page, "Harbour Talk")));
        assertFalse(app.isPlaying());
        // the player state the playbar follows
        assertEquals(PlayerState.PLAYING, RPPlaybackManager.getInstance(app).getCurrentState());
        screenshot(home, "ie-dab");

        // the signal drops: after the bad checks it goes on over IP, and the page no longer tells of DAB
        System.setProperty("dabtuner.signalQuality", "0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        runUntil(() -> app.getPlayerState() == PlayerState.BUFFERING || app.getPlayerState() == PlayerState.PLAYING);
        waitFor(home, () -> !texts(page).contains("Listening on DAB"));
        assertFalse(app.isDabPlaying());
        assertEquals("Harbour Talk", app.getCurrentService().getServiceName());

        // a station the tuner does not receive, though the broadcast feed gives it a DAB bearer
        System.clearProperty("dabtuner.signalQuality");
        home.getOnBackPressedDispatcher().onBackPressed();
        playFromAllStations(home, "Quayside Sport");
        runUntil(() -> "Quayside Sport".equals(app.getCurrentService().getServiceName())
                && (app.getPlayerState() == PlayerState.BUFFERING || app.getPlayerState() == PlayerState.PLAYING));
        assertFalse(app.isDabPlaying());
    }

    /** Opens the station from the home's list of all stations and taps its page's play button; the page. */
    private static View playFromAllStations(FragmentActivity home, String name) throws Exception {
        find(home.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(0);
        waitFor(home, () -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);
        RecyclerView list = scrolledTo(home, "All stations");
        View item = null;
        for (int i = 0; i < list.getChildCount() && item == null; i++)
            if (texts(list.getChildAt(i)).contains(name)) item = list.getChildAt(i);
        assertTrue(texts(list).toString(), item != null);
        clickable(item).performClick();
        waitFor(home, () -> current(home) instanceof RPStationFragment && texts(current(home).getView()).contains(name));
        View page = current(home).getView();
        page.findViewById(uk.co.eldavan.base.R.id.fab).performClick();
        return page;
    }
}
