/*
 * Coordinates live-radio and on-demand playback: it picks a stream for the current service, fills
 * placeholders in stream URLs, hands streams to the application's player, and steers next/previous
 * through playlists, favourites, recommendations or a TV list. Player events arrive through
 * audioEventReceived and OnDemandListener, drive analytics start/stop calls and live-stream
 * failover, and are re-broadcast to this Observable's observers. As an observer of RPDabManager it
 * uses scan results and channel-check failures to move a playing IP stream onto DAB; as an
 * observer of the media-set feed it starts playback from the resolved URL. A one-second Timer
 * posts to a main-thread Handler to add up per-station listening time in a persisted Settings
 * store. init must run before playback so config, settings, the timer and the on-demand listener
 * exist, and cleanUp undoes that wiring.
 */
package uk.co.eldavan.base.manager.playback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.adswizz.sdk.AdswizzSDK;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.AudioServiceListener;
import com.renvolia.framework.player.OnDemandInfo;
import com.renvolia.framework.player.OnDemandItem;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.renvolia.framework.utils.Installation;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.advert.RPAdvertManager;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.dab.ChManagerDb;
import uk.co.eldavan.base.manager.dab.RPDabManager;
import uk.co.eldavan.base.manager.dab.RadioPlayerDABConfig;
import uk.co.eldavan.base.manager.onair.RPOnAirManager;
import uk.co.eldavan.base.model.AudioStreamItem;
import uk.co.eldavan.base.model.BearerDAB;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.MediaSetFeed;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.utils.SimpleODListener;

