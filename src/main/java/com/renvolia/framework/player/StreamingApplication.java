package com.renvolia.framework.player;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application base that hosts the live and on-demand player services: it binds them, keeps the
 * stream and on-demand settings until a binder is there to take them, starts and stops playback,
 * and passes the players' audio events on to its listeners. It is also the live player's
 * {@link AudioServiceListener}.
 */
public abstract class StreamingApplication extends Application implements AudioServiceListener {

    private static final String TAG = "StreamingApplication";

    /**
     * Player states, sent in {@link AudioEvent}s and to {@link AudioServiceListener}s.
     */
    public enum PlayerState {
        IDLE,
        BUFFERING,
        PLAYING,
        PAUSED,
        STOPPED,
        PROGRESS,
        NEXT,
        COMPLETE,
        ERROR,
        METADATA,
        MUTE_FOR_CALL,
        UNMUTE_CALL_END,
        SEEK_FORWARD,
        SEEK_BACKWARD
    }

    public StreamingServiceBinder streamingServiceBinder;
    public OnDemandServiceBinder onDemandServiceBinder;

    /** Name of the live stream set by initStream; null when none is set */
    public String currentStation;

    /** The activity the players' notifications and the media session open */
    public Class introActivityClass;

    protected Class streamingServiceClass;
    protected Class onDemandServiceClass;
    protected final List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();

    private PlayerState playerState = PlayerState.IDLE;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // live stream, as set by initStream, setMimeType and setBitRate
    protected String streamDescription;
    protected String streamUrlHighQuality;
    protected String streamUrlLowQuality;
    protected String mimeTypeHighQuality;
    protected String mimeTypeLowQuality;
    protected boolean highQuality = true;
    private boolean parseMetaData = true;
    protected String streamImageUrl;
    private Bitmap streamImage;
    protected int bitRateHighQuality;
    protected int bitRateLowQuality;
    private String userAgent;
    private int maxRetryCount = -1;
    private String preRollUrl;

    // on-demand playlist, as set by initOnDemand
    protected ArrayList<OnDemandItem> onDemandPlaylist;
    protected int onDemandPlaylistIdx;
    private boolean gaplessPlayback;
    private int forwardSeekDuration = -1;
    private int rewindSeekDuration = -1;
    private OnDemandServiceListener onDemandServiceListener;

    private boolean streamingServiceBound;
    private boolean onDemandServiceBound;
    private boolean streamStartPending;
    private boolean onDemandStartPending;
    private int onDemandStartPosition = -1;

