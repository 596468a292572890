/*
 * Checks two network side effects of the ie app against the local feed server. The first is the
 * playback metrics, read back from the server's record of POSTs. The second is an episode
 * download, whose transfer the test carries out itself in place of the system's download manager.
 * Both tests reset the player singletons and bind the ie player services first, and the download
 * test also clears the series and services singletons. posted() reads the server's records through
 * the system class loader, while list() finds a page's RecyclerView once its fragment has a view.
 */
package ie.eldavan.android;

import static ie.eldavan.android.StartIeTest.collectTexts;
import static ie.eldavan.android.StartIeTest.itemsUnder;
import static ie.eldavan.android.StartIeTest.launchHome;
import static ie.eldavan.android.StartIeTest.runUntil;
import static ie.eldavan.android.StartIeTest.find;
import static ie.eldavan.android.StartIeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolia.framework.download.DownloadService;
import com.renvolia.framework.player.PacedShadowAudioTrack;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.controller.activity.RPActivity;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragment;
import uk.co.eldavan.base.controller.fragment.show.RPShowFragment;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.series.RPSeriesManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.view.RPDownloadButtonView;
import uk.co.eldavan.stubserver.FeedServer;
import uk.co.eldavan.stubserver.FeedServerRunner;

/**
 * The listening records and the downloads, from the ie program's start against the local feed
 * server: a station played posts its listening log and stream start, and stopped its stream stop;
 * an episode's download button on its show's page downloads it, and it is then on the downloads page.
 */