/**
 * Observers are notified with an AudioEvent, a PlayerState or an error String depending on the
 * source, so they must check the type of the argument they receive.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class RPPlaybackManager extends Observable implements Services.ServicePlaybackInterface, Observer,
        AudioEventListener, AudioServiceListener {


    // Last player state seen, written by audioEventReceived and setState; it stays null until the
    // first event and cleanUp sets it to IDLE.
    private StreamingApplication.PlayerState currentState;
    private ConfigFeed config;

    // Live stream chosen by initAndStartLiveStream; on a player error its failed flag is set
    // before initAndStartLiveStream runs again to choose a stream.
    private AudioStreamItem currentLiveAudioStream;
    // On-demand stream chosen by initAndStartODStream; handleMediaSetFeedResponse compares feed
    // responses against its URL so that a response for an earlier item is dropped.
    private AudioStreamItem currentODAudioStream;

    // Persisted per-station counters keyed by live service id plus a suffix such as TotalMinutes,
    // TotalSeconds, SessionCount, CatchupMinutes, CatchupCount, CurrentListen or LastListen.
    private Settings listeningInfo;
    // Loaded under its own key; this class only reads it, checking whether it contains the current
    // service name for the "shared" field of getListeningInfo.
    private Settings sharedStations;

    // -1 means no live session is being timed; set when a live stream starts and reset by
    // stopServicePlayback, and both updateListeningInfo and getListeningInfo skip time accounting
    // while it is -1.
    private long sessionStartTime = -1;
    // Minutes and seconds of the current session already added to the stored totals, so each timer
    // tick adds only the difference since the last tick.
    private int sessionMinutesCounted;
    private int sessionSecondsCounted;
    // Start of the current on-demand listen, or -1; updateListeningInfoODEnd only adds catch-up
    // minutes while it is set.
    private long catchupStartTime = -1;

    // When true, live stream states are not reset and player errors do not trigger failover to
    // another stream.
    private boolean testMode;

    // Time of the last change to a different live service; 0 until the first live start, and used
    // to decide whether a pre-roll is requested.
    private long lastServiceChangeTimestamp;
    private Timer listenInfoTimer;
    private TimerTask listenInfoTimerTask;
    private MediaSetFeed mediaSetFeed;

    // Substituted as "1" or "0" for ~REQUEST_PREROLL~ by applyStreamParameters, and recomputed at
    // the start of every startLiveService call.
    private boolean requestPreRoll = false;

    // Shared instance created lazily by getInstance; the public constructor can still make
    // separate instances.
    private static RPPlaybackManager instance;
    // Period in milliseconds of the listening-info timer, which also sets the first delay, so
    // ticks run once per second.
    public static final long LISTEN_INFO_UPDATE_RATE = 1000;

    private RPMainApplication rpApp;
    private String androidId;

    // Rebuilt on every SCAN_COMPLETE notification and holds only scanned services that also have
    // an IP bearer.
    private ArrayList<Services.Service> dabScanResults = new ArrayList<>();

    public ArrayList<Services.Service> getDABScanResults() {
        return dabScanResults;
    }

    // Upper bound on delayed retries after a DAB channel check reports FAIL; see the
    // ServiceCheckStatus branch of update.
    private int maxDABSwitchAttempts = 3;
    // Milliseconds passed to RPDabManager.playServiceAfter before a DAB service is played.
    private int dabSignalAcceptPeriod = 15000;

    // Milliseconds since the current live session started; set to 0 at each stream or on-demand
    // start and refreshed on every timer tick.
    private ObservableField<Long> currentServiceListeningDuration = new ObservableField<>();

    // Created in init, so it is null before init runs; configureStreamingService registers it with
    // the app and with AimChromecast.
    public OnDemandListener onDemandListener;

    // Callbacks for on-demand progress, registered with addPlaybackOnDemandListener and fed by
    // OnDemandListener.
    public interface PlaybackOnDemandListener {
        void setState (StreamingApplication.PlayerState playerState);
        void setProgressPercent(int percent);
        void setBufferPercent(int percent);
    }

    // Receives on-demand callbacks from the app and the cast session and fans each one out to
    // every registered PlaybackOnDemandListener.
    class OnDemandListener extends SimpleODListener {

        @Override
        public Context getContext() {
            return rpApp;
        }

        @Override
        public void setState(StreamingApplication.PlayerState playerState) {

            // Null entries in the listener list are skipped rather than failing the loop.
            for (PlaybackOnDemandListener listener : playbackOnDemandListeners) {
                if (listener != null) listener.setState(playerState);
            }
            // Auto-advance: when an on-demand item completes and it was started from the show
            // screen, the next playlist item is played; other origins stop at completion.
            Services.Service currentService = getCurrentService();
            if (currentService != null &&
                    playerState == StreamingApplication.PlayerState.COMPLETE &&
                    currentService.getServiceType() == Services.ServiceType.OD &&
                    Utils.safeStringCompare(getCurrentServiceOrgin(), RPAnalyticsManager.Origin.SHOW_SCREEN.label)) {
                processODNext();
            }
        }

        @Override
        public void setProgressPercent(int progress) {
            for (PlaybackOnDemandListener listener : playbackOnDemandListeners) {
                if (listener != null) listener.setProgressPercent(progress);
            }
        }

        @Override
        public void setBufferPercent(int buffer) {
            for (PlaybackOnDemandListener listener : playbackOnDemandListeners) {
                if (listener != null) listener.setBufferPercent(buffer);
            }
        }
    }


    // Also turns off error failover and stream-state resets; see audioEventReceived and
    // resetLiveStreams.
    public void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    // Edge flags for analytics: they start in the stopped state so the first PLAYING event reports
    // a start, and postNewStreamEventMetrics flips them so each start or stop is reported once.
    boolean wasStreamStopped = true;
    boolean wasODStopped = true;
    boolean wasODPaused = false;


    // Listeners are called in registration order on the thread that delivers the on-demand
    // callback.
    List<PlaybackOnDemandListener> playbackOnDemandListeners = new ArrayList<PlaybackOnDemandListener>();

    public void addPlaybackOnDemandListener(PlaybackOnDemandListener listener) {
        // Adding a listener twice is ignored, so each listener gets each callback once.
        if (playbackOnDemandListeners.contains(listener)) return;
        playbackOnDemandListeners.add(listener);
    }

    public void removePlaybackOnDemandListener(PlaybackOnDemandListener listener) {
        playbackOnDemandListeners.remove(listener);
    }


    // The main-looper Handler is created only when an application is given; with no handler,
    // toasts and timer ticks are silently skipped.
    public RPPlaybackManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
        handler = rpApp != null ? new Handler(Looper.getMainLooper()) : null;
    }

    // Creates the instance on the first call only; later calls return it and ignore their
    // argument.
    public static RPPlaybackManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPPlaybackManager(rpApp);
        }
        return instance;
    }

    // Does nothing without an application. Order matters: settings must be loaded before the timer
    // can tick, and the on-demand listener must exist before configureStreamingService registers
    // it.
    public void init() {

        if (rpApp == null) return;
        config = rpApp.config;

        android.content.ContentResolver contentResolver = rpApp.getContentResolver();
        // Kept for the ~DEVICEID~ placeholder in stream URLs.
        androidId = android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID);

        rpApp.setUserAgent("Radioplayer Android app");

        listeningInfo = new Settings();
        listeningInfo.load(rpApp, LISTENING_INFO_SETTINGS_KEY);
        sharedStations = new Settings();
        sharedStations.load(rpApp, SHARED_STATIONS_SETTINGS_KEY);

        // The task must exist before scheduling; the Timer runs it on its own thread after one
        // second and then every second.
        initialiseListenInfoTimerTask();
        listenInfoTimer = new Timer();
        listenInfoTimer.schedule(listenInfoTimerTask, LISTEN_INFO_UPDATE_RATE, LISTEN_INFO_UPDATE_RATE);
        mediaSetFeed = MediaSetFeed.newInstance(rpApp);
        // Observes DAB scan and channel-check notifications, handled in update; initDAB registers
        // again, which java.util.Observable ignores for an observer already present.
        RPDabManager.getInstance(rpApp).addObserver(this);

        onDemandListener = new OnDemandListener();

        configureStreamingService();
    }

    public AudioStreamItem getCurrentLiveAudioStream() {
        return currentLiveAudioStream;
    }

    public AudioStreamItem getCurrentODAudioStream() {
        return currentODAudioStream;
    }

    // Registers this manager for audio events and the on-demand listener with both the app and the
    // cast session, then pushes retry count, buffer limits and seek steps to the player.
    public void configureStreamingService() {

        if (rpApp == null) return;
        rpApp.addAudioEventListener(this);
        rpApp.setOnDemandServiceListener(onDemandListener);
        AimChromecast.getInstance().setOnDemandListener(onDemandListener);
        rpApp.setMaxRetryCount(Constants.STREAM_MAX_RETRY_COUNT);
        configureLiveStreamBuffers();
        rpApp.setForwardSeekDuration(getForwardSeekDurationFromConfig());
        rpApp.setRewindSeekDuration(getRewindSeekDurationFromConfig());
    }

    // Returns the fixed 20000 ms default; the config is not read here.
    private int getForwardSeekDurationFromConfig() {
        return DEFAULT_FORWARD_SEEK_DURATION;
    }

    // Returns the fixed 20000 ms default, like the forward seek step.
    private int getRewindSeekDurationFromConfig() {
        return DEFAULT_REWIND_SEEK_DURATION;
    }

    // Reads the live buffer limits from the app and passes them straight back to its buffer setup.
    private void configureLiveStreamBuffers() {
        if (rpApp == null) return;
        rpApp.initBuffer(rpApp.getMinLiveStreamBuffer(), rpApp.getMaxLiveStreamBuffer(), rpApp.getMinLiveStreamBufferForPlaybackStart(), rpApp.getMinLiveStreamBufferForPlaybackReStart());
    }

    public PlayerState getCurrentState() {
        return currentState;
    }

    // Records the origin and service, then tells the on-air manager which live station id to
    // follow, or null when there is no service.
    public void setCurrentService(Services.Service currentService, String serviceOrigin) {
        this.currentServiceOrigin = serviceOrigin;
        this.currentService.set(currentService);
        if (currentService == null) {
            RPOnAirManager.getInstance(rpApp).setCurrentStationId(null);
        } else {
            RPOnAirManager.getInstance(rpApp).setCurrentStationId(currentService.getLiveServiceId());
        }
    }

    // Returns null when there is no current service, which makes the next/previous dispatchers do
    // nothing.
    private Services.ServiceType getCurrentServiceType() {
        if (currentService == null) return null;
        Services.Service currentService = this.currentService.get();
        return currentService != null ? currentService.getServiceType() : null;
    }

    // Delegates the stop to the service itself, passing this manager as the playback interface.
    public void stopCurrentService() {
        if (currentService.get() != null) {
            currentService.get().stop(this);
        }
    }

    // Replays the current service with the origin it was last started with.
    public void startCurrentService() {
        if (currentService.get() != null) {
            String serviceOrigin = getCurrentServiceOrgin();
            currentService.get().play(this, serviceOrigin);
        }
    }

    public BearerIP getCurrentIpBearer() {
        return currentService.get() == null ? null : currentService.get().getIPBearer();
    }

    // Live services move through favourites, recommendations or the TV list; on-demand services
    // move through the playlist; with no service nothing happens.
    public void processNextRequest() {
        Services.ServiceType serviceType = getCurrentServiceType();
        if (serviceType == Services.ServiceType.LIVE) {
            processNextLive();
        } else if (serviceType == Services.ServiceType.OD) {
            processODNext();
        }
    }

    public void processPreviousRequest() {
        Services.ServiceType serviceType = getCurrentServiceType();
        if (serviceType == Services.ServiceType.LIVE) {
            processPreviousLive();
        } else if (serviceType == Services.ServiceType.OD) {
            processODPrevious();
        }
    }

    // On TV the TV service list is used; otherwise the item after the current one in
    // currentPlaylist is played. There is no wrap-around: with 3 items and the current at index 2,
    // index 3 is not below 3 so nothing plays.
    private void processODNext() {

        if (rpApp == null) return;

        if (rpApp.isTV()) {
            playNextTVService();
        } else {

            if (RPUtils.isEmpty(currentPlaylist)) return;

            Services.Service currentService = rpApp.getCurrentService();
            String origin = RPAnalyticsManager.Origin.EXTERNAL.label;

            // The current service is looked up by list equality; if it is not in the playlist,
            // nothing is played.
            int currentIndex = currentPlaylist.indexOf(currentService);
            if (currentIndex < 0) return;
            currentIndex++;

            if (currentIndex < currentPlaylist.size()) {

                currentService = currentPlaylist.get(currentIndex);
                // Only on-demand entries are played; a live entry at the next index stops
                // navigation there.
                if (currentService != null && currentService.getServiceType() == Services.ServiceType.OD) {
                    currentService.play(this, currentPlaylist, origin);
                }
            }
        }
    }

    // Mirror of processODNext: from index 0 the step gives -1, so nothing plays.
    private void processODPrevious() {

        if (rpApp == null) return;

        if (rpApp.isTV()) {
            playPreviousTVService();
        } else {
            if (RPUtils.isEmpty(currentPlaylist)) return;

            Services.Service currentService = rpApp.getCurrentService();
            String origin = RPAnalyticsManager.Origin.EXTERNAL.label;

            int currentIndex = currentPlaylist.indexOf(currentService);
            if (currentIndex < 0) return;
            currentIndex--;

            if (currentIndex >= 0) {
                currentService = currentPlaylist.get(currentIndex);
                if (currentService != null && currentService.getServiceType() == Services.ServiceType.OD) {
                    currentService.play(this, currentPlaylist, origin);
                }
            }
        }
    }

    // Cycles forward through currentTVServiceList using the current origin.
    private void playNextTVService() {
        Services.Service tvService = getService(currentTVServiceList, NEXT);
        String origin = getCurrentServiceOrgin();
        if (tvService != null) {
            tvService.play(this, origin);
        }
    }

    private void playPreviousTVService() {
        Services.Service tvService = getService(currentTVServiceList, PREVIOUS);
        String origin = getCurrentServiceOrgin();
        if (tvService != null) {
            tvService.play(this, origin);
        }
    }

    // Steps through the list with wrap-around; a current service missing from the list restarts at
    // the first entry. Example: 4 entries, current at 3, NEXT gives mod(4, 4) = 0.
    private Services.Service getService(List<Services.Service> tvServiceList, int direction) {
        if (rpApp == null) return null;

        Services.Service currentService = rpApp.getCurrentService();
        if (currentService == null) return null;
        Services.Service newTvService;
        int position = tvServiceList.indexOf(rpApp.getCurrentService());
        if (position < 0) {
            newTvService = tvServiceList.get(0);
        } else {
            position += direction;
            position = mod(position, tvServiceList.size());
            newTvService = tvServiceList.get(position);
        }
        return newTvService;
    }

    // Tries favourites first and falls back to recommendations only when favourites give no
    // station, for example when the list is empty.
    private void processNextLive() {

        if (rpApp == null) return;

        if (rpApp.isTV()) {
            playNextTVService();
        } else {

            if (currentService == null) return;

            String origin = RPAnalyticsManager.Origin.EXTERNAL.label;
            Services.Service serviceToPlay = null;
            List<Services.Service> favourites = rpApp.getFavouriteStations();

            serviceToPlay = getNextStation(favourites);
            if (serviceToPlay == null) {
                List<Services.Service> recommendations = rpApp.getRecommendedStations();
                serviceToPlay = getNextStation(recommendations);
            }

            if (serviceToPlay == null) {
                return;
            }

            serviceToPlay.play(this, origin);
        }
    }

    private void processPreviousLive() {

        if (rpApp == null) return;

        if (rpApp.isTV()) {
            playPreviousTVService();
        } else {
            if (currentService == null) return;

            String origin = RPAnalyticsManager.Origin.EXTERNAL.label;
            Services.Service serviceToPlay = null;
            List<Services.Service> favourites = rpApp.getFavouriteStations();

            serviceToPlay = getPreviousStation(favourites);
            if (serviceToPlay == null) {
                List<Services.Service> recommendations = rpApp.getRecommendedStations();
                serviceToPlay = getPreviousStation(recommendations);
            }

            if (serviceToPlay == null) {
                return;
            }

            serviceToPlay.play(this, origin);
        }

    }

    // The list may be favourites or recommendations; the name of the parameter does not restrict
    // it.
    private Services.Service getPreviousStation(List<Services.Service> favourites) {
        return getStation(favourites, PREVIOUS);
    }

    private Services.Service getNextStation(List<Services.Service> favourites) {
        return getStation(favourites, NEXT);
    }

    // Supplies the list used by next/previous on TV.
    public void setCurrentTVServiceList(List<Services.Service> currentTVServiceList) {
        this.currentTVServiceList = currentTVServiceList;
    }

    // Locates the current station by its IP bearer id; if it is not found the search starts at
    // index 0, so NEXT from an unknown station lands on index 1 when that entry is not external. A
    // one-entry list always returns that entry.
    private Services.Service getStation(List<Services.Service> list, int DIRECTION) {
        if (rpApp == null || RPUtils.isEmpty(list)) return null;
        Services.Service currentService = rpApp.getCurrentService();
        if (currentService == null || currentService.getIPBearer() == null) return null;
        int pos = getPositionInList(list, currentService.getIPBearer());
        if (pos < 0) pos = 0;
        return list.get(getNextValidPos(list, pos, DIRECTION));
    }

    // Skips stations that use an external player, unless every station in the list does
    private int getNextValidPos(List<Services.Service> list, int pos, int DIRECTION) {

        // After this loop allExternal is true only if every entry uses an external player, because
        // the loop stops at the first entry that does not.
        boolean allExternal = true;
        for (int i = 0; i < list.size(); i++) {
            allExternal = list.get(i).usesExternalPlayer();
            if (!allExternal) break;
        }

        // Example: [A external, B, C], pos 2, NEXT: mod(3, 3) = 0 is A, which is external, so
        // currentPos becomes 3; mod(4, 3) = 1 is B, which is not, so 1 is returned.
        int currentPos = pos;
        while (allExternal ? false : list.get(mod(currentPos + DIRECTION, list.size())).usesExternalPlayer()) {
            currentPos = (currentPos + DIRECTION);
        }
        return mod(currentPos + DIRECTION, list.size());
    }

    // Java's % keeps the sign of the dividend, so a negative remainder is moved into range:
    // mod(-1, 4) gives -1 % 4 = -1, then 3.
    private int mod(int steps, int size) {
        int res = steps % size;
        return res < 0 ? res + size : res;
    }

    // Returns INVALID_STATION_LIST for a null service or an empty list and STATION_ITEM_NOT_FOUND
    // when the id is not found. Ids are compared ignoring case.
    private int getPositionInList(List<Services.Service> list, RadioPlayerItem service) {
        if (service == null) return INVALID_STATION_LIST;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id.equalsIgnoreCase(service.id)) {
                    return i;
                }
            }
            return STATION_ITEM_NOT_FOUND;
        } else {
            return INVALID_STATION_LIST;
        }
    }

    // Stops whatever the current service is doing before starting the new one, so the players
    // never run two services at once.
    @Override
    public void startServicePlayback(Services.Service service, boolean isPlayoutBySwitcher, Services.ServiceType serviceType, String serviceOrigin) {

        stopCurrentService();

        if (serviceType == Services.ServiceType.LIVE) {
            startLiveService(service, isPlayoutBySwitcher, serviceOrigin);
        } else if (serviceType == Services.ServiceType.OD) {
            startODService(service, serviceOrigin);
        }
    }

    // For on-demand, catch-up minutes are recorded before the start time is cleared; for live with
    // DAB support, pending DAB playback is cancelled and retries reset. Both players are then
    // stopped in every case.
    @Override
    public void stopServicePlayback() {

        if (rpApp == null) return;

        Services.Service service = getCurrentService();

        if (service != null && service.getServiceType() == Services.ServiceType.OD) {
            updateListeningInfoODEnd();
        } else if (service != null && service.getServiceType() == Services.ServiceType.LIVE && RPDabManager.getInstance(rpApp).isDABCompatible()) {
            RPDabManager.getInstance(rpApp).cancelPendingServicePlayback();
            dabSwitchAttempts = 0;
            RPDabManager.getInstance(rpApp).stopPlayback();
        }
        // Clearing the start times stops the timer and getListeningInfo from adding further time
        // to this session.
        sessionStartTime = -1;
        catchupStartTime = -1;
        rpApp.stopStreaming();
        rpApp.stopOnDemand();
    }

    // Playlist used by processODNext and processODPrevious.
    @Override
    public void setPlayList(List<Services.Service> currentPlaylist) {
        this.currentPlaylist = currentPlaylist;
    }


    // On-demand items are marked seekable before any player event arrives; later audio events
    // recompute the flag.
    private void startODService(Services.Service service, String serviceOrigin) {

        if (service == null) return;

        setCurrentService(service, serviceOrigin);
        isSeekable.set(true);

        BearerIP bearerIP = service.getIPODBearer();

        Uri downloadFileUri = service.getDownloadFileUri();

        // Playback starts only when the item has a download URI or an on-demand bearer.
        if (downloadFileUri != null || bearerIP != null) {
            initAndStartODStream(bearerIP, service.getLiveService(), downloadFileUri);
        }

    }

    // Three paths: a downloaded file plays at once, a media-selector JSON stream is resolved
    // through the media-set feed first, and any other stream plays directly.
    private void initAndStartODStream(BearerIP bearerIP, Services.Service liveService, Uri downloadFileUri) {

        if (bearerIP == null) return;

        AudioStreamItem hqStreamItem = bearerIP.getOnDemandStream(true);
        AudioStreamItem lqStreamItem = bearerIP.getOnDemandStream(false);

        // Cleared first so a return below leaves no stale on-demand stream in place.
        currentODAudioStream = null;



        // Offline with no downloaded file shows a network error and stops; offline with a download
        // goes on to play the local file.
        if (!Utils.isNetworkConnected(rpApp) && downloadFileUri == null) {
            Toast.makeText(rpApp, R.string.network_error, Toast.LENGTH_SHORT).show();
            return;
        }

        // High quality is chosen on Wi-Fi or LAN, when the user always wants it, or for downloads;
        // otherwise low quality, with no fallback if it is missing.
        if (Utils.isNetworkWiFiOrLan(rpApp) || rpApp.isUsingHQAlways() || downloadFileUri != null) {
            currentODAudioStream = hqStreamItem;
        } else {
            currentODAudioStream = lqStreamItem;
        }

        // The bearer's own image is preferred, falling back to the linked live service's image.
        String imageUrl = bearerIP.imageUrl;
        if (imageUrl == null && liveService != null) {
            imageUrl = liveService.getImageUrl();
        }

        if (downloadFileUri != null) {
            initOnDemand(null, bearerIP, currentODAudioStream, lqStreamItem, imageUrl, downloadFileUri);
            updateListeningInfoODStart();

            if (currentODAudioStream != null) {
                if (bearerIP.id != null) {
                    RPAnalyticsManager.getInstance(rpApp).logOnDemandEvent(Installation.id(rpApp), URLEncoder.encode(bearerIP.id), liveService != null ? liveService.id : null);
                }
                // Resumes from the saved position for this stream URL, or 0; see
                // getOnDemandPosition.
                rpApp.startOnDemand(getOnDemandPosition(currentODAudioStream.url));
            }

        } else if (currentODAudioStream != null) {
            // Playback does not start here: update receives the feed result and
            // handleMediaSetFeedResponse starts the player with the resolved URL.
            if (currentODAudioStream.mimeType != null && currentODAudioStream.mimeType.equals("application/vnd.bbc-mediaselector+json")) {
                // The normalised URL is also the key that handleMediaSetFeedResponse compares
                // against to accept the response.
                mediaSetFeed.setUrl(adjustMediaSetForChromecast(currentODAudioStream.url));
                mediaSetFeed.setHTTPAuthorization(null, null);
                mediaSetFeed.addObserver(this);
                mediaSetFeed.startFeed();
            } else {

                // Recomputes the same image choice as above for the direct-stream path.
                if (bearerIP.imageUrl == null && liveService != null) {
                    imageUrl = liveService.getImageUrl();
                } else {
                    imageUrl = bearerIP.imageUrl;
                }
                initOnDemand(null, bearerIP, currentODAudioStream, lqStreamItem, imageUrl, null);
                updateListeningInfoODStart();

                if (currentODAudioStream != null) {
                    if (bearerIP.id != null) {
                        RPAnalyticsManager.getInstance(rpApp).logOnDemandEvent(Installation.id(rpApp), URLEncoder.encode(bearerIP.id), liveService != null ? liveService.id : null);
                    }
                    rpApp.startOnDemand(getOnDemandPosition(currentODAudioStream.url));
                }
            }
        }
    }

    // Chooses the stream the same way playback would (HQ on Wi-Fi/LAN or always-HQ, else LQ) and
    // returns its saved position; live services, no bearer and being offline all give 0.
    public int getServiceProgress(Services.Service service) {

        if (service == null || service.getServiceType() == Services.ServiceType.LIVE) {
            return 0;
        }

        BearerIP bearerIP = service.getIPODBearer();

        if (bearerIP == null) return 0;

        AudioStreamItem hqStreamItem = bearerIP.getOnDemandStream(true);
        AudioStreamItem lqStreamItem = bearerIP.getOnDemandStream(false);

        AudioStreamItem streamItem = null;

        if (Utils.isNetworkConnected(rpApp)) {
            if (Utils.isNetworkWiFiOrLan(rpApp) || rpApp.isUsingHQAlways()) {
                streamItem = hqStreamItem;
            } else {
                streamItem = lqStreamItem;
            }
        } else {
            streamItem = null;
        }

        if (streamItem == null) return 0;

        String url = streamItem.url;

        // Media-selector URLs are normalised first because positions for them are stored under the
        // normalised request URL.
        if (streamItem.mimeType != null && streamItem.mimeType.equals("application/vnd.bbc-mediaselector+json")) {
            url = adjustMediaSetForChromecast(url);
        }

        return getOnDemandPosition(url);
    }

    // Returns -1 when no stream can be chosen and 0 when a stream exists but no saved on-demand
    // info is known for its URL.
    public int getServiceDuration(Services.Service service) {

        if (service == null || service.getServiceType() == Services.ServiceType.LIVE) {
            return -1;
        }

        BearerIP bearerIP = service.getIPODBearer();

        if (bearerIP == null) return -1;

        AudioStreamItem hqStreamItem = bearerIP.getOnDemandStream(true);
        AudioStreamItem lqStreamItem = bearerIP.getOnDemandStream(false);

        AudioStreamItem streamItem = null;

        if (Utils.isNetworkConnected(rpApp)) {
            if (Utils.isNetworkWiFiOrLan(rpApp) || rpApp.isUsingHQAlways()) {
                streamItem = hqStreamItem;
            } else {
                streamItem = lqStreamItem;
            }
        } else {
            streamItem = null;
        }

        if (streamItem == null) return -1;

        String url = streamItem.url;

        if (streamItem.mimeType != null && streamItem.mimeType.equals("application/vnd.bbc-mediaselector+json")) {
            url = adjustMediaSetForChromecast(url);
        }

        return getOnDemandDuration(url);
    }

    // Positions within the last second of an item are reset to 0 and written back into the info
    // object, so a finished item restarts. Example: duration 600000, position 599500 is at least
    // 599000, so 0 is returned.
    private int getOnDemandPosition(String url) {
        if (Utils.isEmpty(url)) return 0;
        OnDemandInfo onDemandInfo = rpApp.getOnDemandInfo(url);
        if (onDemandInfo != null) {
            if (onDemandInfo.position >= onDemandInfo.duration - 1000) {
                onDemandInfo.position = 0;
            }
            return onDemandInfo.position;
        } else {
            return 0;
        }
    }

    private int getOnDemandDuration(String url) {
        if (Utils.isEmpty(url)) return 0;
        OnDemandInfo onDemandInfo = rpApp.getOnDemandInfo(url);
        if (onDemandInfo != null) {
            return onDemandInfo.duration;
        } else {
            return 0;
        }
    }

    // The url becomes the item id: null for direct and downloaded streams, the normalised
    // media-set request for resolved ones. Missing HQ or LQ items become empty strings and zero
    // bit rates.
    private void initOnDemand(String url, BearerIP bearerIP, AudioStreamItem hqStreamItem, AudioStreamItem lqStreamItem, String imageUrl, Uri downloadFileUri) {

        if (bearerIP == null) return;

        String mimeType = hqStreamItem != null ? hqStreamItem.mimeType : "";
        String lqMimeType = lqStreamItem != null ? lqStreamItem.mimeType : "";
        rpApp.setMimeType(mimeType, lqMimeType);
        rpApp.setUserAgent("Radioplayer Android app");
        rpApp.setBitRate(hqStreamItem != null ? hqStreamItem.bitRate : 0,
                lqStreamItem != null ? lqStreamItem.bitRate : 0);

        OnDemandItem onDemandItem = new OnDemandItem();
        onDemandItem.id = url;
        onDemandItem.title = bearerIP.getShortName();
        onDemandItem.description = bearerIP.description;
        onDemandItem.lqUrl = lqStreamItem != null ? lqStreamItem.url : "";
        onDemandItem.hqUrl = hqStreamItem != null ? hqStreamItem.url : "";
        onDemandItem.mimeType = mimeType;
        onDemandItem.imageUrl = imageUrl;
        onDemandItem.fileUri = downloadFileUri;

        ArrayList<OnDemandItem> odItemList = new ArrayList<OnDemandItem>();
        odItemList.add(onDemandItem);

        // Cast custom data uses the live service id even for on-demand items.
        setChromecastCustomData(getCurrentLiveServiceId());

        // The player always gets a one-item list starting at index 0.
        rpApp.initOnDemand(odItemList, 0, false);
    }


    // Counts delayed DAB retries after FAIL checks; reset by a new live start, by
    // stopServicePlayback, by any non-FAIL check and when the limit is reached.
    private int dabSwitchAttempts;
    // Chooses between DAB and IP playback for a live service after deciding whether a pre-roll is
    // requested and checking the network.
    private void startLiveService(Services.Service service, boolean isPlayoutBySwitcher, String serviceOrigin) {

        if (service == null) return;

        requestPreRoll = false;

        // Switching to a different service within 15 minutes of the previous switch requests a
        // pre-roll. Example: switches at 0 and at 10 minutes give 600000 ≤ 900000, so true; the
        // first switch compares against 0 and gives false.
        if (service != currentService.get()) {
            if ((System.currentTimeMillis() - lastServiceChangeTimestamp) <= (PRE_ROLL_INTERVAL_MILLIS)) {
                requestPreRoll = true;
            }
            lastServiceChangeTimestamp = System.currentTimeMillis();
        }

        // Makes sure the timestamp is set after the first live start even when the same service is
        // restarted.
        if (lastServiceChangeTimestamp == 0) {
            lastServiceChangeTimestamp = System.currentTimeMillis();
        }

        // Offline returns before the current service changes, so the previous service stays
        // current.
        if (!Utils.isNetworkConnected(rpApp)) {
            toast(R.string.network_error, handler);
            return;
        }

        // Live starts unseekable; an event of type LIVE_SEEKABLE sets it back to true.
        isSeekable.set(false);

        setCurrentService(service, serviceOrigin);

        dabSwitchAttempts = 0;

        // The background colour hint is passed with a leading '#'.
        rpApp.updateStreamingRemoteControl(null, service.getNowPlaying(), "#" + service.getIPBearer().backgroundColourHint);

        // DAB is used only when the start did not come from the switcher, DAB is enabled and no
        // cast session is connected; IP and on-demand players are stopped before tuning.
        if (!isPlayoutBySwitcher && isDABEnabled() && !AimChromecast.getInstance().isConnected()) {
            RPDabManager.getInstance(rpApp).cancelPendingServicePlayback();
            rpApp.stopStreaming();
            rpApp.stopOnDemand();
            RPDabManager.getInstance(rpApp).initNotification(rpApp.introActivityClass, rpApp.appName, null);
            RPDabManager.getInstance(rpApp).unMute();
            RPDabManager.getInstance(rpApp).setChannel(service);
        } else {
            // IP path: any DAB playback is released first so the two do not play together.
            if (isDABEnabled()) {
                RPDabManager.getInstance(rpApp).releaseDABPlayback();
            }
            BearerIP bearerIP = service.getIPBearer();
            resetLiveStreams(bearerIP);
            // When no stream can start while online, an error is shown and the bearer's stream
            // states are reset so a later attempt can choose again; offline only shows a network
            // error.
            if (!initAndStartLiveStream()) {
                if (Utils.isNetworkConnected(rpApp)) {
                    toast(R.string.error_no_live_audio_url, handler);
                    if (currentService.get() != null) {
                        bearerIP = currentService.get().getIPBearer();
                        resetLiveStreams(bearerIP);
                    }
                } else {
                    toast(R.string.network_error, handler);
                }
            }
        }
    }

    private boolean isDABEnabled() {
        return RPDabManager.getInstance(rpApp).isDABEnabled();
    }

    public void releaseDABPlayback() {
        RPDabManager.getInstance(rpApp).releaseDABPlayback();
    }

    // Skipped in test mode, which keeps stream states such as failed flags as they are.
    private void resetLiveStreams(BearerIP bearerIP) {
        if (bearerIP != null && !testMode) bearerIP.resetLiveStreamStates();
    }

    // Returns false with no service, an on-demand service, no bearer, no network or no usable
    // stream, and true once streaming has started; it is also the failover step after player
    // errors.
    private boolean initAndStartLiveStream() {

        if (currentService.get() == null || currentService.get().getServiceType() == Services.ServiceType.OD) {
            return false;
        }

        BearerIP bearerIP = currentService.get().getIPBearer();
        if (bearerIP == null) return false;
        AudioStreamItem hqStream = bearerIP.getLiveStream(true);
        AudioStreamItem lqStream = bearerIP.getLiveStream(false);
        currentLiveAudioStream = null;

        boolean usingHQAlways = rpApp.isUsingHQAlways();

        if (!Utils.isNetworkConnected(rpApp)) return false;

        // Wi-Fi, LAN or always-HQ prefer HQ and fall back to LQ; on other networks only LQ is
        // used, so a missing LQ stream means no playback.
        if (Utils.isNetworkWiFiOrLan(rpApp) || usingHQAlways) {
            currentLiveAudioStream = hqStream;

            // if there is no HQ stream, fall back to the LQ stream
            if (currentLiveAudioStream == null) {
                currentLiveAudioStream = lqStream;
            }
        } else {
            currentLiveAudioStream = lqStream;
        }

        if (currentLiveAudioStream == null) return false;


        String mimeType = currentLiveAudioStream.mimeType;
        // A missing LQ stream gives an empty mime type and an empty URL, which still goes through
        // placeholder substitution.
        String lqMimeType = lqStream != null ? lqStream.mimeType : "";
        rpApp.setMimeType(mimeType, lqMimeType);
        rpApp.setBitRate(currentLiveAudioStream != null ? currentLiveAudioStream.bitRate : 0,
                lqStream != null ? lqStream.bitRate : 0);
        setChromecastCustomData(bearerIP.id);

        String streamUrl = applyStreamParameters(currentLiveAudioStream.url);

        String lqStreamUrl = (lqStream != null && lqStream.url != null) ? lqStream.url : "";
        lqStreamUrl = applyStreamParameters(lqStreamUrl);

        // When ad insertion is enabled, both URLs are decorated by the AdswizzSDK after
        // placeholder substitution.
        if (true == RPAdvertManager.getInstance(rpApp).adSwizzEnabled()) {
            streamUrl = AdswizzSDK.decorateURL(streamUrl);
            lqStreamUrl = AdswizzSDK.decorateURL(lqStreamUrl);

            Log.d("hqStreamUrl (DECORATED) = " + streamUrl);
            Log.d("lqStreamUrl (DECORATED) = " + lqStreamUrl);
        }

        // With external-playback deep links enabled and an alert URL present, the alert audio
        // plays as both HQ and LQ with the audio/mpeg type instead of the station stream.
        if (rpApp.externalPlaybackDeepLinkEnabled() && !RPUtils.isEmpty(bearerIP.externalPlayerAudioAlert)) {
            rpApp.initStream(bearerIP.name, bearerIP.description, bearerIP.externalPlayerAudioAlert,
                    bearerIP.externalPlayerAudioAlert, true, true, bearerIP.imageUrl, "audio/mpeg");
        } else {
            rpApp.initStream(bearerIP.name, bearerIP.description, streamUrl, lqStreamUrl,
                    true, true, bearerIP.imageUrl, mimeType);
        }
        RPAnalyticsManager.getInstance(rpApp).logListeningStation(Installation.id(rpApp), bearerIP.id);
        rpApp.startStreaming();
        // Runs after streaming starts, beginning a new timed session and bumping the session
        // count.
        updateListeningInfoStreamStart();

        return true;
    }

    // Plays a given URL under the current service's name and image; the same URL serves as HQ and
    // LQ, the mime type is left null and the HQ flag comes from the "hq" setting. No listening
    // session is started here.
    public void switchStreamWithinCurrentService(String streamUrl) {

        if (rpApp == null || streamUrl == null || streamUrl.length() == 0) return;

        stopCurrentService();

        Services.Service service = getCurrentService();
        if (service == null) return;

        streamUrl = applyStreamParameters(streamUrl);

        rpApp.setMimeType(null, null);
        rpApp.setChromecastCustomData(service.getLiveServiceId());
        rpApp.initStream(service.getServiceName(), service.getServiceDescription(), streamUrl, streamUrl, rpApp.settings.getBoolean("hq"), true, service.getImageUrl(), null);
        rpApp.startStreaming();
    }

    // Replaces each ~TOKEN~ with a runtime value, using empty strings for missing ones. Example:
    // "?ts=~UNIXTIMESTAMP~&p=~REQUEST_PREROLL~" becomes "?ts=" followed by seconds since the epoch
    // and "&p=1" or "&p=0".
    private String applyStreamParameters(String streamUrl) {

        if (rpApp == null || streamUrl == null) return null;

        String versionName = Utils.getVersionName(rpApp, this.getClass());

        // Consent string stored under the IAB TCF key in the default shared preferences, empty
        // when absent.
        String tcString = PreferenceManager.getDefaultSharedPreferences(rpApp).getString("IABTCF_TCString", "");

        return streamUrl
                .replace("~PLATFORM~", "android")
                .replace("~DEVICEID~", androidId)
                .replace("~ADVERTISINGID~", rpApp.getAndroidAdvertisingId() != null ? rpApp.getAndroidAdvertisingId().getId() : "")
                .replace("~UNIXTIMESTAMP~", System.currentTimeMillis() / 1000 + "")
                .replace("~APPVERSION~", versionName == null ? "" : versionName)
                .replace("~LAT~", rpApp.currentLocation != null ? rpApp.currentLocation.getLatitude() + "" : "")
                .replace("~LONG~", rpApp.currentLocation != null ? rpApp.currentLocation.getLongitude() + "" : "")
                .replace("~TCSTRING~", tcString == null ? "" : tcString)
                .replace("~REQUEST_PREROLL~", requestPreRoll ? "1" : "0");
    }


    // Returns an empty string rather than null when nothing is current.
    public String getCurrentLiveServiceId() {
        if (currentService.get() == null) return "";
        return currentService.get().getLiveServiceId();
    }

    public Services.Service getCurrentService() {
        return currentService == null ? null : currentService.get();
    }

    // Bindable holder of the current service; set through setCurrentService and read by most
    // methods here.
    public ObservableField<Services.Service> currentService = new ObservableField<>();
    // Bindable seekable flag: true for on-demand and seekable live, false for plain live.
    public ObservableField<Boolean> isSeekable = new ObservableField<>();
    // Generated at each live stream start and passed to the matching stop call so analytics can
    // pair them.
    public String uuid;
    public List<Services.Service> currentPlaylist;
    // Used for next/previous on TV for both live and on-demand services.
    public List<Services.Service> currentTVServiceList;

    // Where playback was started from; passed to analytics and used by OnDemandListener to decide
    // auto-advance.
    private String currentServiceOrigin;

    public String getCurrentServiceOrgin() {
        return currentServiceOrigin;
    }

    public String getCurrentServiceImage() {
        Services.Service service = getCurrentService();
        if (service == null) {
            return null;
        } else {
            return service.getImageUrl();
        }
    }

    public String getCurrentLiveServiceUrl() {
        return currentLiveAudioStream != null ? currentLiveAudioStream.url : null;
    }

    public String getCurrentLiveServiceMimeType() {
        return currentLiveAudioStream != null ? currentLiveAudioStream.mimeType : null;
    }

    public String getCurrentODServiceUrl() {
        return currentODAudioStream != null ? currentODAudioStream.url : null;
    }

    public String getCurrentLiveODMimeType() {
        return currentODAudioStream != null ? currentODAudioStream.mimeType : null;
    }

    // Starts playback from a resolved media-set response, which is treated as an HLS URL.
    // Responses whose request does not match the normalised URL of the current stream are dropped,
    // so a late reply for an earlier item does nothing.
    private void handleMediaSetFeedResponse(String originalRequest, String mediaSetResponse) {

        if (rpApp == null
                || currentODAudioStream == null
                || mediaSetResponse == null
                || originalRequest == null) return;

        Services.Service currentService = getCurrentService();

        if (currentService == null) return;

        if (currentService.getServiceType() == Services.ServiceType.OD) {


            Services.Service liveService = currentService.getLiveService();

            if (currentODAudioStream.url == null) return;

            String selectedMediaSet = adjustMediaSetForChromecast(currentODAudioStream.url);

            // The request URL is the normalised form, so the current stream URL is normalised the
            // same way before comparing.
            if (selectedMediaSet.equals(originalRequest)) {
                AudioStreamItem osItem = new AudioStreamItem();
                osItem.url = mediaSetResponse;
                osItem.mimeType = "application/x-mpegURL";
                osItem.bitRate = currentODAudioStream.bitRate;

                String imageUrl = null;

                if (currentService.getImageUrl() == null && liveService != null) {
                    imageUrl = liveService.getImageUrl();
                } else {
                    imageUrl = currentService.getImageUrl();
                }

                // originalRequest becomes the item id, which is also the key used just below to
                // look up the saved position.
                initOnDemand(originalRequest, currentService.getIPODBearer(), osItem, osItem, imageUrl, null);

                if (currentODAudioStream != null) {

                    OnDemandInfo onDemandInfo = rpApp.getOnDemandInfo(originalRequest);

                    RPAnalyticsManager.getInstance(rpApp).logOnDemandEvent(Installation.id(rpApp), URLEncoder.encode(currentService.getIPBearer().id), liveService != null ? liveService.id : null);
                    if (onDemandInfo != null) {
                        // Same rule as getOnDemandPosition: an item within one second of its end
                        // restarts from 0.
                        if (onDemandInfo.position >= onDemandInfo.duration - 1000) {
                            onDemandInfo.position = 0;
                        }
                        rpApp.startOnDemand(onDemandInfo.position);
                    } else {
                        rpApp.startOnDemand();
                    }
                }
            }

        } else if (currentService.getServiceType() == Services.ServiceType.LIVE
                && currentLiveAudioStream != null
                && currentLiveAudioStream.url != null) {
            // Live media-set streams play the resolved URL as both HQ and LQ once it matches the
            // current live URL.
            if (adjustMediaSetForChromecast(currentLiveAudioStream.url).equals(originalRequest)) {
                rpApp.initStream(currentService.getServiceName(), currentService.getServiceDescription(), mediaSetResponse, mediaSetResponse, true, true, currentService.getImageUrl(), "application/x-mpegURL");
                rpApp.startStreaming();
            }
        }
    }

    // Handles two sources: the media-set feed, whose String result starts playback, and the DAB
    // manager, whose scan and channel-check results drive the switch to DAB.
    @Override
    public void update(Observable o, Object arg) {

        if (rpApp == null) return;

        // An Exception from the feed is ignored here and the observer stays registered.
        if (o == mediaSetFeed && !(arg instanceof Exception)) {
            // Deregisters before handling; initAndStartODStream registers again for each new
            // request.
            o.deleteObserver(RPPlaybackManager.this);
            String m = mediaSetFeed != null ? mediaSetFeed.getUrl() : null;
            handleMediaSetFeedResponse(m, (String) arg);
            mediaSetFeed.stopFeed();
        } else if (o == RPDabManager.getInstance(rpApp)) {

            // Captured now, so a delayed retry uses the service that was current when the FAIL
            // arrived.
            Services.Service currentService = getCurrentService();

            if (arg == null) return;

            if (arg instanceof RPDabManager.ScanStatus) {

                RPDabManager.ScanStatus scanStatus = (RPDabManager.ScanStatus) arg;

                if (scanStatus.status == null) return;

                switch (scanStatus.status) {
                    case SCAN_COMPLETE:

                        if (scanStatus.channels == null) return;

                        // Old results are dropped before the scan's channels are added.
                        dabScanResults.clear();

                        for (ChManagerDb chManagerDb : scanStatus.channels) {
                            Services.Service service = Services.getInstance().addBearerSourceToServices(new BearerDAB(chManagerDb));
                            if (service != null && service.getIPBearer() != null) {
                                dabScanResults.add(service);
                            }

                            // When a scanned channel matches the current station and IP is playing
                            // without DAB, a timed switch to DAB is scheduled.
                            if (service != null && service.id != null && Services.getInstance().areServicesEqual(service, currentService)) {
                                boolean isDabPlaying = isDabPlaying();
                                boolean isIpPlaying = rpApp.isPlaying();
                                if (!isDabPlaying && isIpPlaying) {
                                    switchToDABWhenAcceptable(service);
                                }
                            }
                        }

                        if (rpApp.isDABDebugEnabled()) {
                            String scanCompleted = rpApp.getString(R.string.dab_scan_completed_found);
                            String channels = rpApp.getString(R.string.dab_stations);
                            // Counts every scanned channel, including ones that did not map to a
                            // service.
                            int netCount = scanStatus.channels != null ? scanStatus.channels.size() : 0;
                            toast(handler, scanCompleted + " " + netCount + " " + channels);
                        }
                        break;
                    case SCAN_ERROR:
                        toast(handler, scanStatus.error);
                        break;
                }
            } else if (arg instanceof RPDabManager.ServiceCheckStatus) {
                RPDabManager.ServiceCheckStatus serviceCheckStatus = (RPDabManager.ServiceCheckStatus) arg;
                // A FAIL cancels pending DAB playback and schedules another attempt one second
                // later. Example: with a limit of 3, attempts 0, 1 and 2 each schedule a retry; a
                // FAIL arriving with 3 logs failure and resets to 0.
                if (serviceCheckStatus.state == RPDabManager.ServiceCheckState.FAIL) {
                    RPDabManager.getInstance(rpApp).cancelPendingServicePlayback();
                    if (dabSwitchAttempts < maxDABSwitchAttempts) {
                        Log.d("Switch to DAB attempt: " + dabSwitchAttempts);
                        Handler calendarDelayHandler = new Handler(Looper.getMainLooper());
                        calendarDelayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rpApp == null) return;

                                boolean isDabPlaying = isDabPlaying();
                                boolean isIpPlaying = rpApp.isPlaying();
                                // The retry is counted and made only if IP is still playing and
                                // DAB is not, so stopped playback ends the cycle.
                                if (!isDabPlaying && isIpPlaying) {
                                    dabSwitchAttempts++;
                                    switchToDABWhenAcceptable(currentService);
                                }
                            }
                        }, 1000);
                    } else {
                        Log.d("Switch to DAB failed! after: " + dabSwitchAttempts + " attempts");
                        dabSwitchAttempts = 0;
                    }
                } else {
                    // Any result other than FAIL resets the retry count.
                    dabSwitchAttempts = 0;
                }
            }
        }
    }


    @Override
    public void audioEventReceived(AudioEvent audioEvent) {

        if (rpApp == null || audioEvent == null) return;

        // If the live stream errors, mark it as failed and try another source
        if (audioEvent.state == PlayerState.ERROR && isCurrentServiceLive() && !testMode) {

            // Both players are stopped before choosing again; each further ERROR repeats this,
            // marking the new stream failed as well.
            if (currentLiveAudioStream != null) {
                currentLiveAudioStream.failed = true;
                rpApp.stopStreaming();
                rpApp.stopOnDemand();
                initAndStartLiveStream();
            }
        }

        // Stream metadata text goes to the advert manager for ad tracking.
        if (audioEvent.state == PlayerState.METADATA && audioEvent.data != null) {
            String metadata = audioEvent.data.getString("metadata");
            if (metadata != null) {
                RPAdvertManager.getInstance(rpApp).updateAdSwizzMetadata(metadata);
            }
        }

        isSeekable.set(audioEvent.type == AudioEvent.AudioType.ON_DEMAND || audioEvent.type == AudioEvent.AudioType.LIVE_SEEKABLE);
        // Analytics run before currentState changes, comparing against their own edge flags rather
        // than the previous state.
        postNewStreamEventMetrics(audioEvent, getCurrentService());

        currentState = audioEvent.state;

        setChanged();
        // Observers receive the AudioEvent itself as the argument.
        notifyObservers(audioEvent);
    }


    // Builds the DAB configuration from this manager, the configured frequencies, a 3-minute scan
    // cycle and a 6-second channel timeout, then starts the service-switch timer.
    public void initDAB() {
        RadioPlayerDABConfig radioPlayerDABConfig = new RadioPlayerDABConfig.RadioPlayerDABConfigBuilder(rpApp, rpApp.getDABServiceClass())
                .setAudioEventListener(this)
                .setPlaybackHandler(RPPlaybackManager.getInstance(rpApp))
                .setFrequencies(getFrequencies())
                .setScanCyclePeriod(DAB_SCAN_PERIOD)
                .setScanChannelTimeout(DAB_SCAN_CHANNEL_TIMEOUT)
                .build();
        RPDabManager.getInstance(rpApp).initialise(radioPlayerDABConfig);
        RPDabManager.getInstance(rpApp).addObserver(this);
        RPDabManager.getInstance(rpApp).startServiceSwitchTimer();
    }

    public void startScan() {
        RPDabManager.getInstance(rpApp).startFullScan();
    }


    // Does nothing while a cast session is connected or DAB is disabled; otherwise asks the DAB
    // manager to play after the accept period and check the channel, whose result comes back
    // through update.
    public void switchToDABWhenAcceptable(Services.Service service) {

        if (service == null || AimChromecast.getInstance().isConnected() || !isDABEnabled()) return;

        Log.d("switchToDABWhenAcceptable");
        RPDabManager.getInstance(rpApp).playServiceAfter(service, dabSignalAcceptPeriod);
        RPDabManager.getInstance(rpApp).checkChannel(service);
    }

    private boolean isDabPlaying() {
        return RPDabManager.getInstance(rpApp).isPlaying();
    }

    public long getMaxDABSwitchAttempts() {
        return maxDABSwitchAttempts;
    }

    public void setMaxDABSwitchAttempts(int maxDABSwitchAttempts) {
        this.maxDABSwitchAttempts = maxDABSwitchAttempts;
    }

    public void setDABSignalAcceptPeriod(int dabSignalAcceptPeriod) {
        this.dabSignalAcceptPeriod = dabSignalAcceptPeriod;
    }

    public int getDABSignalAcceptPeriod() {
        return dabSignalAcceptPeriod;
    }

    // Returns null when no config is loaded; otherwise the config array read with the keys
    // "frequencies" and "freq".
    private ArrayList<String> getFrequencies() {
        if (config == null) return null;
        String frequencies[] = config.getArray("frequencies", "freq");
        return new ArrayList<String>(Arrays.asList(frequencies));
    }

    public Settings getListeningInfoSettings() {
        return listeningInfo;
    }

    // Builds listening statistics for the current station as JSON; an on-demand service is
    // reported under its live service, and missing settings, app, service or live service give an
    // empty object.
    public JSONObject getListeningInfo() {

        JSONObject info = new JSONObject();

        if (listeningInfo == null || rpApp == null) {
            return info;
        }

        Services.Service service = getCurrentService();

        if (service == null) return info;

        if (service.getServiceType() == Services.ServiceType.OD) {

            service = service.getLiveService();
            if (service == null) {
                return info;
            }
        }

        try {

            long currentMillis = new Date().getTime();

            int sessionMinutes = 0;

            if (sessionStartTime != -1 && sessionStartTime < currentMillis) { // -1 is default value

                // Whole minutes by integer division. Example: a session started 5.5 minutes ago
                // gives 5.
                sessionMinutes = (int) ((currentMillis - sessionStartTime) / 60000);
            }

            int totalMinutes = listeningInfo.getInt(service.getLiveServiceId() + "TotalMinutes");
            // Negative stored counters are clamped to 0 here and in the reads below.
            if (totalMinutes < 0) totalMinutes = 0;
            // Adds session minutes not yet saved by the timer. Example: stored 100, session 5,
            // already counted 4 gives 101; the max guard stops a negative difference from lowering
            // the total.
            totalMinutes += Math.max(0, sessionMinutes - sessionMinutesCounted);

            int sessionCount = listeningInfo.getInt(service.getLiveServiceId() + "SessionCount");
            if (sessionCount < 0) sessionCount = 0;

            int catchupMinutes = listeningInfo.getInt(service.getLiveServiceId() + "CatchupMinutes");
            if (catchupMinutes < 0) catchupMinutes = 0;

            int catchupItems = listeningInfo.getInt(service.getLiveServiceId() + "CatchupCount");
            if (catchupItems < 0) catchupItems = 0;

            info.put("total_minutes", totalMinutes);
            info.put("session_minutes", sessionMinutes);
            info.put("session_count", sessionCount);

            info.put("catchup_minutes", catchupMinutes);
            info.put("catchup_items", catchupItems);

            info.put("favourite", rpApp.isFavourite(service));

            info.put("shared", sharedStations.contains(service.getServiceName()));

            // Stays -1 when no earlier listen has been recorded for this station.
            long lastListenMinutes = -1; // default value

            if (listeningInfo.contains(service.getLiveServiceId() + "LastListen")) {

                // Minutes since the previous session's start, which updateListeningInfoStreamStart
                // moves from CurrentListen to LastListen.
                lastListenMinutes = ((currentMillis - listeningInfo.getLong(service.getLiveServiceId() + "LastListen")) / 60000);
            }

            info.put("last_listen_minutes", lastListenMinutes);

        } catch (JSONException e) {
            // A JSON error leaves the fields added so far in the returned object.
            e.printStackTrace();
        }

        return info;
    }

    // The Timer thread only posts to the main-thread handler, so settings and observable fields
    // change on one thread; ticks do nothing while not playing or after cleanUp clears the
    // handler.
    private void initialiseListenInfoTimerTask() {
        listenInfoTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (handler != null) handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rpApp == null || !rpApp.isPlaying()) return;
                        Services.Service service = getCurrentService();
                        if (service != null) {
                            updateListeningInfo(service);
                        }
                    }
                });
            }
        };
    }

    public ObservableField<Long> getCurrentServiceListeningDuration() {
        return currentServiceListeningDuration;
    }

    public void setCurrentServiceListeningDuration(Long listeningDuration) {
        if (listeningDuration == null) return;
        currentServiceListeningDuration.set(listeningDuration);
    }

    // Starts a new timed session: resets the counted minutes and seconds, increments SessionCount,
    // moves the old CurrentListen to LastListen and records this start as CurrentListen.
    private void updateListeningInfoStreamStart() {

        sessionStartTime = new Date().getTime();
        sessionMinutesCounted = 0;
        sessionSecondsCounted = 0;

        Services.Service service = getCurrentService();

        if (service == null) return;

        int sessionCount = listeningInfo.getInt(service.getLiveServiceId() + "SessionCount");

        if (sessionCount < 0) sessionCount = 0;

        listeningInfo.set(service.getLiveServiceId() + "SessionCount", ++sessionCount);

        if (listeningInfo.contains(service.getLiveServiceId() + "CurrentListen")) {

            listeningInfo.set(service.getLiveServiceId() + "LastListen",
                    listeningInfo.getLong(service.getLiveServiceId() + "CurrentListen"));
        }

        listeningInfo.set(service.getLiveServiceId() + "CurrentListen", sessionStartTime);

        // Saved asynchronously here, while the other counter updates use save.
        listeningInfo.saveAsync();

        if (rpApp != null) rpApp.updateRecommendedPostBody();
        setCurrentServiceListeningDuration(new Long(0));
    }

    // Marks the start of an on-demand listen and increments CatchupCount for its live service.
    private void updateListeningInfoODStart() {

        catchupStartTime = new Date().getTime();

        Services.Service service = getCurrentService();

        if (service == null) return;

        int catchupCount = listeningInfo.getInt(service.getLiveServiceId() + "CatchupCount");

        if (catchupCount < 0) catchupCount = 0;

        listeningInfo.set(service.getLiveServiceId() + "CatchupCount", ++catchupCount);

        listeningInfo.save();

        if (rpApp != null) rpApp.updateRecommendedPostBody();
        setCurrentServiceListeningDuration(new Long(0));
    }

    // Adds elapsed whole minutes to CatchupMinutes. Example: 90 seconds of listening adds 1, and
    // under 60 seconds adds nothing.
    private void updateListeningInfoODEnd() {

        long currentTimeMillis = new Date().getTime();
        Services.Service service = getCurrentService();

        if (service == null) return;

        if (catchupStartTime != -1) {

            int catchupMinutes = listeningInfo.getInt(service.getLiveServiceId() + "CatchupMinutes");

            if (catchupMinutes < 0) catchupMinutes = 0;
            catchupMinutes += (int) ((currentTimeMillis - catchupStartTime) / 60000);
            listeningInfo.set(service.getLiveServiceId() + "CatchupMinutes", catchupMinutes);

            listeningInfo.save();
        }

        if (rpApp != null) rpApp.updateRecommendedPostBody();
    }


    // Timer tick: adds only the minutes and seconds since the last tick to the stored totals,
    // saves, updates the bound duration and checks whether the station belongs in recents.
    // Example: 125 s elapsed with 124 counted adds 1 second and 0 minutes.
    private void updateListeningInfo(Services.Service service) {
        if (service == null || listeningInfo == null) return;

        long currentTimeMillis = new Date().getTime();

        if (sessionStartTime != -1) { // -1 is default value

            int totalMinutes = listeningInfo.getInt(service.getLiveServiceId() + "TotalMinutes");
            if (totalMinutes < 0) totalMinutes = 0;
            int sessionMinutesElapsed = (int) ((currentTimeMillis - sessionStartTime) / 60000);
            totalMinutes += sessionMinutesElapsed - sessionMinutesCounted;
            sessionMinutesCounted = sessionMinutesElapsed;
            listeningInfo.set(service.getLiveServiceId() + "TotalMinutes", totalMinutes);

            int totalSeconds = listeningInfo.getInt(service.getLiveServiceId() + "TotalSeconds");
            if (totalSeconds < 0) totalSeconds = 0;
            int sessionSecondsElapsed = (int) ((currentTimeMillis - sessionStartTime) / 1000);
            totalSeconds += sessionSecondsElapsed - sessionSecondsCounted;
            sessionSecondsCounted = sessionSecondsElapsed;
            listeningInfo.set(service.getLiveServiceId() + "TotalSeconds", totalSeconds);

            listeningInfo.save();

            setCurrentServiceListeningDuration(new Long(currentTimeMillis - sessionStartTime));
            checkForRecentsUpdate((currentTimeMillis - sessionStartTime) / 1000);
        }
    }


    // Adds a live station to recents once it has played for the minimum number of seconds, unless
    // the most recent entry is already that station or is an on-demand entry; it runs every tick,
    // so this guard stops repeated additions.
    private void checkForRecentsUpdate(long listeningDuration) {

        Services.Service currentService = getCurrentService();

        if (rpApp == null || currentService == null) return;

        if (listeningDuration >= rpApp.getMinSecondsBeforeAddedToRecents() &&
                currentService.getServiceType() == Services.ServiceType.LIVE) {

            Services.Service mostRecentService = rpApp.getMostRecentService();

            if (mostRecentService == null) {
                rpApp.addRecent(currentService);
            } else {
                if (mostRecentService.getServiceType() == Services.ServiceType.LIVE &&
                        !RPUtils.areStringsEqual(mostRecentService.id, currentService.id)) {
                    rpApp.addRecent(currentService);
                }
            }
        }
    }

    // Reports analytics on state edges only. Live: start on PLAYING or UNMUTE_CALL_END after a
    // stop, stop on STOPPED or MUTE_FOR_CALL while running, errors only while running. On-demand:
    // start or resume, pause, stop with progress and duration, and seeks.
    private void postNewStreamEventMetrics(AudioEvent event, Services.Service service) {

        if (event == null || service == null) return;


        PlayerState playerState = event.state;

        if (service.getServiceType() == Services.ServiceType.LIVE) {

            String serviceId = service.id;

            if (event.state == PlayerState.ERROR && !wasStreamStopped) {
                RPAnalyticsManager.getInstance(rpApp).errorWithStreamFB(serviceId);
            }

            if ((playerState == PlayerState.PLAYING || playerState == PlayerState.UNMUTE_CALL_END) && wasStreamStopped) {
                // A new id per live start; the next stop call sends the same one.
                uuid = UUID.randomUUID().toString();
                RPAnalyticsManager.getInstance(rpApp).startStream(serviceId, rpApp.getInitialStreamDuration(), uuid);
                RPAnalyticsManager.getInstance(rpApp).startStreamFB(serviceId, getCurrentServiceOrgin());
                wasStreamStopped = false;
            } else if ((event.state == PlayerState.STOPPED || playerState == PlayerState.MUTE_FOR_CALL) && !wasStreamStopped) {

                RPAnalyticsManager.getInstance(rpApp).stopStream(serviceId, uuid);
                RPAnalyticsManager.getInstance(rpApp).streamStopFB(serviceId);
                wasStreamStopped = true;
            }
        } else if (service.getServiceType() == Services.ServiceType.OD) {

            BearerIP bearer = service.getIPODBearer();
            String bearerId = bearer != null ? bearer.id : "";


            // A first play reports a start; PLAYING after a pause reports a resume; both also
            // report startOD with the current progress.
            if ((playerState == PlayerState.PLAYING && (wasODStopped || wasODPaused))) {

                if (wasODStopped) {
                    RPAnalyticsManager.getInstance(rpApp).startODFB(bearerId, getCurrentServiceOrgin());
                } else {
                    RPAnalyticsManager.getInstance(rpApp).resumeODFB(bearerId);
                }

                RPAnalyticsManager.getInstance(rpApp).startOD(service.getLiveServiceId(), service.getSeriesId(), bearerId, getServiceProgress(service), getServiceDuration(service));
                wasODStopped = false;
                wasODPaused = false;
            } else if (playerState == PlayerState.PAUSED && !wasODStopped && !wasODPaused) {
                RPAnalyticsManager.getInstance(rpApp).pauseODFB(bearerId);
                wasODPaused = true;
                wasODStopped = false;
                RPAnalyticsManager.getInstance(rpApp).stopOD(service.getLiveServiceId(), service.getSeriesId(), bearerId, getServiceProgress(service), getServiceDuration(service));
            } else if (event.state == PlayerState.STOPPED && !wasODStopped) {
                RPAnalyticsManager.getInstance(rpApp).odStopFB(bearerId);
                wasODStopped = true;
                wasODPaused = false;
                RPAnalyticsManager.getInstance(rpApp).stopOD(service.getLiveServiceId(), service.getSeriesId(), bearerId, getServiceProgress(service), getServiceDuration(service));
            } else if (event.state == PlayerState.SEEK_FORWARD) {
                RPAnalyticsManager.getInstance(rpApp).seekForward(bearerId);
            } else if (event.state == PlayerState.SEEK_BACKWARD) {
                RPAnalyticsManager.getInstance(rpApp).seekBackward(bearerId);
            }
        }
    }

    // Posts to the main thread because callers may run off it; nothing is shown without a handler
    // or with a negative resource id.
    private void toast(final int resId, Handler handler) {
        if (handler == null || resId < 0) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(rpApp, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // String variant of toast with the same main-thread posting; null text is ignored.
    private void toast(Handler handler, final String text) {
        if (handler == null || text == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(rpApp, text, Toast.LENGTH_SHORT).show();
            }
        });
    }


    // Main-looper handler from the constructor; cleanUp sets it to null, which silences toasts and
    // timer ticks.
    private Handler handler;

    // Takes the text between "vpid/" and "/mediaset" and rebuilds a fixed JSON selector URL around
    // it. Example: ".../vpid/abc123/mediaset/x" gives "abc123". The result also serves as the key
    // for feed matching and position lookups.
    private String adjustMediaSetForChromecast(String mediaSetUrl) {
        if (mediaSetUrl == null) {
            return null;
        }
        int vpidIndex = mediaSetUrl.indexOf("vpid/");
        int mediaSetIndex = mediaSetUrl.indexOf("/mediaset");
        String vpid = mediaSetUrl.substring(vpidIndex + "vpid/".length(), mediaSetIndex);
        return "http://open.live.bbc.co.uk/mediaselector/5/select/version/2.0/vpid/" + vpid + "/format/json/mediaset/iptv-all/";
    }


    private void setChromecastCustomData(String serviceId) {
        if (rpApp == null) return;
        rpApp.setChromecastCustomData(serviceId);
    }

    // True only when a current service exists and is live; used to decide failover on errors.
    private boolean isCurrentServiceLive() {
        return currentService != null && currentService.get() != null && currentService.get().getServiceType() == Services.ServiceType.LIVE;
    }

    // Undoes init: removes listeners and observers, stops the media-set feed, cancels the timer
    // and its task, and clears the handler.
    public void cleanUp() {
        if (rpApp != null) {
            rpApp.setOnDemandServiceListener(null);
        }
        playbackOnDemandListeners.clear();
        currentState = StreamingApplication.PlayerState.IDLE;
        if (mediaSetFeed != null) {
            mediaSetFeed.deleteObserver(this);
            mediaSetFeed.stopFeed();
        }
        if (listenInfoTimer != null) {
            listenInfoTimer.cancel();
            listenInfoTimer.purge();
            listenInfoTimer = null;
        }
        handler = null;
        if (listenInfoTimerTask != null) {
            listenInfoTimerTask.cancel();
        }
        listenInfoTimerTask = null;
        RPDabManager.getInstance(rpApp).deleteObserver(this);
        rpApp.removeAudioEventListener(this);
    }


    // Audio Service Listener

    @Override
    public Context getContext() {
        return rpApp;
    }

    @Override
    public void setState(StreamingApplication.PlayerState playerState) {
        // AudioServiceListener callback: stores the state, forwards it to the app and notifies
        // observers with the PlayerState.
        currentState = playerState;
        rpApp.setState(playerState);
        setChanged();
        notifyObservers(playerState);
    }

    // Forwards the error to the app and notifies observers with the message String.
    @Override
    public void setError(String msg) {
        rpApp.setError(msg);
        setChanged();
        notifyObservers(msg);
    }


    // 15 minutes, 900000 ms: the gap within which a second service change requests a pre-roll.
    private static final long PRE_ROLL_INTERVAL_MILLIS = 15 * 60 * 1000;
    // 3 minutes and 6 seconds, passed to the DAB configuration as scan cycle and per-channel
    // timeout.
    private static final long DAB_SCAN_PERIOD = 3 * 60 * 1000;
    private static final long DAB_SCAN_CHANNEL_TIMEOUT = 6 * 1000;

    // Seek steps of 20 seconds, returned by the two seek-duration getters.
    private static final int DEFAULT_FORWARD_SEEK_DURATION = 20000;
    private static final int DEFAULT_REWIND_SEEK_DURATION = 20000;

    // Settings keys for the listening counters and the shared-stations store.
    private static final String LISTENING_INFO_SETTINGS_KEY = "ListeningInfo";
    private static final String SHARED_STATIONS_SETTINGS_KEY = "SharedStations";

    // Step added to a list position by next/previous navigation.
    private static final int PREVIOUS = -1;
    private static final int NEXT = 1;
    // Negative codes from getPositionInList; getStation treats both as "start from index 0".
    private static final int INVALID_STATION_LIST = -2;
    private static final int STATION_ITEM_NOT_FOUND = -1;
}
