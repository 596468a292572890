/*
 * Tests the base Feed against a local HttpServer. /feed records each request's method,
 * Authorization header and body, then answers with a numbered body; /broken answers 500 with no
 * body. TextFeed, a minimal Feed subclass, passes the whole response text to its observers. setUp
 * points the cache directory at a temporary folder so cached data does not carry across tests. The
 * tests cover repeated fetching, caching keyed by URL and post data, and failure handling.
 */
package com.renvolia.framework.model.okhttp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** A feed's fetch, cache, refresh and observer rules, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Rule
    public TemporaryFolder cache = new TemporaryFolder();

    private HttpServer server;
    private String base;
    /**
     * Counts responses from /feed; its value numbers each body.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * Copy-on-write because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** Notifies the observers with the body it read. */
    static class TextFeed extends Feed {
        @Override
        public void parseData(InputStream inStream) {
            // setChanged must come first, or java.util.Observable skips the notification.
            setChanged();
            // The \A delimiter makes next() return the whole stream as one token.
            notifyObservers(new Scanner(inStream).useDelimiter("\\A").next());
        }
    }

    @Before
    public void setUp() throws Exception {
        // The cache is pointed at the temporary folder before any feed is created.
        Feed.setCacheDirectory(cache.getRoot());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", exchange -> {
            Scanner request = new Scanner(exchange.getRequestBody()).useDelimiter("\\A");
            // An empty request body yields no token, so it is recorded as an empty string.
            String body = request.hasNext() ? request.next() : "";
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization") + " " + body);
            // incrementAndGet makes the first body "body 1", the second "body 2", and so on.
            byte[] data = ("body " + fetches.incrementAndGet()).getBytes();
            exchange.sendResponseHeaders(200, data.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(data); }
        });
        server.createContext("/broken", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        // Port 0 asks for a free port, which is read back from the server's address.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(List<Object> list, int size) throws InterruptedException {
        // Polls every 20 ms for up to ten seconds; if the wait runs out, the callers' assertions
        // fail.
        long end = System.currentTimeMillis() + 10_000;
        while (list.size() < size && System.currentTimeMillis() < end) Thread.sleep(20);
    }

    @Test
    public void fetchesNotifiesAndRefreshesUntilStopped() throws Exception {
        TextFeed feed = new TextFeed();
        List<Object> notified = new CopyOnWriteArrayList<>();
        feed.addObserver((o, arg) -> notified.add(arg));
        feed.setUrl(base + "/feed");
        // The credentials go out as HTTP Basic authorization; the recorded header is the base64 of
        // user:secret.
        feed.setHTTPAuthorization("user", "secret");
        // Setting post data turns the request into a POST carrying this body.
        feed.setPostData("{\"favourites\":[]}");
        // An interval of 1 lets a second fetch arrive without the feed being started again.
        feed.setUpdateInterval(1);

        feed.startFeed();
        waitFor(notified, 2);
        feed.stopFeed();
        assertEquals("body 1", notified.get(0));
        assertEquals("body 2", notified.get(1));
        assertEquals("POST Basic dXNlcjpzZWNyZXQ= {\"favourites\":[]}", requests.get(0));

        // The pause is longer than the refresh interval, so a refresh still scheduled after
        // stopFeed would push the count past 2.
        Thread.sleep(1500);
        assertEquals(2, fetches.get());
    }

    @Test
    public void theLastFetchIsCachedPerUrl() throws Exception {
        TextFeed feed = new TextFeed();
        List<Object> notified = new CopyOnWriteArrayList<>();
        feed.addObserver((o, arg) -> notified.add(arg));
        feed.setUrl(base + "/feed");
        // Nothing has been fetched for this URL yet, so there is no cache to load.
        assertFalse(feed.loadFromCache(true, true));
        feed.startFeed();
        waitFor(notified, 1);

        TextFeed next = new TextFeed();
        List<Object> fromCache = new CopyOnWriteArrayList<>();
        next.addObserver((o, arg) -> fromCache.add(arg));
        next.setUrl(base + "/feed");
        // A second feed with the same URL finds the first feed's cached body and hands it to its
        // own observers.
        assertTrue(next.loadFromCache(true, true));
        assertEquals("body 1", fromCache.get(0));

        // too old unless its age is ignored
        next.setCacheTimeout(-1);
        assertFalse(next.loadFromCache(false, true));
        assertTrue(next.loadFromCache(true, true));

        // other post data is another document
        next.setPostData("other");
        // The cache key includes the post data, so the same URL with other post data finds
        // nothing.
        assertFalse(next.loadFromCache(true, true));
    }

    @Test
    public void aFailedFetchNotifiesTheExceptionAndCachesNothing() throws Exception {
        TextFeed feed = new TextFeed();
        List<Object> notified = new CopyOnWriteArrayList<>();
        feed.addObserver((o, arg) -> notified.add(arg));
        feed.setUrl(base + "/broken");
        feed.startFeed();
        waitFor(notified, 1);
        // A failed fetch notifies observers with an Exception instead of a body, and leaves no
        // cache entry behind.
        assertTrue(notified.get(0) instanceof Exception);
        assertFalse(feed.loadFromCache(true, true));
    }
}
