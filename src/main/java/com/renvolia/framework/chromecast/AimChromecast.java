/*
 * Keeps one shared Cast link for the whole app, which callers get from getInstance(). init()
 * registers the session listener, and each session start or resume attaches that session's
 * RemoteMediaClient; a session end detaches it. The media client's status callback turns the
 * device's MediaStatus into a PlayerState, and setRemoteState passes each change to the audio
 * event listeners. Route callbacks, added by startCastDiscovery(), count the matching devices for
 * observers. The fields remoteMediaClient, onDemand and remoteState are shared by loading, status
 * mapping and the player-state getters. startCastDiscovery needs init to have succeeded first,
 * because it reads the context stored there.
 */
package com.renvolia.framework.chromecast;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.OnDemandServiceListener;
import com.renvolia.framework.player.StreamingApplication.PlayerState;

import org.json.JSONObject;

import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's Chromecast link: finds Cast devices, connects the route buttons, plays streams and
 * on-demand items on the connected device and reports its player as {@link AudioEvent}s.
 * Observers are notified when the session connects or ends (with null) and when Cast devices
 * appear or go (with a Boolean: whether any is present). Until {@link #init(Context)} has started
 * the Cast context (it can't without Play Services) every call does nothing and nothing is
 * connected.
 */
public class AimChromecast extends Observable {

    private static final String TAG = "AimChromecast";

    /**
     * Created lazily by getInstance under the class lock, so every caller shares the same session,
     * listeners and state.
     */
    private static AimChromecast instance;

    private Context context;
    private CastContext castContext;
    private MediaRouter mediaRouter;
    private MediaRouteSelector routeSelector;
    private RemoteMediaClient remoteMediaClient;
    /**
     * Copy-on-write, so a listener that adds or removes listeners while setRemoteState loops over
     * them causes no ConcurrentModificationException.
     */
    private final List<AudioEventListener> audioEventListeners = new CopyOnWriteArrayList<>();
    private OnDemandServiceListener onDemandListener;
    /**
     * Set by each loadMedia and kept until the next one. It picks the AudioType of every event and
     * decides whether onDemandListener hears of state changes.
     */
    private boolean onDemand;
    /**
     * setRemoteState compares new states with this one, so the first event only fires once the
     * device reports a state other than IDLE.
     */
    private PlayerState remoteState = PlayerState.IDLE;

    public static synchronized AimChromecast getInstance() {
        if (instance == null) instance = new AimChromecast();
        return instance;
    }

    /**
     * Starts the Cast context, on the main thread. Without a usable Play Services it stays
     * uninitialised.
     */
    public void init(Context context) {
        // A second call returns here, so the session listener is never registered twice.
        if (castContext != null) return;
        try {
            // A RuntimeException from here leaves castContext null, and the other methods then
            // stay no-ops.
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
        } catch (RuntimeException e) {
            Log.w(TAG, "Cast is not available: " + e.getMessage());
            return;
        }
        // Stored only after the Cast context exists; startCastDiscovery builds the MediaRouter
        // from it.
        this.context = context.getApplicationContext();
        castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
        // The listener only hears events after it is registered, so a session that is already
        // current is attached here.
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        if (session != null) attach(session);
    }

    public boolean isInitialised() {
        return castContext != null;
    }

    public boolean isConnected() {
        if (castContext == null) return false;
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected();
    }

    public void disconnect() {
        if (castContext != null) castContext.getSessionManager().endCurrentSession(true);
    }

    /**
     * Looks for Cast devices; observers hear when any appear or go.
     */
    public void startCastDiscovery() {
        if (castContext == null) return;
        // The router and the merged selector are fetched on the first discovery and reused by
        // later calls and by devicesChanged.
        if (mediaRouter == null) {
            mediaRouter = MediaRouter.getInstance(context);
            routeSelector = castContext.getMergedSelector();
        }
        mediaRouter.addCallback(routeSelector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    /**
     * Lets the button pick a Cast device.
     */
    public void addMediaRouterButton(MediaRouteButton button) {
        // Before init this leaves the button unset up.
        if (castContext != null) CastButtonFactory.setUpMediaRouteButton(button.getContext(), button);
    }

    public void addAudioEventListener(AudioEventListener listener) {
        // Null and duplicate listeners are ignored, so each registered listener gets an event
        // once.
        if (listener != null && !audioEventListeners.contains(listener)) audioEventListeners.add(listener);
    }

    public void removeAudioEventListener(AudioEventListener listener) {
        audioEventListeners.remove(listener);
    }

    /**
     * Told of the device's state while it plays an on-demand item.
     */
    public void setOnDemandListener(OnDemandServiceListener listener) {
        onDemandListener = listener;
    }

    /**
     * Plays url on the connected device, from position (ms) for an on-demand item.
     */
    public void loadMedia(String url, String mimeType, String title, String subtitle, String imageUrl, boolean live, long position, JSONObject customData) {
        // Without an attached session client, or without a url, nothing loads and onDemand keeps
        // its old value.
        if (remoteMediaClient == null || url == null) return;
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        if (title != null) metadata.putString(MediaMetadata.KEY_TITLE, title);
        if (subtitle != null) metadata.putString(MediaMetadata.KEY_SUBTITLE, subtitle);
        if (imageUrl != null) metadata.addImage(new WebImage(Uri.parse(imageUrl)));
        // For example live=false with mimeType null gives a buffered item of type audio/mpeg;
        // live=true gives a live stream.
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType != null ? mimeType : "audio/mpeg")
                .setMetadata(metadata)
                .setCustomData(customData)
                .build();
        // Set before the load so that the status updates this load causes are reported with the
        // new AudioType.
        onDemand = !live;
        remoteMediaClient.load(new MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setAutoplay(true)
                .setCurrentTime(Math.max(position, 0)).build());
    }

    /**
     * Stops what the device plays.
     */
    public void stop() {
        if (remoteMediaClient != null) remoteMediaClient.stop();
    }

    public void pauseResume() {
        if (remoteMediaClient != null) remoteMediaClient.togglePlayback();
    }

    /**
     * The device player's state, STOPPED once its session has ended.
     */
    public PlayerState getPlayerState() {
        return remoteState;
    }

    /**
     * Whether the device was last given an on-demand item rather than a live stream.
     */
    public boolean isOnDemand() {
        return onDemand;
    }

    private void attach(CastSession session) {
        // The session may have no media client; remoteMediaClient is then null and loadMedia, stop
        // and pauseResume do nothing.
        remoteMediaClient = session.getRemoteMediaClient();
        if (remoteMediaClient != null) remoteMediaClient.registerCallback(remoteMediaClientCallback);
    }

    private void detach() {
        // The callback is removed before the reference is cleared, so the ended session's client
        // stops driving remoteState. The state is then set to STOPPED, which notifies listeners
        // unless it was already STOPPED.
        if (remoteMediaClient != null) remoteMediaClient.unregisterCallback(remoteMediaClientCallback);
        remoteMediaClient = null;
        setRemoteState(PlayerState.STOPPED);
    }

    private void sessionChanged() {
        setChanged();
        // The null argument tells observers this is a session change, not a device-presence
        // change, which carries a Boolean.
        notifyObservers(null);
    }

    private void setRemoteState(PlayerState state) {
        // Repeated status updates with the same player state produce no event.
        if (state == remoteState) return;
        remoteState = state;
        // The AudioType follows the kind of item that was loaded last, not the kind of the item
        // that produced the status.
        AudioEvent event = new AudioEvent(state, onDemand ? AudioEvent.AudioType.ON_DEMAND : AudioEvent.AudioType.LIVE, null);
        for (AudioEventListener listener : audioEventListeners) listener.audioEventReceived(event);
        // Live streams never reach onDemandListener.
        if (onDemand && onDemandListener != null) onDemandListener.setState(state);
    }

    private final RemoteMediaClient.Callback remoteMediaClientCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            // Status can arrive after detach has cleared the client, so a missing client or status
            // is ignored.
            MediaStatus status = remoteMediaClient != null ? remoteMediaClient.getMediaStatus() : null;
            if (status == null) return;
            switch (status.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_PLAYING:
                    setRemoteState(PlayerState.PLAYING);
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    setRemoteState(PlayerState.PAUSED);
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                case MediaStatus.PLAYER_STATE_LOADING:
                    setRemoteState(PlayerState.BUFFERING);
                    break;
                case MediaStatus.PLAYER_STATE_IDLE:
                    // A finished on-demand item sends COMPLETE and then STOPPED, two events, e.g.
                    // PLAYING→COMPLETE→STOPPED. A live stream, or any other idle reason, sends
                    // only STOPPED. Player states not listed here change nothing.
                    if (onDemand && status.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) setRemoteState(PlayerState.COMPLETE);
                    setRemoteState(PlayerState.STOPPED);
                    break;
            }
        }
    };

    private final SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // Both a new session and a resumed one attach their client and tell observers.
            attach(session);
            sessionChanged();
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            attach(session);
            sessionChanged();
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            detach();
            sessionChanged();
        }

        // The remaining session events are ignored; a client is attached only once a session has
        // started or resumed.
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    private final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            devicesChanged();
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            devicesChanged();
        }
    };

    private void devicesChanged() {
        boolean present = false;
        // All routes are counted again on every add or remove. Removing one of two Cast devices
        // therefore still reports true, and the default route never counts.
        for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
            if (!route.isDefault() && route.matchesSelector(routeSelector)) present = true;
        }
        setChanged();
        // Observers are notified on every route change, even when presence is the same as before.
        notifyObservers(present);
    }

    /**
     * Gives the Cast framework its options (named in the manifest): the default media receiver.
     */
    public static class CastOptionsProvider implements OptionsProvider {

        @Override
        public CastOptions getCastOptions(Context context) {
            // Sessions open with the default media receiver, so plain media items play without a
            // custom receiver app.
            return new CastOptions.Builder()
                    .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                    .build();
        }

        @Override
        public List<SessionProvider> getAdditionalSessionProviders(Context context) {
            // Null here means no session providers beyond Cast's own.
            return null;
        }
    }
}
