package com.renvolia.framework.controller;

import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.renvolia.framework.R;
import com.renvolia.framework.analytics.Analytics;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.utils.MediaSessionHandler;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The application base of an app on the framework. Besides the players of
 * {@link StreamingApplication} it holds the app's settings, its config (the bundled XML of
 * getConfigResourceId(), replaced by the last copy fetched and then by the one at getConfigUrl()),
 * analytics, the current location, the Cast link and the media session that remote controls use.
 * While a Cast device is connected, streams and on-demand items play on it and its player answers
 * for the local ones; a session that starts takes over what plays here.
 */
public abstract class MainApplication extends StreamingApplication implements Observer {

    private static final String TAG = "MainApplication";

    /**
     * A system property that, when set, replaces the config URL, for example with a local server for
     * a run or a test.
     */
    public static final String CONFIG_URL_PROPERTY = "com.renvolia.framework.configUrl";

    private static final long REMOTE_CONTROL_ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    public ConfigFeed config;
    public Settings settings;
    public Analytics analytics;
    public Location currentLocation;
    public String appName;
    public String httpBasicAuthUsername;
    public String httpBasicAuthPassword;
    /** Sent to the Cast receiver with each stream; null until casting is enabled */
    public JSONObject customChromecastData;
    /** True once the framework is set up, until exit() */
    public boolean frameworkInitialised;

    protected Class chromecastServiceClass;

