package com.renvolia.framework.model.okhttp3;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A document loaded over HTTP with OkHttp and handed to {@link #parseData(InputStream)}, which
 * reads it and notifies the observers with the result. A feed can be fetched once or every update
 * interval, POSTed (setPostData), sent with basic authorisation and interceptors, read from the
 * copy cached by the last fetch, or read from a bundled resource. A failed fetch notifies the
 * observers with the Exception.
 */
public abstract class Feed extends Observable {

    private static final String TAG = "Feed";

    /**
     * A system property that, when set to a base URL, sends every feed to that server with its own
     * path and query, for example to a local server for a run or a test; the addresses written in the
     * code and the config stay as they are.
     */
    public static final String FEED_SERVER_PROPERTY = "com.renvolia.framework.feedServer";

    private static final OkHttpClient client = new OkHttpClient();
    private static File cacheDirectory;

    private String url;
    private String postData;
    private String authorization;
    private final ArrayList<Interceptor> interceptors = new ArrayList<>();
    private int updateInterval;
    private long cacheTimeout = 24 * 60 * 60 * 1000L;
    private Timer updateTimer;
    private boolean running;

    /**
     * Sets where every feed caches what it fetched; no caching until set.
     */
    public static void setCacheDirectory(File directory) {
        cacheDirectory = directory;
    }

    public abstract void parseData(InputStream inStream);

    /**
     * @return the content type sent with POST data
     */
    protected String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Sends every request with basic authorisation; null for either clears it.
     */
    public void setHTTPAuthorization(String username, String password) {
        authorization = (username != null && password != null) ? Credentials.basic(username, password) : null;
    }

    /**
     * Makes requests POSTs with this body; null makes them GETs again.
     */
    public void setPostData(String postData) {
        this.postData = postData;
    }

    /**
     * Adds an interceptor to the feed's requests; null is ignored.
     */
    public void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) interceptors.add(interceptor);
    }

    /**
     * Refetches every interval seconds while the feed runs; 0 fetches once.
     */
    public void setUpdateInterval(int seconds) {
        updateInterval = seconds;
    }

    /**
     * How old a cached copy may be for loadFromCache to use it without ignoring its age.
     */
    public void setCacheTimeout(long ms) {
        cacheTimeout = ms;
    }

    /**
     * Fetches the feed in the background, then again every update interval until stopFeed.
     */
    public synchronized void startFeed() {
        cancelUpdateTimer();
        running = true;
        updateTimer = new Timer("Feed", true);
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                update();
            }
        }, 0);
    }

    /**
     * Stops refetching; a fetch under way still reports.
     */
    public synchronized void stopFeed() {
        running = false;
        cancelUpdateTimer();
    }

    public synchronized void cancelUpdateTimer() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer = null;
        }
    }

    private synchronized void scheduleUpdate(Timer timer) {
        if (!running || updateInterval <= 0 || timer != updateTimer) return;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                update();
            }
        }, updateInterval * 1000L);
    }

    /**
     * Fetches the feed, caches the body and parses it. A failure notifies the observers with the
     * Exception.
     */
    private void update() {
        Timer timer = updateTimer;
        String url = this.url;
        if (url == null) return;
        try {
            byte[] data = fetch(url);
            writeCache(data);
            parseData(new ByteArrayInputStream(data));
        } catch (Exception e) {
            Log.w(TAG, "Feed " + url + " failed: " + e.getMessage());
            setChanged();
            notifyObservers(e);
        }
        scheduleUpdate(timer);
    }

    private byte[] fetch(String url) throws IOException {
        HttpUrl target = HttpUrl.get(url);
        String server = System.getProperty(FEED_SERVER_PROPERTY, "");
        if (!server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        Request.Builder request = new Request.Builder().url(target);
        if (authorization != null) request.header("Authorization", authorization);
        if (postData != null) request.post(RequestBody.create(postData, MediaType.parse(getContentType())));

        OkHttpClient.Builder builder = client.newBuilder();
        for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
        try (Response response = builder.build().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().bytes();
        }
    }

    /**
     * Parses the copy cached by the last successful fetch of this URL (and post data).
     *
     * @param ignoreAge    use the copy however old it is; otherwise only one younger than the cache timeout
     * @param singleThread parse on the calling thread; otherwise on a new one
     * @return true when a copy was found and is being parsed
     */
    public boolean loadFromCache(boolean ignoreAge, boolean singleThread) {
        File file = getCacheFile();
        if (file == null || !file.exists()) return false;
        if (!ignoreAge && System.currentTimeMillis() - file.lastModified() > cacheTimeout) return false;
        final byte[] data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(data);
        } catch (IOException e) {
            return false;
        }
        Runnable parse = new Runnable() {
            @Override
            public void run() {
                parseData(new ByteArrayInputStream(data));
            }
        };
        if (singleThread) parse.run();
        else new Thread(parse).start();
        return true;
    }

    /**
     * Parses the bundled copy of the feed (a raw resource) on the calling thread.
     */
    public void loadFromResourceSingleThread(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            parseData(in);
        } catch (IOException e) {
            Log.w(TAG, "Bundled feed " + resourceId + " failed: " + e.getMessage());
        }
    }

    private void writeCache(byte[] data) throws IOException {
        File file = getCacheFile();
        if (file == null) return;
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    private File getCacheFile() {
        if (cacheDirectory == null || url == null) return null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(url.getBytes());
            if (postData != null) md5.update(postData.getBytes());
            return new File(cacheDirectory, String.format("%032x", new BigInteger(1, md5.digest())));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
