package com.renvolia.framework.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import com.renvolia.framework.R;
import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The live stream player handed out by {@link StreamingService}. It holds the selected stream
 * (high and low quality URLs and mime types), the URLs of a .pls/.m3u playlist and the entry in
 * use, the notification, the audio event listeners, the pre-roll, retrying on error and the remote
 * control state. A subclass plays the stream with a particular player library.
 */
public abstract class StreamingServiceBinder extends Binder {

    private static final String TAG = "StreamingServiceBinder";

    protected static final int NOTIFICATION_ID = 12345678;

    /** How long the stream may stay buffering before it is retried */
    private static final long BUFFERING_TIMEOUT_MS = 60000;
    private static final long RETRY_DELAY_MS = 1000;

    private static final OkHttpClient playlistClient = new OkHttpClient();

    protected Context appContext;
    protected StreamingService streamingService;
    protected AudioManager audioManager;
    protected AudioNotification notify;
    protected AudioServiceListener streamingServiceListener;
    protected List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Thread streamer;

    protected String mediaUrlLowQuality;
    protected String mediaUrlHighQuality;
    protected String mimeType;
    protected String mimeTypeLowQuality;
    protected String mimeTypeHighQuality;
    protected boolean highQuality = true;
    protected boolean parseShoutcastMetaData = true;
    protected boolean isPaused;
    protected boolean muted;

    /** The stream URLs read from the selected URL's playlist, or the URL itself */
    protected final ArrayList<String> playlist = new ArrayList<>();
    protected int playlistIdx;
    protected String mediaUrl;
    protected Map<String, String> headers = new HashMap<>();
    protected String userAgent;

    protected String preRollUrl;
    protected boolean stopStreamDuringPreRoll = true;
    private final PreRollPlayer preRollPlayer = new PreRollPlayer();

    protected int retryCount;
    protected int maxRetryCount = 3;
    protected boolean onError;
    protected long bufferStartTime;

    protected int notificationSmallImageId;
    protected Bitmap notificationLargeImage;
    protected String notificationLine1;
    protected String notificationLine2;
    /** With the new behaviour a stopped stream keeps its notification, showing a play action */
    protected boolean useNewNotificationBehaviour;
    protected boolean remoteControlUpdated;

    protected final List<MetaData> metaDataList = Collections.synchronizedList(new ArrayList<MetaData>());

    protected PowerManager.WakeLock wakeLock;
    protected WifiManager.WifiLock wifiLock;

    /**
     * Sends the oldest queued metadata text to the listeners as a METADATA event ("metadata").
     */
    protected Runnable sendMetaDataTask = new Runnable() {
        @Override
        public void run() {
            if (metaDataList.isEmpty()) return;
            MetaData metaData = metaDataList.remove(0);
            Bundle bundle = new Bundle();
            bundle.putString("metadata", metaData.text);
            bundle.putLong("time", metaData.time);
            fireMetadataAudioEvent(bundle);
        }
    };