@RunWith(FeedServerRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PacedShadowAudioTrack.class,
        instrumentedPackages = {"com.google.android.exoplayer2.audio"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsJobsTest {

    @After
    public void stopPlayback() {
        // Stops playback so no stream or metrics post from this test reaches the next one.
        RPPlaybackManager.getInstance(RPMainApplication.getInstance()).stopServicePlayback();
        // Runs the queued main-looper work, including the stop's callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playedStationPostsItsStreamStartAndStop() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        HomeJobsTest.bindPlayerServices(app);
        RPActivity<?, ?> home = (RPActivity<?, ?>) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        // The first live station; every record checked below must carry its id.
        Services.Service station = app.getLiveServices().get(0);
        station.play(RPPlaybackManager.getInstance(app), null);
        // The posts are sent asynchronously, so the test waits for the stream start; the live log
        // is then read as already posted.
        runUntil(() -> !posted("metrics/stream/start", "body").isEmpty());
        // The guid entry is cut out so only the rpId is compared; a query recorded as {guid=abc,
        // rpId=349} becomes {rpId=349}.
        assertEquals("{rpId=" + station.id + "}", posted("api/v3/log/live", "query").get(0).replaceAll("guid=[^,]*, ", ""));
        JSONObject start = new JSONObject(posted("metrics/stream/start", "body").get(0));
        assertEquals(station.id, start.getString("rpId"));

        // Stopping is what sends the stream stop.
        RPPlaybackManager.getInstance(app).stopServicePlayback();
        runUntil(() -> !posted("metrics/stream/stop", "body").isEmpty());
        JSONObject stop = new JSONObject(posted("metrics/stream/stop", "body").get(0));
        assertEquals(station.id, stop.getString("rpId"));
        // An equal sessionId ties the stop to the same playback session as the start.
        assertEquals(start.getString("sessionId"), stop.getString("sessionId"));
    }

    @Test
    public void episodeDownloadedFromItsShowsPageIsOnTheDownloadsPage() throws Exception {
        RPMainApplication app = (RPMainApplication) RuntimeEnvironment.getApplication();
        // a phone on WiFi with its storage in; Robolectric's is on mobile data without
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An active, connected WiFi network, as the comment above describes.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HomeJobsTest.bindPlayerServices(app);
        // nor the episodes an earlier test's app had from its server
        for (Class<?> kept : List.of(RPSeriesManager.class, Services.class)) {
            // Clears each class's static instance field so that nothing held from an earlier test
            // remains.
            Field instance = kept.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        RPActivity<?, ?> home = (RPActivity<?, ?>) launchHome();
        runUntil(() -> itemsUnder(home.getWindow().getDecorView(), "All stations") > 0);

        // a podcast's page, whose episodes are MP3s; the first episode's download button
        runUntil(() -> !app.getRecommendedOnDemand().isEmpty());
        // Only the show named Curious Minds is opened; if no show has that name, the wait below
        // times out.
        for (Services.Service show : app.getRecommendedOnDemand())
            if (show.getServiceName().equals("Curious Minds")) home.loadShowPage(show, false);
        runUntil(() -> list(home, RPShowFragment.class) != null && list(home, RPShowFragment.class).getChildCount() > 0);
        // The first episode row, whose texts are compared with the download's title later.
        View episode = list(home, RPShowFragment.class).getChildAt(0);
        ((View) find(episode, RPDownloadButtonView.class).getParent()).performClick();

        // Android creates the download service the app binds, and its download manager fetches
        // the file the app enqueued; Robolectric does neither
        shadowOf(Looper.getMainLooper()).idle();
        // Drains each service start the app requested; only intents with an action that name
        // DownloadService are built, created and bound.
        for (Intent bind; (bind = shadowOf(app).getNextStartedService()) != null; )
            if (bind.getAction() != null && bind.getComponent().getClassName().equals(DownloadService.class.getName()))
                Robolectric.buildService(DownloadService.class, bind).create().bind();
        DownloadManager system = app.getSystemService(DownloadManager.class);
        // Exactly one enqueued request is expected, the episode's.
        runUntil(() -> shadowOf(system).getRequestCount() == 1);
        Cursor enqueued = system.query(new DownloadManager.Query());
        enqueued.moveToFirst();
        // Reads the first row's id from the download manager's query and takes the shadow of the
        // request with that id.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(system).getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID))));
        // The status is set to running, the file is fetched from the request's URI and written to
        // its destination, and the status is then set to successful, which matches the order a
        // real download goes through.
        request.setStatus(DownloadManager.STATUS_RUNNING);
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, new File(request.getDestination().getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // the downloads page lists the episode
        runUntil(() -> !app.getDownloads().isEmpty());
        // The first download's title must be among the texts of the episode row that was tapped.
        String title = app.getDownloads().get(0).getServiceName();
        assertTrue(title, texts(episode).contains(title));
        home.loadMorePage(app.getDownloadsSection(), (Services.Service) null);
        // The downloads page lists entries as they load, so the test waits until the title is
        // shown.
        runUntil(() -> list(home, RPMoreFragment.class) != null && texts(list(home, RPMoreFragment.class)).contains(title));
    }

    /** The list of the page of the given class, once shown. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> page) {
        // Returns the first fragment of the given class that has a view, or null, so callers can
        // keep retrying it inside runUntil.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (page.isInstance(f) && f.getView() != null) return find(f.getView(), RecyclerView.class);
        return null;
    }

    /**
     * The given part ("query" or "body") of each POST to the path, in FeedServer.received() of the
     * server the runner started: Robolectric loads the test's own copy of the class, which runs none.
     */
    private static List<String> posted(String path, String part) {
        try {
            // The classes are loaded through the system class loader so that the reads reach the
            // FeedServer that is running and not the sandbox's copy.
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass(FeedServer.class.getName());
            Class<?> received = ClassLoader.getSystemClassLoader().loadClass(FeedServer.Received.class.getName());
            Field pathField = received.getField("path"), partField = received.getField(part);
            List<String> parts = new ArrayList<>();
            // Keeps the part of each received POST whose path matches, in the server's recorded
            // order; String.valueOf turns a missing part into "null".
            for (Object post : (List<?>) server.getMethod("received").invoke(null))
                if (path.equals(pathField.get(post))) parts.add(String.valueOf(partField.get(post)));
            return parts;
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test as an assertion error.
            throw new AssertionError(e);
        }
    }
}