    private Class remoteControlClass;
    private volatile AdvertisingIdClient.Info advertisingIdInfo;
    private boolean streamStarted;
    private final ArrayList<WeakReference<AppCompatActivity>> lifecycleActivities = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Tells of each registered activity's stop; when none is left started the app is going into the
     * background.
     */
    private final LifecycleEventObserver activityLifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_STOP) return;
            for (WeakReference<AppCompatActivity> reference : lifecycleActivities) {
                AppCompatActivity activity = reference.get();
                if (activity != null && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
            }
            appGoingIntoBackground();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        initFramework();
    }

    private void initFramework() {
        appName = getString(R.string.app_name);
        Feed.setCacheDirectory(new File(getCacheDir(), "feeds"));
        loadSettings();
        loadConfig();
        analytics = new Analytics(this, config);
        AimAdvertManager.getInstance().init(this);
        readAdvertisingId();
        frameworkInitialised = true;
    }

    /**
     * Loads the app's settings (the "Settings" store).
     */
    protected void loadSettings() {
        settings = new Settings();
        settings.load(this, "Settings");
    }

    /**
     * Reads the bundled config, then the copy cached by the last fetch, and starts fetching the
     * config URL (or the URL in the CONFIG_URL_PROPERTY system property).
     */
    private void loadConfig() {
        config = new ConfigFeed();
        config.addObserver(this);
        if (getConfigResourceId() > 0) config.loadFromResourceSingleThread(this, getConfigResourceId());
        config.setUrl(System.getProperty(CONFIG_URL_PROPERTY, getConfigUrl()));
        config.loadFromCache(true, true);
        config.startFeed();
    }

    /**
     * A new config may turn casting on; a Cast session that starts takes over what plays here.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable == config && data == config) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    checkChromecast();
                }
            });
        } else if (observable == AimChromecast.getInstance() && data == null) {
            castSessionChanged();
        }
    }

    /**
     * Sets the framework up again after exit(), then binds the service.
     */
    @Override
    public void setStreamingService(Class serviceClass) {
        if (!frameworkInitialised) initFramework();
        super.setStreamingService(serviceClass);
    }

    /**
     * Stops playback, releases the players and marks the framework as no longer set up.
     */
    public void exit() {
        stopStreaming();
        stopOnDemand();
        clean();
        frameworkInitialised = false;
    }

    // region playback

    @Override
    public void startStreaming() {
        if (AimChromecast.getInstance().isConnected()) {
            String url = (streamUrlLowQuality != null && !highQuality) ? streamUrlLowQuality : streamUrlHighQuality;
            String mimeType = (streamUrlLowQuality != null && !highQuality) ? mimeTypeLowQuality : mimeTypeHighQuality;
            AimChromecast.getInstance().loadMedia(url, mimeType, currentStation, streamDescription, streamImageUrl, true, 0, customChromecastData);
            return;
        }
        super.startStreaming();
    }

    @Override
    public void stopStreaming() {
        if (AimChromecast.getInstance().isConnected()) AimChromecast.getInstance().stop();
        super.stopStreaming();
    }

    @Override
    public void startOnDemand(int position) {
        if (AimChromecast.getInstance().isConnected()) {
            OnDemandItem item = getCurrentOnDemandItem();
            if (item == null) return;
            AimChromecast.getInstance().loadMedia(item.hqUrl, item.mimeType, item.title, item.description, item.imageUrl, false, position,
                    item.chromecastCustomData != null ? item.chromecastCustomData : customChromecastData);
            return;
        }
        super.startOnDemand(position);
    }

    @Override
    public void pauseResumeOnDemand() {
        if (AimChromecast.getInstance().isConnected()) AimChromecast.getInstance().pauseResume();
        else super.pauseResumeOnDemand();
    }

    @Override
    public void pauseOnDemand() {
        if (AimChromecast.getInstance().isConnected()) {
            if (isOnDemandPlaying() && !isOnDemandPaused()) AimChromecast.getInstance().pauseResume();
        } else super.pauseOnDemand();
    }

    /**
     * While a Cast device is connected its player answers: a live stream plays or buffers there.
     */
    @Override
    public boolean isPlaying() {
        if (!AimChromecast.getInstance().isConnected()) return super.isPlaying();
        PlayerState state = AimChromecast.getInstance().getPlayerState();
        return !AimChromecast.getInstance().isOnDemand() && (state == PlayerState.PLAYING || state == PlayerState.BUFFERING);
    }

    @Override
    public boolean isOnDemandPlaying() {
        if (!AimChromecast.getInstance().isConnected()) return super.isOnDemandPlaying();
        PlayerState state = AimChromecast.getInstance().getPlayerState();
        return AimChromecast.getInstance().isOnDemand() && (state == PlayerState.PLAYING || state == PlayerState.BUFFERING || state == PlayerState.PAUSED);
    }

    @Override
    public boolean isOnDemandPaused() {
        if (!AimChromecast.getInstance().isConnected()) return super.isOnDemandPaused();
        return AimChromecast.getInstance().isOnDemand() && AimChromecast.getInstance().getPlayerState() == PlayerState.PAUSED;
    }

    @Override
    public PlayerState getPlayerState() {
        if (AimChromecast.getInstance().isConnected() && !AimChromecast.getInstance().isOnDemand()) return AimChromecast.getInstance().getPlayerState();
        return super.getPlayerState();
    }

    @Override
    public PlayerState getOnDemandState() {
        if (AimChromecast.getInstance().isConnected() && AimChromecast.getInstance().isOnDemand()) return AimChromecast.getInstance().getPlayerState();
        return super.getOnDemandState();
    }

    /**
     * On a session's start the on-demand item or live stream playing here goes on on the device,
     * the item from where it was, and stops here. On its end AimChromecast tells the audio event
     * listeners that the device's player stopped.
     */
    private void castSessionChanged() {
        if (!AimChromecast.getInstance().isConnected()) return;
        if (onDemandServiceBinder != null && onDemandServiceBinder.isPlaying()) {
            int position = onDemandServiceBinder.getPosition();
            super.stopOnDemand();
            startOnDemand(position);
        } else if (super.isPlaying()) {
            super.stopStreaming();
            startStreaming();
        }
    }

    /**
     * The live player's state; a stream start and its stop are sent to analytics once each.
     */
    @Override
    public void setState(PlayerState playerState) {
        super.setState(playerState);
        if (playerState == PlayerState.PLAYING && !streamStarted) {
            streamStarted = true;
            sendAnalyticsStreamStart();
        } else if ((playerState == PlayerState.STOPPED || playerState == PlayerState.ERROR) && streamStarted) {
            streamStarted = false;
            sendAnalyticsStreamStop();
        }
    }

    protected void sendAnalyticsStreamStart() {
        if (analytics != null) analytics.sendAnalyticsStreamStart(currentStation);
    }

    protected void sendAnalyticsStreamStop() {
        if (analytics != null) analytics.sendAnalyticsStreamStop(currentStation);
    }

    // endregion

    // region remote control

    /**
     * Sends media buttons to receiverClass and turns the media session on. The session is made on
     * the main thread, whichever thread calls (startup calls from a feed's thread).
     */
    public void setRemoteControl(final Class receiverClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setRemoteControl(receiverClass);
                }
            });
            return;
        }
        remoteControlClass = receiverClass;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(this, receiverClass));
        MediaSessionHandler.getInstance(this).setActive();
    }

    /**
     * Puts the player's state and what it plays on the media session, once setRemoteControl has
     * turned it on.
     */
    @Override
    protected void updateRemoteControl(PlayerState state, String title, String text, Bitmap image) {
        if (remoteControlClass == null) return;
        int sessionState;
        switch (state) {
            case PLAYING:
                sessionState = PlaybackStateCompat.STATE_PLAYING;
                break;
            case PAUSED:
                sessionState = PlaybackStateCompat.STATE_PAUSED;
                break;
            case BUFFERING:
                sessionState = PlaybackStateCompat.STATE_BUFFERING;
                break;
            case ERROR:
                sessionState = PlaybackStateCompat.STATE_ERROR;
                break;
            default:
                sessionState = PlaybackStateCompat.STATE_STOPPED;
        }
        MediaSessionHandler session = MediaSessionHandler.getInstance(this);
        session.setPlaybackState(new PlaybackStateCompat.Builder().setActions(REMOTE_CONTROL_ACTIONS)
                .setState(sessionState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
        MediaMetadataCompat.Builder metadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, text);
        if (image != null) metadata.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, image);
        session.setMetadata(metadata.build());
    }

    // endregion

    // region chromecast

    public void setChromecastServiceClass(Class chromecastServiceClass) {
        this.chromecastServiceClass = chromecastServiceClass;
        checkChromecast();
    }

    /**
     * Starts the Cast service when the config's app/chromecastEnabled is "true".
     */
    protected void checkChromecast() {
        if (chromecastServiceClass == null || config == null) return;
        if (!"true".equalsIgnoreCase(config.getValue("app", "chromecastEnabled"))) return;
        if (customChromecastData == null) customChromecastData = new JSONObject();
        AimChromecast.getInstance().addObserver(this);
        startService(new Intent(this, chromecastServiceClass));
    }

    public abstract Class getChromecastServiceClass();

    // endregion

    // region device

    /**
     * @return the advertising id, or null until it has been read (or when there is none)
     */
    public AdvertisingIdClient.Info getAndroidAdvertisingId() {
        return advertisingIdInfo;
    }

    private void readAdvertisingId() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.this);
                } catch (Exception e) {
                    Log.w(TAG, "No advertising id: " + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * @return true while the device is in car mode (Android Auto)
     */
    public boolean isAndroidAutoEnabled() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }

    public boolean isTV() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    // endregion

    // region lifecycle

    /**
     * Follows the activity's lifecycle: when no registered activity is started any more
     * appGoingIntoBackground() is called.
     */
    public void registerLifeCycleManagement(WeakReference<AppCompatActivity> activity) {
        AppCompatActivity appCompatActivity = activity.get();
        if (appCompatActivity == null) return;
        lifecycleActivities.add(activity);
        appCompatActivity.getLifecycle().addObserver(activityLifecycleObserver);
    }

    public void unRegisterLifeCycleManagement(WeakReference<AppCompatActivity> activity) {
        AppCompatActivity appCompatActivity = activity.get();
        if (appCompatActivity != null) appCompatActivity.getLifecycle().removeObserver(activityLifecycleObserver);
        lifecycleActivities.remove(activity);
    }

    /**
     * Called when the app's last registered activity has stopped.
     */
    public void appGoingIntoBackground() {
    }

    // endregion

    public abstract int getConfigResourceId();

    public abstract String getConfigUrl();
}