    private final Runnable bufferingTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Log.w(TAG, "Buffering for too long, retrying");
            retryOnError();
        }
    };

    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (appContext == null) return;
            stopStreaming();
            if (retryCount < maxRetryCount) {
                retryCount++;
                // the next playlist entry is tried first, wrapping round
                if (!playlist.isEmpty()) playlistIdx = (playlistIdx + 1) % playlist.size();
                startStreaming();
            } else {
                retryCount = 0;
                onError = true;
                if (streamingServiceListener != null)
                    streamingServiceListener.setError(appContext.getString(R.string.player_error_stream));
                fireAudioEvent(PlayerState.ERROR);
            }
        }
    };

    /**
     * Ties the binder to its service; called once the service is created.
     */
    void init(StreamingService service) {
        streamingService = service;
        appContext = service.getApplicationContext();
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        notify = new AudioNotification(service);
        wakeLock = ((PowerManager) service.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aim:streaming");
        wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "aim:streaming");
    }

    public StreamingService getStreamingService() {
        return streamingService;
    }

    /**
     * Selects the stream to play: the low quality URL is used when there is one and high quality is
     * not asked for. A new selection starts again at the first playlist entry.
     */
    public void setSelectedStream(String mediaUrlLowQuality, String mediaUrlHighQuality, String mimeTypeLowQuality, String mimeTypeHighQuality, boolean highQuality) {
        this.mediaUrlLowQuality = mediaUrlLowQuality;
        this.mediaUrlHighQuality = mediaUrlHighQuality;
        this.mimeTypeLowQuality = mimeTypeLowQuality;
        this.mimeTypeHighQuality = mimeTypeHighQuality;
        this.highQuality = highQuality;
        playlist.clear();
        playlistIdx = 0;
        mediaUrl = null;
    }

    public synchronized void startStreaming() {
        startStreaming(parseShoutcastMetaData);
    }

    public synchronized void startStreaming(boolean parseMetaData) {
        parseShoutcastMetaData = parseMetaData;
    }

    public void stopStreaming() {
        preRollPlayer.stop();
        handler.removeCallbacks(retryTask);
        cancelBufferingTimer();
    }

    public abstract boolean isPlaying();

    public boolean isPlayingOnly() {
        return isPlaying();
    }

    /**
     * Releases the player; the binder can't play again afterwards.
     */
    public abstract void clean();

    protected abstract AudioEvent.AudioType getCurrentAudioType();

    /**
     * @return how long metadata waits before it is sent, to match what is heard, in ms
     */
    public abstract long getBufferTime();

    public abstract void rewind();

    public abstract void forward();

    public abstract void forwardToLive();

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract long getStartTime();

    public abstract void seekTo(int toMS);

    /**
     * Pausing or resuming ends any buffering timeout; the player implementation does the toggle.
     */
    public void pauseResumeStreaming() {
        cancelBufferingTimer();
    }

    /**
     * Silences the stream; the player implementation sets the volume.
     */
    public void mute() {
        muted = true;
    }

    public void unMute() {
        muted = false;
    }

    /**
     * @return the URL being played: the playlist entry in use, or else the selected URL
     */
    public String getMediaUrl() {
        if (mediaUrl != null) return mediaUrl;
        return (mediaUrlLowQuality != null && !highQuality) ? mediaUrlLowQuality : mediaUrlHighQuality;
    }

    /**
     * Resolves the URL to stream. A .pls or .m3u playlist is downloaded (when parsePlaylist is set)
     * and its entries kept; the entry at idx is returned. Any other URL is returned as it is. Runs
     * on the streamer thread.
     */
    protected String getStreamingUrl(String url, int idx, boolean parsePlaylist) throws IOException {
        if (playlist.isEmpty()) {
            if (parsePlaylist && isPlaylistUrl(url)) playlist.addAll(readPlaylist(url));
            if (playlist.isEmpty()) playlist.add(url);
        }
        mediaUrl = playlist.get(idx % playlist.size());
        return mediaUrl;
    }

    private static boolean isPlaylistUrl(String url) {
        String path = url == null ? null : Uri.parse(url).getPath();
        if (path == null) return false;
        path = path.toLowerCase();
        return path.endsWith(".pls") || path.endsWith(".m3u");
    }

    /**
     * Reads the stream URLs of a playlist: the FileN= entries of a .pls or the URL lines of an
     * .m3u.
     */
    private List<String> readPlaylist(String url) throws IOException {
        ArrayList<String> urls = new ArrayList<>();
        Request.Builder request = new Request.Builder().url(url).header("User-Agent", getUserAgent() != null ? getUserAgent() : "");
        try (Response response = playlistClient.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("Playlist " + url + ": HTTP " + response.code());
            for (String line : response.body().string().split("\\r?\\n")) {
                line = line.trim();
                if (line.toLowerCase().startsWith("file") && line.contains("=")) line = line.substring(line.indexOf('=') + 1).trim();
                if (line.startsWith("http")) urls.add(line);
            }
        }
        return urls;
    }

    public String getUserAgent() {
        return (userAgent != null) ? userAgent : System.getProperty("http.agent");
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    /**
     * Sets the advert played once before the next stream start.
     */
    public void setPreRollUrl(String preRollUrl) {
        this.preRollUrl = preRollUrl;
    }

    /**
     * Plays the pre-roll advert. When the stream is stopped during the pre-roll it starts once the
     * advert ends; otherwise it plays muted under the advert.
     */
    protected void startPreRoll() {
        final String url = preRollUrl;
        preRollUrl = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!stopStreamDuringPreRoll) mute();
                preRollPlayer.play(url, new Runnable() {
                    @Override
                    public void run() {
                        if (stopStreamDuringPreRoll) {
                            streamer = null;
                            startStreaming();
                        } else {
                            unMute();
                        }
                    }
                });
            }
        });
    }

    /**
     * Restarts the stream after a failure, on the next playlist entry, up to maxRetryCount times in
     * a row. After that the listener gets the error and an ERROR event is sent. A stream that
     * reaches playing again resets the count.
     */
    protected void retryOnError() {
        handler.removeCallbacks(retryTask);
        handler.postDelayed(retryTask, RETRY_DELAY_MS);
    }

    protected void startBufferingTimer() {
        handler.removeCallbacks(bufferingTimeoutTask);
        handler.postDelayed(bufferingTimeoutTask, BUFFERING_TIMEOUT_MS);
    }

    protected void cancelBufferingTimer() {
        handler.removeCallbacks(bufferingTimeoutTask);
    }

    protected void fireAudioEvent(PlayerState state) {
        fireAudioEvent(state, null);
    }

    /**
     * Sends an event to every audio event listener, on the main thread.
     */
    protected void fireAudioEvent(final PlayerState state, final Bundle data) {
        Runnable send = new Runnable() {
            @Override
            public void run() {
                AudioEvent event = new AudioEvent(state, getCurrentAudioType(), data);
                for (AudioEventListener listener : audioEventListeners) listener.audioEventReceived(event);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) send.run();
        else handler.post(send);
    }

    protected void fireMetadataAudioEvent(Bundle data) {
        fireAudioEvent(PlayerState.METADATA, data);
    }

    /**
     * Sends every queued metadata text, oldest first.
     */
    protected void sendAllMetaData() {
        for (int i = 0; i < metaDataList.size(); i++) handler.post(sendMetaDataTask);
    }

    /**
     * Holds the wake and WiFi locks while streaming.
     */
    protected void lock(boolean lock) {
        if (wakeLock == null) return;
        if (lock && !wakeLock.isHeld()) wakeLock.acquire();
        else if (!lock && wakeLock.isHeld()) wakeLock.release();

        if (lock && !wifiLock.isHeld()) wifiLock.acquire();
        else if (!lock && wifiLock.isHeld()) wifiLock.release();
    }

    /**
     * After remoteControlUpdated is set, passes the playing state and what is playing to the
     * application's remote control (media session) and to the notification, if it is showing.
     */
    protected void refreshRemoteControls() {
        if (!remoteControlUpdated || appContext == null) return;
        remoteControlUpdated = false;

        boolean playing = isPlaying();
        PlayerState state = playing ? (isPaused ? PlayerState.PAUSED : PlayerState.PLAYING) : PlayerState.STOPPED;
        if (appContext instanceof StreamingApplication) {
            ((StreamingApplication) appContext).updateRemoteControl(state, notificationLine1, notificationLine2, notificationLargeImage);
        }
        if (notify != null && notify.isShown()) {
            String ticker = appContext.getString(R.string.notification_playing).replace("#STREAM#", notificationLine1 != null ? notificationLine1 : "");
            notify.updateNotification(NOTIFICATION_ID, notificationSmallImageId, notificationLargeImage, ticker, notificationLine1, notificationLine2, playing, isPaused);
        }
    }

    protected void hideNotification() {
        if (notify != null) notify.cancel(NOTIFICATION_ID);
    }
}
