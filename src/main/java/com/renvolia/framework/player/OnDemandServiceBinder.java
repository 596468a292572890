package com.renvolia.framework.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.renvolia.framework.model.MetaData;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The on-demand player handed out by {@link OnDemandService}. It holds the playlist of
 * {@link OnDemandItem}s and the item in use, the position to start at, the notification, the
 * audio event listeners, the pre-roll, the remote control state and the saved play positions. A
 * subclass plays the items with a particular player library.
 */
public abstract class OnDemandServiceBinder extends Binder {

    protected static final int NOTIFICATION_ID = 12345678;

    protected Context appContext;
    protected OnDemandService onDemandService;
    protected AudioNotification notify;
    protected OnDemandServiceListener onDemandServiceListener;
    protected List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Thread streamer;

    protected ArrayList<OnDemandItem> playlist;
    protected int playlistIdx;
    protected boolean paused;
    protected boolean prepared;
    /** Position (ms) to seek to once the item is ready; -1 for none */
    protected int seekAtStartPosition = -1;
    protected PlayerState currentState = PlayerState.IDLE;
    protected int forwardSeekDuration = 20000;
    protected int rewindSeekDuration = 20000;

    /** With minimal notifications the notification is only shown once the item plays */
    protected boolean minimalNotifications;
    protected int notificationSmallImageId;
    protected Bitmap notificationLargeImage;
    protected String notificationLine1;
    protected String notificationLine2;
    protected boolean remoteControlRefreshEnabled = true;
    /** The artwork shown on remote controls */
    protected Bitmap mDummyAlbumArt;

    protected String preRollUrl;
    protected boolean stopStreamDuringPreRoll = true;
    private final PreRollPlayer preRollPlayer = new PreRollPlayer();

    protected OnDemandInfoManager infoManager;
    protected final List<MetaData> metaDataList = Collections.synchronizedList(new ArrayList<MetaData>());

    protected PowerManager.WakeLock wakeLock;
    protected WifiManager.WifiLock wifiLock;

    /** Headphones unplugged */
    protected final IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

    /**
     * Pauses playback when the audio is about to come out of the speaker.
     */
    protected final BroadcastReceiver noisyAudioStreamReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isPlaying() && !paused) pause();
        }
    };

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
            fireAudioEvent(PlayerState.METADATA, bundle);
        }
    };

    /**
     * Ties the binder to its service; called once the service is created.
     */
    void init(OnDemandService service) {
        onDemandService = service;
        appContext = service.getApplicationContext();
        notify = new AudioNotification(service);
        infoManager = OnDemandInfoManager.getInstance(appContext);
        wakeLock = ((PowerManager) service.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "aim:ondemand");
        wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "aim:ondemand");
    }

    public OnDemandService getOnDemandService() {
        return onDemandService;
    }

    /**
     * Starts the current playlist item; the player implementation does the playing.
     */
    public void startStreaming() {
        lock(true);
    }

    public void stopStreaming() {
        preRollPlayer.stop();
        currentState = PlayerState.STOPPED;
    }

    /**
     * Paused audio needs no wake or WiFi lock.
     */
    public void pause() {
        lock(false);
    }

    public void resume() {
        lock(true);
    }

    /**
     * The player implementation pauses or resumes, as {@link #isPaused()} says.
     */
    public void pauseResumeStreaming() {
    }

    public boolean isPaused() {
        return paused;
    }

    public abstract boolean isPlaying();

    public abstract int getDuration();

    public abstract int getPosition();

    public abstract void clean();

    public abstract void mute();

    public abstract void unMute();

    protected abstract void lock(boolean lock);

    /**
     * A seek asked for before the item is ready is also kept as its start position.
     */
    public void seekTo(int ms) {
        if (!prepared) seekAtStartPosition = ms;
    }

    /**
     * Skips forward by the forward seek duration, stopping at the end of the item.
     */
    public void forward() {
        int position = getPosition() + forwardSeekDuration;
        int duration = getDuration();
        seekTo(duration > 0 ? Math.min(position, duration) : position);
        fireAudioEvent(PlayerState.SEEK_FORWARD);
    }

    public void rewind() {
        seekTo(Math.max(0, getPosition() - rewindSeekDuration));
        fireAudioEvent(PlayerState.SEEK_BACKWARD);
    }

    /**
     * @return the index of the item after the current one, or -1 at the end of the playlist
     */
    protected int getOnDemandNextPlaylistIdx() {
        return (playlist != null && playlistIdx + 1 < playlist.size()) ? playlistIdx + 1 : -1;
    }

    public void next() {
        int next = getOnDemandNextPlaylistIdx();
        if (next < 0) return;
        playlistIdx = next;
        fireAudioEvent(PlayerState.NEXT);
        stopStreaming();
        startStreaming();
    }

    public void previous() {
        if (playlistIdx <= 0) return;
        playlistIdx--;
        stopStreaming();
        startStreaming();
    }

    /**
     * Moves to another playlist item; one that is playing restarts on it.
     */
    public void setCurrentPlaylistIdx(int index) {
        boolean restart = isPlaying();
        playlistIdx = index;
        if (restart) {
            stopStreaming();
            startStreaming();
        }
    }

    public int getCurrentPlaylistIdx() {
        return playlistIdx;
    }

    /**
     * Plays the pre-roll advert; the item starts when it ends.
     */
    protected void startPreRoll() {
        final String url = preRollUrl;
        preRollUrl = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                preRollPlayer.play(url, new Runnable() {
                    @Override
                    public void run() {
                        if (stopStreamDuringPreRoll) startStreaming();
                    }
                });
            }
        });
    }

    protected void fireAudioEvent(PlayerState state) {
        fireAudioEvent(state, null);
    }

    /**
     * Sends an ON_DEMAND event to every audio event listener, on the main thread.
     */
    protected void fireAudioEvent(PlayerState state, Bundle data) {
        final AudioEvent event = new AudioEvent(state, AudioEvent.AudioType.ON_DEMAND, data);
        Runnable send = new Runnable() {
            @Override
            public void run() {
                for (AudioEventListener listener : audioEventListeners) listener.audioEventReceived(event);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) send.run();
        else handler.post(send);
    }

    /**
     * Shows the item's title, description and artwork on the remote controls.
     */
    protected void updateRemoteControlClientCompat(String title, String description, Bitmap albumArt) {
        if (appContext instanceof StreamingApplication) {
            ((StreamingApplication) appContext).updateRemoteControl(currentState, title, description, albumArt);
        }
    }

    protected void updateRemoteControlPlayerState(PlayerState state) {
        if (playlist == null || playlistIdx >= playlist.size() || !(appContext instanceof StreamingApplication)) return;
        OnDemandItem item = playlist.get(playlistIdx);
        ((StreamingApplication) appContext).updateRemoteControl(state, item.title, item.description, mDummyAlbumArt);
    }

    protected void refreshRemotControl() {
        if (remoteControlRefreshEnabled) updateRemoteControlPlayerState(currentState);
    }

    protected void hideNotification() {
        if (notify != null) notify.cancel(NOTIFICATION_ID);
    }
}
