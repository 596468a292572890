/*
 * Runs TestApp end to end under Robolectric. setUp serves a generated WAV from a local
 * com.sun.net.httpserver server, creates the streaming and on-demand services, hands their binders
 * to the application's bindService intents, and collects audio events. Each test starts playback
 * through the application and steps the main looper and the ExoPlayer playback threads in 10 ms
 * slices of fake time until PLAYING is reported. PacedShadowAudioTrack makes the reported position
 * follow the clock. A media-session pause stops a live stream, while the on-demand toggle only
 * pauses.
 */
package com.renvolia.framework.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.MediaSessionHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Live and on-demand playback through the application and its services, of a short WAV served on
 * 127.0.0.1, until the players report PLAYING and the position moves with the clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class, shadows = PacedShadowAudioTrack.class,
        instrumentedPackages = {"com.google.android.exoplayer2.audio"})
public class PlaybackTest {

    private TestApp app;
    private HttpServer server;
    private String url;
    // AudioEvents from the application's listener, in the order they arrive; hasEvent scans them
    // for the states passed through during start-up.
    private final List<AudioEvent> events = new ArrayList<>();

    /** 3 s of a 440 Hz tone, 16-bit mono at 44.1 kHz. */
    private static byte[] wav() {
        // 3 s at 44100 samples per second is 132300 samples of 2 bytes each, after a 44-byte
        // header.
        int rate = 44100, samples = rate * 3;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // In standard WAV layout, the RIFF size is the file length minus 8. The 16-byte fmt chunk
        // gives PCM, one channel, the rate, a byte rate of rate*2, a block align of 2 and 16 bits,
        // and then the data chunk's length follows.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        // An amplitude of 8000 keeps every sample well inside the 16-bit range, so the cast to
        // short never wraps.
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    @Before
    public void setUp() throws Exception {
        app = (TestApp) RuntimeEnvironment.getApplication();
        byte[] data = wav();
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tone.wav", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "audio/wav");
            exchange.sendResponseHeaders(200, data.length);
            // The exact body length is declared in the headers, and closing the stream ends the
            // exchange.
            try (OutputStream out = exchange.getResponseBody()) { out.write(data); }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tone.wav";

        // the services the application binds: Robolectric hands it their binders
        StreamingService streaming = Robolectric.buildService(StreamingService.class).create().get();
        OnDemandService onDemand = Robolectric.buildService(OnDemandService.class).create().get();
        // With these registrations, bindService on these intents connects the application to the
        // two instances created above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StreamingService.class),
                new ComponentName(app, StreamingService.class), streaming.onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, OnDemandService.class),
                new ComponentName(app, OnDemandService.class), onDemand.onBind(null));
        app.addAudioEventListener(events::add);
    }

    @After
    public void tearDown() {
        // One step after exit lets the shutdown work queued on the loopers run before the server
        // stops.
        app.exit();
        step();
        server.stop(0);
    }

    @Test
    public void liveStreamPlays() {
        // The same URL is passed to both URL arguments, and the last argument is the MIME type the
        // server sends.
        app.initStream("Test FM", "A tone", url, url, true, true, null, "audio/wav");
        app.startStreaming();
        // runUntil limits this wait to 30 s of wall time, not fake time.
        runUntil(() -> app.getPlayerState() == PlayerState.PLAYING && app.isPlaying());
        assertTrue(hasEvent(PlayerState.BUFFERING));
        assertTrue(hasEvent(PlayerState.PLAYING));

        long position = app.streamingServiceBinder.getPosition();
        runFor(1000);
        // After 1000 ms of fake time, the position must have grown by 1000 ms, give or take 100
        // ms.
        assertEquals(position + 1000, app.streamingServiceBinder.getPosition(), 100);

        // the media session's pause (from a remote control or the car) stops a live stream
        MediaSessionHandler.getInstance(app).onPause();
        // A single step runs the pause that the media session queued.
        step();
        assertEquals(PlayerState.STOPPED, app.getPlayerState());
    }

    @Test
    public void onDemandItemPlaysFromItsStartPosition() {
        ArrayList<OnDemandItem> playlist = new ArrayList<>();
        playlist.add(new OnDemandItem("Episode", "A tone", url, null, "audio/wav"));
        app.initOnDemand(playlist, 0, false);
        // Starting 1000 ms in means the position is at least that once playback is running.
        app.startOnDemand(1000);
        runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING && app.isOnDemandPlaying());
        assertTrue(app.onDemandServiceBinder.getPosition() >= 1000);
        // The tone lasts 3 s, so the duration must be within 10 ms of 3000.
        assertEquals(3000, app.onDemandServiceBinder.getDuration(), 10);

        // For on-demand playback the same toggle pauses rather than stops, unlike the live
        // stream's pause.
        app.pauseResumeOnDemand();
        step();
        assertTrue(app.isOnDemandPaused());
        assertEquals(PlayerState.PAUSED, app.getOnDemandState());
    }

    private boolean hasEvent(PlayerState state) {
        for (AudioEvent event : events) if (event.state == state) return true;
        return false;
    }

    /** 10 ms of fake time, then everything due on the player threads and the main thread. */
    private static void step() {
        // The fake clock moves 10 ms first, so timed work and the paced audio head advance. Then
        // each live ExoPlayer playback thread's looper runs what is due, and the main looper runs
        // again for any callbacks those tasks posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads are matched by name on every step, so a playback thread created after an
            // earlier step is still found.
            if (thread instanceof HandlerThread && thread.getName().equals("ExoPlayer:Playback") && thread.isAlive()) {
                Looper looper = ((HandlerThread) thread).getLooper();
                if (looper != null) shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void runUntil(BooleanSupplier condition) {
        // The limit is in wall time because every step also moves the fake clock; a condition that
        // is never met fails after 30 s.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            step();
        }
    }

    private static void runFor(long ms) {
        // This is fake time, and each step adds 10 ms, so 1000 ms takes about 100 steps.
        long end = SystemClock.elapsedRealtime() + ms;
        while (SystemClock.elapsedRealtime() < end) step();
    }
}