    private final ServiceConnection streamingServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            onStreamingServiceConnected(name, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            streamingServiceBinder = null;
        }
    };

    private final ServiceConnection onDemandServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            onOnDemandServiceConnected(name, service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            onDemandServiceBinder = null;
        }
    };

    // region services

    /**
     * Binds the live player service; its binder is taken in onStreamingServiceConnected.
     */
    public void setStreamingService(Class serviceClass) {
        streamingServiceClass = serviceClass;
        if (serviceClass != null && !streamingServiceBound) {
            streamingServiceBound = bindService(new Intent(this, serviceClass), streamingServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void setOnDemandService(Class serviceClass) {
        onDemandServiceClass = serviceClass;
        if (serviceClass != null && !onDemandServiceBound) {
            onDemandServiceBound = bindService(new Intent(this, serviceClass), onDemandServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Takes the live binder, gives it the listeners and the stream settings, and starts a stream
     * that was asked for before the service was bound.
     */
    protected void onStreamingServiceConnected(ComponentName className, IBinder service) {
        if (!(service instanceof StreamingServiceBinder)) return;
        streamingServiceBinder = (StreamingServiceBinder) service;
        streamingServiceBinder.audioEventListeners = audioEventListeners;
        streamingServiceBinder.streamingServiceListener = this;
        if (streamingServiceBinder.notify != null) streamingServiceBinder.notify.introActivityClass = introActivityClass;
        configureStream();
        if (streamStartPending) {
            streamStartPending = false;
            startStreaming();
        }
    }

    protected void onOnDemandServiceConnected(ComponentName name, IBinder service) {
        if (!(service instanceof OnDemandServiceBinder)) return;
        onDemandServiceBinder = (OnDemandServiceBinder) service;
        onDemandServiceBinder.audioEventListeners = audioEventListeners;
        if (onDemandServiceBinder.notify != null) onDemandServiceBinder.notify.introActivityClass = introActivityClass;
        configureOnDemand();
        if (onDemandStartPending) {
            onDemandStartPending = false;
            startOnDemand(onDemandStartPosition);
        }
    }

    // endregion

    // region live stream

    /**
     * Sets the live stream to play next: its name and description, high and low quality URLs,
     * which quality to use, whether to read stream metadata, its image and mime type (when null
     * the one from setMimeType stays).
     */
    public void initStream(String name, String description, String highQualityUrl, String lowQualityUrl, boolean highQuality, boolean parseMetaData, String imageUrl, String mimeType) {
        currentStation = name;
        streamDescription = description;
        streamUrlHighQuality = highQualityUrl;
        streamUrlLowQuality = lowQualityUrl;
        this.highQuality = highQuality;
        this.parseMetaData = parseMetaData;
        if (imageUrl == null || !imageUrl.equals(streamImageUrl)) {
            streamImage = null;
            streamImageUrl = imageUrl;
            loadArtwork(imageUrl, false);
        }
        if (mimeType != null) mimeTypeHighQuality = mimeType;
        configureStream();
    }

    /**
     * Shows what is playing now on the live stream's notification and remote controls, with its
     * image (kept when null) and the notification's colour ("#rrggbb").
     */
    public void updateStreamingRemoteControl(Bitmap image, String nowPlaying, String backgroundColour) {
        if (image != null) streamImage = image;
        streamDescription = nowPlaying;
        StreamingServiceBinder binder = streamingServiceBinder;
        if (binder == null) return;
        if (binder.notify != null && backgroundColour != null) {
            try {
                binder.notify.colour = Color.parseColor(backgroundColour);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Not a colour: " + backgroundColour);
            }
        }
        configureStream();
        binder.remoteControlUpdated = true;
        binder.refreshRemoteControls();
    }

    /**
     * Loads the artwork of the live stream or of the on-demand item into its player's
     * notification and remote controls.
     */
    private void loadArtwork(final String url, final boolean onDemand) {
        if (url == null || url.isEmpty()) return;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Glide.with(StreamingApplication.this).asBitmap().load(url).into(artworkTarget(url, onDemand));
            }
        });
    }

    private CustomTarget<Bitmap> artworkTarget(final String url, final boolean onDemand) {
        return new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (onDemand) {
                    OnDemandItem item = getCurrentOnDemandItem();
                    if (item == null || !url.equals(item.imageUrl) || onDemandServiceBinder == null) return;
                    onDemandServiceBinder.notificationLargeImage = bitmap;
                    onDemandServiceBinder.mDummyAlbumArt = bitmap;
                    onDemandServiceBinder.refreshRemotControl();
                } else if (url.equals(streamImageUrl)) {
                    streamImage = bitmap;
                    if (streamingServiceBinder == null) return;
                    configureStream();
                    streamingServiceBinder.remoteControlUpdated = true;
                    streamingServiceBinder.refreshRemoteControls();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
    }

    /**
     * Mime types of the high and low quality live stream.
     */
    public void setMimeType(String highQualityMimeType, String lowQualityMimeType) {
        mimeTypeHighQuality = highQualityMimeType;
        mimeTypeLowQuality = lowQualityMimeType;
        configureStream();
    }

    public void setBitRate(int highQualityBitRate, int lowQualityBitRate) {
        bitRateHighQuality = highQualityBitRate;
        bitRateLowQuality = lowQualityBitRate;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        if (streamingServiceBinder != null) streamingServiceBinder.setUserAgent(userAgent);
        if (onDemandServiceBinder instanceof OnDemandServiceBinderExo) ((OnDemandServiceBinderExo) onDemandServiceBinder).userAgent = userAgent;
    }

    /**
     * How many times in a row a failing live stream is restarted before the error is reported.
     */
    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
        if (streamingServiceBinder != null) streamingServiceBinder.setMaxRetryCount(maxRetryCount);
    }

    /**
     * Sets the live buffer sizes used by players built from now on.
     */
    public void initBuffer(int minBufferMs, int maxBufferMs, long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
        AimLoadControl.getInstance().setStreamingBufferDurations(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
    }

    private void configureStream() {
        StreamingServiceBinder binder = streamingServiceBinder;
        if (binder == null) return;
        binder.setSelectedStream(streamUrlLowQuality, streamUrlHighQuality, mimeTypeLowQuality, mimeTypeHighQuality, highQuality);
        binder.parseShoutcastMetaData = parseMetaData;
        binder.notificationLine1 = currentStation;
        binder.notificationLine2 = streamDescription;
        binder.notificationLargeImage = streamImage;
        if (userAgent != null) binder.setUserAgent(userAgent);
        if (maxRetryCount >= 0) binder.setMaxRetryCount(maxRetryCount);
        if (preRollUrl != null) {
            binder.setPreRollUrl(preRollUrl);
            preRollUrl = null;
        }
    }

    /**
     * Plays this advert once before the next live stream start.
     */
    public void setPreRollUrl(String preRollUrl) {
        this.preRollUrl = preRollUrl;
        configureStream();
    }

    /**
     * Plays the live stream set by initStream, stopping on-demand audio first. Before the service is
     * bound the start waits for it.
     */
    public void startStreaming() {
        if (streamingServiceBinder == null) {
            streamStartPending = true;
            setStreamingService(streamingServiceClass != null ? streamingServiceClass : getStreamingServiceClass());
            return;
        }
        stopOnDemand();
        configureStream();
        startService(new Intent(this, streamingServiceBinder.getStreamingService().getClass()));
        streamingServiceBinder.startStreaming();
    }

    public void stopStreaming() {
        streamStartPending = false;
        if (streamingServiceBinder != null) streamingServiceBinder.stopStreaming();
    }

    public boolean isPlaying() {
        return streamingServiceBinder != null && streamingServiceBinder.isPlaying();
    }

    // endregion

    // region on demand

    /**
     * Sets the on-demand playlist and the item to start at; gaplessPlayback prepares the next item
     * while one plays.
     */
    public void initOnDemand(ArrayList<OnDemandItem> playlist, int playlistIdx, boolean gaplessPlayback) {
        onDemandPlaylist = playlist;
        onDemandPlaylistIdx = playlistIdx;
        this.gaplessPlayback = gaplessPlayback;
        configureOnDemand();
    }

    public void setOnDemandServiceListener(OnDemandServiceListener listener) {
        onDemandServiceListener = listener;
        if (onDemandServiceBinder != null) onDemandServiceBinder.onDemandServiceListener = listener;
    }

    public void setForwardSeekDuration(int ms) {
        forwardSeekDuration = ms;
        configureOnDemand();
    }

    public void setRewindSeekDuration(int ms) {
        rewindSeekDuration = ms;
        configureOnDemand();
    }

    private void configureOnDemand() {
        OnDemandServiceBinder binder = onDemandServiceBinder;
        if (binder == null) return;
        binder.onDemandServiceListener = onDemandServiceListener;
        if (forwardSeekDuration >= 0) binder.forwardSeekDuration = forwardSeekDuration;
        if (rewindSeekDuration >= 0) binder.rewindSeekDuration = rewindSeekDuration;
        if (binder instanceof OnDemandServiceBinderExo) {
            ((OnDemandServiceBinderExo) binder).setGaplessAudioEnable(gaplessPlayback);
            if (userAgent != null) ((OnDemandServiceBinderExo) binder).userAgent = userAgent;
        }
    }

    public void startOnDemand() {
        startOnDemand(-1);
    }

    /**
     * Plays the playlist set by initOnDemand from position (ms; -1 for the start), stopping the
     * live stream first. Before the service is bound the start waits for it.
     */
    public void startOnDemand(int position) {
        if (onDemandServiceBinder == null) {
            onDemandStartPending = true;
            onDemandStartPosition = position;
            setOnDemandService(onDemandServiceClass != null ? onDemandServiceClass : getOnDemandServiceClass());
            return;
        }
        if (onDemandPlaylist == null) return;
        stopStreaming();
        stopOnDemand();
        configureOnDemand();
        OnDemandItem item = getCurrentOnDemandItem();
        onDemandServiceBinder.notificationLargeImage = null;
        onDemandServiceBinder.mDummyAlbumArt = null;
        if (item != null) loadArtwork(item.imageUrl, true);
        onDemandServiceBinder.playlist = onDemandPlaylist;
        onDemandServiceBinder.playlistIdx = onDemandPlaylistIdx;
        onDemandServiceBinder.seekAtStartPosition = position > 0 ? position : -1;
        onDemandServiceBinder.notificationLine1 = item != null ? item.title : null;
        onDemandServiceBinder.notificationLine2 = item != null ? item.description : null;
        startService(new Intent(this, onDemandServiceBinder.getOnDemandService().getClass()));
        onDemandServiceBinder.startStreaming();
    }

    /**
     * @return the playlist item initOnDemand asked for, or null when there is none
     */
    protected OnDemandItem getCurrentOnDemandItem() {
        if (onDemandPlaylist == null || onDemandPlaylistIdx < 0 || onDemandPlaylistIdx >= onDemandPlaylist.size()) return null;
        return onDemandPlaylist.get(onDemandPlaylistIdx);
    }

    public void stopOnDemand() {
        onDemandStartPending = false;
        if (onDemandServiceBinder != null) onDemandServiceBinder.stopStreaming();
    }

    public void pauseOnDemand() {
        if (onDemandServiceBinder != null && !onDemandServiceBinder.isPaused()) onDemandServiceBinder.pause();
    }

    public void pauseResumeOnDemand() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.pauseResumeStreaming();
    }

    public void seekOnDemand(int ms) {
        if (onDemandServiceBinder != null) onDemandServiceBinder.seekTo(ms);
    }

    public void forwardOnDemand() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.forward();
    }

    public void rewindOnDemand() {
        if (onDemandServiceBinder != null) onDemandServiceBinder.rewind();
    }

    /**
     * True while an on-demand item is buffering or loaded, paused included.
     */
    public boolean isOnDemandPlaying() {
        return onDemandServiceBinder != null && onDemandServiceBinder.isPlaying();
    }

    public boolean isOnDemandPaused() {
        return onDemandServiceBinder != null && onDemandServiceBinder.isPaused();
    }

    public PlayerState getOnDemandState() {
        return onDemandServiceBinder != null ? onDemandServiceBinder.currentState : PlayerState.IDLE;
    }

    /**
     * @return how far the item with this id (or URL) was played, or null when it never was
     */
    public OnDemandInfo getOnDemandInfo(String id) {
        return OnDemandInfoManager.getInstance(this).getOnDemandInfo(id);
    }

    // endregion

    // region events and state

    public void addAudioEventListener(AudioEventListener listener) {
        if (listener != null && !audioEventListeners.contains(listener)) audioEventListeners.add(listener);
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    public void setIntroActivityClass(Class introActivityClass) {
        this.introActivityClass = introActivityClass;
        if (streamingServiceBinder != null && streamingServiceBinder.notify != null) streamingServiceBinder.notify.introActivityClass = introActivityClass;
        if (onDemandServiceBinder != null && onDemandServiceBinder.notify != null) onDemandServiceBinder.notify.introActivityClass = introActivityClass;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The live player's state.
     */
    @Override
    public void setState(PlayerState playerState) {
        this.playerState = playerState;
    }

    @Override
    public void setError(String msg) {
        Log.w(TAG, "Player error: " + msg);
    }

    /**
     * Passes a player's state and what it plays to the remote controls (media session). Does
     * nothing here.
     */
    protected void updateRemoteControl(PlayerState state, String title, String text, Bitmap image) {
    }

    /**
     * Releases both players and unbinds their services; a later start binds them again.
     */
    public void clean() {
        if (streamingServiceBinder != null) streamingServiceBinder.clean();
        if (onDemandServiceBinder != null) onDemandServiceBinder.clean();
        if (streamingServiceBound) unbindService(streamingServiceConnection);
        if (onDemandServiceBound) unbindService(onDemandServiceConnection);
        streamingServiceBound = false;
        onDemandServiceBound = false;
        streamingServiceBinder = null;
        onDemandServiceBinder = null;
    }

    // endregion

    public abstract Class getStreamingServiceClass();

    public abstract Class getOnDemandServiceClass();
}
