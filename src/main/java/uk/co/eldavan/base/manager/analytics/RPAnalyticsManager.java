package uk.co.eldavan.base.manager.analytics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsTools;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.renvolia.framework.analytics.Analytics;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.util.List;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.RadioplayerAlarms;
import uk.co.eldavan.base.model.Services;

public class RPAnalyticsManager {

    /**
     * Values for the page parameter of pageViewCar.
     */
    public static final String PAGE_CAR_STATION_LIST = "Station List";
    public static final String PAGE_CAR_MY_STATIONS = "My Stations";
    public static final String PAGE_CAR_RECOMMENDED = "Recommended";
    public static final String PAGE_CAR_NOW_PLAYING = "Now Playing";

    public enum Origin {

        FAVOURITES("Favourites"),
        RECOMMENDED("Recommended"),
        LOCAL("Local"),
        AZ_LIST("AZ List"),
        SEARCH("Search"),
        STATION_SCREEN("Station Screen"),
        PLAYBAR("Playbar"),
        EASY_MODE("Easy Mode"),
        EXTERNAL("External to app"),
        SHOW_SCREEN("Show Screen"),
        LATEST_EPISODES("Latest Episodes"),
        DOWNLOADED("My Latest Episodes"),
        /**
         * The empty label sends an empty origin value.
         */
        UNKNOWN("");

        public final String label;

        Origin(String label) {
            this.label = label;
        }
    }

    protected RPMainApplication rpApp;

    private static RPAnalyticsManager instance;

    private boolean optOutOfAnalyticsAvailable;
    private Analytics analytics;
    private ConfigFeed config;

    private String androidId;
    private String carrierName;

    /**
     * A null value means no live stream is being timed.
     */
    private Long streamStart;
    /**
     * A null value means no on-demand playback is being timed.
     */
    private Long odStart;

    /**
     * Gates every Firebase logEvent call; set only in init().
     */
    private boolean hasGooglePlayServices = false;

    /**
     * Gates every HiAnalytics onEvent call; set only in init().
     */
    private boolean hasHuaweiMobileServices = false;

    private static final String EVENT_RP_HQ_SWITCH_STATUS       = "rp_hq_switch_status";
    private static final String EVENT_RP_ADD_FAVOURITE          = "rp_add_favourite";
    private static final String EVENT_RP_REMOVE_FAVOURITE       = "rp_remove_favourite";
    private static final String EVENT_RP_WWD_DISABLED           = "rp_wwd_disabled";
    private static final String EVENT_RP_WWD_ENABLED            = "rp_wwd_enabled";
    private static final String EVENT_RP_ALARM_SET              = "rp_alarm_set";
    private static final String EVENT_RP_ALARM_FIRES            = "rp_alarm_fires";
    private static final String EVENT_RP_PLAYER_EXPANDED        = "rp_player_expand";
    private static final String EVENT_RP_PLAYER_COLLAPSED       = "rp_player_collapse";
    private static final String EVENT_RP_CAR_PAGE_VIEW          = "rp_car_page_view";
    private static final String EVENT_RP_SLEEP_TIMER            = "rp_sleep_timer";
    private static final String EVENT_RP_SLEEP_TIMER_CANCELLED  = "rp_sleep_timer_cancelled";
    private static final String EVENT_RP_SEARCH                 = "rp_search";
    private static final String EVENT_RP_SHARE                  = "rp_share";
    private static final String EVENT_RP_START_STREAM           = "rp_stream_start";
    private static final String EVENT_RP_STOP_STREAM            = "rp_stream_stop";
    private static final String EVENT_RP_SHOW_START             = "rp_show_start";
    private static final String EVENT_RP_SHOW_END               = "rp_show_end";
    private static final String EVENT_RP_SHOW_PAUSE             = "rp_show_pause";
    private static final String EVENT_RP_SHOW_RESUME            = "rp_show_resume";
    private static final String EVENT_RP_SEEK_FOWARD            = "rp_show_seek_forward";
    private static final String EVENT_RP_SEEK_BACKWARD          = "rp_show_seek_back";
    private static final String EVENT_RP_EPISODE_DOWNLOAD       = "rp_episode_download";
    private static final String EVENT_RP_DARK_MODE_STATE        = "rp_dark_mode_state";

    private static final String PARAM_STATE             = "state";
    private static final String PARAM_SERVICE_ID        = "rpid";
    private static final String PARAM_OD_SERVICE_CRID   = "crid";
    private static final String PARAM_SERVICE_TYPE      = "type";
    private static final String PARAM_AUDIO_OUTPUT      = "output";
    private static final String PARAM_DURATION          = "duration";
    private static final String PARAM_TIMER_SETTING     = "timer_setting";
    private static final String PARAM_ALARM_TIME        = "alarm_time";
    private static final String PARAM_SEARCH_QUERY      = "search_string";
    private static final String PARAM_STATION_RESULTS   = "station_results";
    private static final String PARAM_OD_RESULTS        = "od_results";
    private static final String PARAM_PLATFORM          = "platform";
    private static final String PARAM_MOBILE_NETWORK    = "mobile_network";
    /**
     * Uses the same "state" key as PARAM_STATE, so dark mode and HQ events both report their
     * ON/OFF value under "state".
     */
    private static final String PARAM_DARK_MODE_STATE    = "state";

    /** The network information (Cell, WiFi, LAN) */
    private static final String PARAM_CONNECTION_CELL_OR_WIFI = "cell_wifi";
    private static final String CONNECTION_TYPE_LAN = "Lan";
    private static final String CONNECTION_TYPE_WIFI = "WiFi";
    private static final String CONNECTION_TYPE_CELL = "Cell";
    private static final String CONNECTION_TYPE_NONE = "";

    /**
     * Sent as the type value for any service that is not on-demand.
     */
    private static final String SERVICE_TYPE_LIVE = "Station";
    private static final String SERVICE_TYPE_OD = "OD";

    private static final String PARAM_ORIGIN = "origin";
    private static final String PARAM_PAGE = "page";

    private static final String AUDIO_OUTPUT_SPEAKER        = "Speaker";
    private static final String AUDIO_OUTPUT_HEADPHONES     = "Headphones";
    private static final String AUDIO_OUTPUT_BLUETOOTH      = "Bluetooth";
    private static final String AUDIO_OUTPUT_CAST           = "Cast";
    private static final String AUDIO_OUTPUT_ANDROID_AUTO   = "AndroidAuto";

    /**
     * Protected so a subclass can be created, but getInstance always builds this base class.
     */
    protected RPAnalyticsManager(RPMainApplication application) {
        rpApp = application;
    }

    public boolean isOptOutOfAnalyticsAvailable() {
        return optOutOfAnalyticsAvailable;
    }

    /**
     * Only the first call creates the instance. Later calls return it and ignore their application
     * argument.
     */
    public static RPAnalyticsManager getInstance(RPMainApplication application) {
        if (instance == null) {
            instance = new RPAnalyticsManager(application);
        }
        return instance;
    }

    /**
     * Must run before any event method is used; it fills the analytics, config, id, carrier and
     * service-availability fields they all read.
     */
    public void init() {

        // Check optional objects are available and save when they are
        if (rpApp != null) {
            // analytics and config are copied only when an application was supplied; otherwise
            // they stay null and the guarded methods return early.
            analytics = rpApp.analytics;
            config = rpApp.config;
        }

        // Get the Android Id for use in the RP listening log
        androidId = Settings.Secure.getString(rpApp.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Check whether the analytics opt-out setting is available
        if (config != null && config.hasValue("analytics", "optOutSettingEnabled")) {
            // Boolean.parseBoolean returns true only for "true", in any letter case. Any other
            // value, including null, leaves opt-out unavailable.
            optOutOfAnalyticsAvailable = Boolean.parseBoolean(config.getValue("analytics", "optOutSettingEnabled"));
        }
        // Get telephone details
        TelephonyManager manager = (TelephonyManager)rpApp.getSystemService(Context.TELEPHONY_SERVICE);
        // The carrier name is read once here and reused in every event; later network or SIM
        // changes are not picked up.
        carrierName = manager.getNetworkOperatorName();

        // Handle opt in / out
        handleAnalyticsOptOut();

        // Create a new Kinesis session
        RPAmazonKinesisManager.getInstance(rpApp).newSession();

        // Check for GooglePlay Services
        hasGooglePlayServices = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(rpApp) == ConnectionResult.SUCCESS;

        // Check for HMS
        hasHuaweiMobileServices = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(rpApp) == com.huawei.hms.api.ConnectionResult.SUCCESS;
        // HiAnalytics logging is enabled only when Huawei Mobile Services are available.
        if (hasHuaweiMobileServices) {
            HiAnalyticsTools.enableLog();
        }
    }


    /**
     * Clearing both start times means any stop or pause event that arrives before a new start is
     * dropped.
     */
    public void cleanUp() {
        streamStart = null;
        odStart = null;
        // Also resets the Kinesis manager, so its session state goes along with the local timers.
        RPAmazonKinesisManager.getInstance(rpApp).cleanUp();
    }

    /**
     * Turns off or on data collection dependent on selected both on the config and the
     * setting defined on the settings page.
     */
    public void handleAnalyticsOptOut() {
        // Returning here when analytics is null also skips the Firebase call below, so Firebase
        // collection keeps whatever state it already had.
        if (rpApp == null || analytics == null) {
            return;
        }
        // The config must allow opting out and the user must not have opted in; only then are
        // these trackers switched off. This method only ever sets the flags to false and never
        // sets them back to true.
        if (isOptOutOfAnalyticsAvailable() && !rpApp.isAnalyticsOptIn()) {
            if (analytics != null) {
                analytics.useGoogleAnalytics = false;
                analytics.useFlurryAnalytics = false;
                analytics.useAimAnalytics = false;
                analytics.useWebtrendsAnalytics = false;
            }
        }
        // Firebase
        FirebaseAnalytics.getInstance(rpApp).setAnalyticsCollectionEnabled(!isOptOutOfAnalyticsAvailable() || rpApp.isAnalyticsOptIn());
    }

    /**
     * Sends data for an AIM stream start to be store in the RP platform.
     *
     * @param aimId RP identifier of the stream playing.
     * @param code Initial Session Duration
     * @param sessionId UUID
     */
    public void startStream(String aimId, String code, String sessionId) {
        Log.d("Posting stream start RP");

        // Create the POJO send to the API
        StreamBody body = new StreamBody();
        // The "" + concatenation turns a null code into the literal text "null" instead of leaving
        // the field out.
        body.initialSessionDuration = "" + code;
        body.rpId = aimId;
        body.platformId = "ANDROID";
        body.clientId = androidId;
        body.sessionId = sessionId;

        String streamBodyJson = new Gson().toJson(body);

        // Make Api call
        String baseAnalyticsUrl = APIManager.getAnalyticsBaseUrl();
        // With no analytics base URL the HTTP post is skipped, but the Kinesis event below is
        // still sent.
        if(baseAnalyticsUrl != null){
            APIManager.sendHttpPostRequest(baseAnalyticsUrl + APIManager.getStreamStartUrl(), streamBodyJson);
        }

        // Send key stream information to Kinesis too
        RPAmazonKinesisManager.getInstance(rpApp).liveStart(aimId);
    }

    /**
     * Sends data for an AIM stream stop to be store in the RP platform.
     *
     * @param aimId RP identifier of the stream stopping.
     * @param sessionId UUID
     */
    public void stopStream(String aimId, String sessionId) {
        Log.d("Posting stream stop to RP");

        // Create the POJO send to the API
        StreamBody body = new StreamBody();
        body.rpId = aimId;
        body.platformId = "ANDROID";
        body.clientId = androidId;
        body.sessionId = sessionId;

        // The stop body never sets initialSessionDuration. Gson skips null fields by default, so
        // that key is absent from the stop JSON instead of being sent as null.
        String streamBodyJson = new Gson().toJson(body);

        // Make Api call
        String baseAnalyticsUrl = APIManager.getAnalyticsBaseUrl();
        if(baseAnalyticsUrl != null){
            APIManager.sendHttpPostRequest(baseAnalyticsUrl + APIManager.getStreamStopUrl(), streamBodyJson);
        }

        // Send key stream information to Kinesis too
        RPAmazonKinesisManager.getInstance(rpApp).liveStop(aimId);
    }

    /**
     * Sends an on demand start event to Kinesis.
     *
     * @param guid      guid
     * @param aimId     RP identifier of the show playing.
     * @param serviceId service id
     * @param startTime start time
     * @param length    length
     */
    public void startOD(String guid, String aimId, String serviceId, long startTime, long length) {
        Log.d("Posting OD start RP");

        // Send key streaming information to Kinesis too
        RPAmazonKinesisManager.getInstance(rpApp).odStartEvent(guid, aimId, serviceId, startTime, length);
    }

    /**
     * Sends an on demand stop event to Kinesis.
     *
     * @param guid      guid
     * @param aimId     RP identifier of the show stopping.
     * @param serviceId service id
     * @param startTime start time
     * @param length    length
     */
    public void stopOD(String guid, String aimId, String serviceId, long startTime, long length) {
        Log.d("Posting od stop to RP");

        // Send key streaming information to Kinesis too
        RPAmazonKinesisManager.getInstance(rpApp).odStopEvent(guid, aimId, serviceId, startTime, length);
    }

    /**
     * Used to post a listening log to the platform
     */
    public void logListeningStation(String guid, String rpId) {
        Log.d("Posting listening log to RP");

        // Make Api call
        APIManager.sendHttpPostRequest(APIManager.getApiUrl() + "log/live?guid=" + guid + "&rpId=" + rpId);
    }

    /**
     * Used to post a on demand event log to the platform
     */
    public void logOnDemandEvent(String guid, String odId, String rpId) {
        Log.d("Posting on demand event log to RP");

        // Make Api call
        APIManager.sendHttpPostRequest(APIManager.getApiUrl() + "log/od?guid=" + guid + "&id=" + odId + "&rpId=" + rpId);
    }


    /**
     * Sends an AIM event to log the live service which is playing.
     */
    public void sendAnalyticsStreamStart() {
        // Each of these wrappers does nothing when no Analytics object was supplied at init.
        if (analytics == null) {
            return;
        }
        // Sends the playback manager's current live service id, not an id passed in by the caller.
        analytics.sendAnalyticsStreamStart(RPPlaybackManager.getInstance(rpApp).getCurrentLiveServiceId());
    }

    /**
     * Sends an AIM event to log the live service which has been stopped.
     */
    public void sendAnalyticsStreamStop() {
        if (analytics == null) {
            return;
        }
        // Reads the current live service id at the moment of the stop, not the id that was current
        // at the start.
        analytics.sendAnalyticsStreamStop(RPPlaybackManager.getInstance(rpApp).getCurrentLiveServiceId());
    }

    /**
     * Sends an AIM event to log an event.
     *
     * @param category Event category
     * @param action   Event action
     * @param label    Event label
     * @param value    Event value
     */
    public void sendAnalyticsEvent(String category, String action, String label, long value) {
        if (analytics == null) {
            return;
        }
        analytics.sendAnalyticsEvent(category, action, label, value);
    }

    /**
     * Determine what type of connection there is.
     * @return type of connection
     */
    private String getConnectionType() {
        NetworkInfo networkInfo = Utils.getNetworkInfo(rpApp);
        // A null NetworkInfo means no active network, so an empty connection type is sent.
        if (networkInfo == null) {
            return CONNECTION_TYPE_NONE;
        }
        switch(networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return CONNECTION_TYPE_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return CONNECTION_TYPE_CELL;
            case ConnectivityManager.TYPE_ETHERNET:
                return CONNECTION_TYPE_LAN;
            // Any network type other than WiFi, mobile or ethernet is reported the same as no
            // network.
            default:
                return CONNECTION_TYPE_NONE;
        }
    }

    /**
     * Set HQ (High Quality) streaming state enabled/disabled.
     * @param enabled true/false
     */
    public void setUseHQAlways(boolean enabled) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_STATE, enabled ? "ON" : "OFF");
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_HQ_SWITCH_STATUS, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_HQ_SWITCH_STATUS, bundle);
        }
    }

    /**
     * Log that a service has been added to favourites.
     * @param service service added
     */
    public void addFavourite(Services.Service service) {
        // Returns before sending, so a null service produces no event at all.
        if (service == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // On-demand services are identified by their OD RP id and all other services by their
        // plain id, so the rpid key holds different identifier kinds depending on type.
        bundle.putString(PARAM_SERVICE_ID, service.getServiceType() == Services.ServiceType.OD ? service.getOdRpId() : service.getId());
        bundle.putString(PARAM_SERVICE_TYPE, service.getServiceType() == Services.ServiceType.OD ? SERVICE_TYPE_OD : SERVICE_TYPE_LIVE);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_ADD_FAVOURITE, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_ADD_FAVOURITE, bundle);
        }
    }

    /**
     * Log that a service has been removed from favourites.
     * @param service service removed
     */
    public void removeFavourite(Services.Service service) {
        if (service == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SERVICE_ID, service.getServiceType() == Services.ServiceType.OD ? service.getOdRpId() : service.getId());
        bundle.putString(PARAM_SERVICE_TYPE, service.getServiceType() == Services.ServiceType.OD ? SERVICE_TYPE_OD : SERVICE_TYPE_LIVE);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_REMOVE_FAVOURITE, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_REMOVE_FAVOURITE, bundle);
        }
    }

    /**
     * Log that wrong way driver mode has been enabled or disabled.
     * @param enabled true/false
     */
    public void setWrongWayDriverEnabled(boolean enabled) {
        // Enabled and disabled are sent as two separate event names, not as one event with a state
        // parameter.
        if (enabled) {
            setWrongWayDriverEnabled();
        } else {
            setWrongWayDriverDisabled();
        }
    }

    /**
     * Log that wrong way driver mode has been enabled.
     */
    private void setWrongWayDriverEnabled() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_WWD_ENABLED, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_WWD_ENABLED, bundle);
        }
    }

    /**
     * Log that wrong way driver mode has been disabled.
     */
    private void setWrongWayDriverDisabled() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_WWD_DISABLED, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_WWD_DISABLED, bundle);
        }
    }

    /**
     * Log that an alarm has been set.
     * @param alarm alarm set
     */
    public void alarmSet(RadioplayerAlarms.AlarmItem alarm) {
        // A null alarm produces no event.
        if (alarm == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ALARM_TIME, alarm.getTime());
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_ALARM_SET, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_ALARM_SET, bundle);
        }
    }

    /**
     * Log that an alarm has fired.
     * @param alarm alarm fired
     */
    public void alarmFired(RadioplayerAlarms.AlarmItem alarm) {
        if (alarm == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_ALARM_TIME, alarm.getTime());
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_ALARM_FIRES, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_ALARM_FIRES, bundle);
        }
    }

    /**
     * Log that the player has been expanded.
     */
    public void playerExpanded() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_PLAYER_EXPANDED, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_PLAYER_EXPANDED, bundle);
        }
    }

    /**
     * Log that the player has been collapsed.
     */
    public void playerCollapsed() {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_PLAYER_COLLAPSED, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_PLAYER_COLLAPSED, bundle);
        }
    }

    /**
     * Log a page view in the car interface.
     * @param page page viewed
     */
    public void pageViewCar(String page) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PAGE, page);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_CAR_PAGE_VIEW, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_CAR_PAGE_VIEW, bundle);
        }
    }

    /**
     * Log that a sleep timer has been set.
     * @param time timer setting, -1 for off
     * @param service service sleep timer set on
     */
    public void setSleepTimer(int time, Services.Service service) {
        Bundle bundle = new Bundle();
        // The service id is optional here. With a null service the event is still sent, just
        // without rpid.
        if (service != null) {
            bundle.putString(PARAM_SERVICE_ID, service.getServiceType() == Services.ServiceType.OD ? service.getOdRpId() : service.getId());
        }
        // -1 is the only value mapped to "OFF". Any other value is prefixed with "T", so 30
        // becomes "T30" and 0 becomes "T0".
        bundle.putString(PARAM_TIMER_SETTING, time == -1 ? "OFF" : "T" + time);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SLEEP_TIMER, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SLEEP_TIMER, bundle);
        }
    }

    /**
     * Log that a sleep timer has been cancelled.
     * @param service service sleep timer set on
     */
    public void cancelSleepTimer(Services.Service service) {
        Bundle bundle = new Bundle();
        // As with setting the timer, a null service only drops the rpid key.
        if (service != null) {
            bundle.putString(PARAM_SERVICE_ID, service.getServiceType() == Services.ServiceType.OD ? service.getOdRpId() : service.getId());
        }
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SLEEP_TIMER_CANCELLED, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SLEEP_TIMER_CANCELLED, bundle);
        }
    }

    /**
     * Log that a search has been performed.
     * @param query query string
     * @param stationResults number of live station results
     * @param odResults number of on demand results
     */
    public void search(String query, int stationResults, int odResults) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_SEARCH_QUERY, query);
        // Result counts are sent as integers, while all other parameters in these events are
        // strings.
        bundle.putInt(PARAM_STATION_RESULTS, stationResults);
        bundle.putInt(PARAM_OD_RESULTS, odResults);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SEARCH, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SEARCH, bundle);
        }
    }

    /**
     * Log that a service has been shared.
     * @param service service shared
     * @param platform platform shared to
     */
    public void share(Services.Service service, String platform) {
        // A null service produces no event, even when a platform is given.
        if (service == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_PLATFORM, platform);
        bundle.putString(PARAM_SERVICE_ID, service.getServiceType() == Services.ServiceType.OD ? service.getOdRpId() : service.getId());
        bundle.putString(PARAM_SERVICE_TYPE, service.getServiceType() == Services.ServiceType.OD ? SERVICE_TYPE_OD : SERVICE_TYPE_LIVE);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SHARE, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SHARE, bundle);
        }
    }

    /**
     * Log that a live stream has started.
     * @param serviceId station being stream
     * @param streamOriginLabel where was this started from
     */
    public void startStreamFB(String serviceId, String streamOriginLabel) {
        // Records the start time for the duration computed in streamStopFB. A second start before
        // any stop overwrites the first one.
        streamStart = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_ORIGIN, streamOriginLabel);
        bundle.putString(PARAM_SERVICE_ID, serviceId);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_START_STREAM, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_START_STREAM, bundle);
        }
    }

    /**
     * Log that a live stream has stopped.
     * @param serviceId station being stream
     */
    public void streamStopFB(String serviceId) {
        // A stop with no recorded start sends nothing, because no duration can be computed.
        if (streamStart == null) {
            return;
        }
        // Duration is whole seconds, truncated toward zero: a start at 1,000,000 ms and a stop at
        // 1,095,900 ms gives 95. Clearing streamStart afterwards means a second stop for the same
        // play sends nothing until startStreamFB runs again.
        long duration = (System.currentTimeMillis() - streamStart) / 1000;
        streamStart = null;
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_SERVICE_ID, serviceId);
        bundle.putLong(PARAM_DURATION, duration);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_STOP_STREAM, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_STOP_STREAM, bundle);
        }
    }

    /**
     * Log a stream stop event after an error with a live stream.
     * @param serviceId station being stream
     */
    public void errorWithStreamFB(String serviceId) {
        // Uses the same event name as streamStopFB but sends no duration and leaves streamStart
        // untouched. A later streamStopFB therefore still measures from the original start.
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_SERVICE_ID, serviceId);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_STOP_STREAM, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_STOP_STREAM, bundle);
        }
    }

    /**
     * Log that an on demand playback record has started.
     * @param crid identifier of show
     * @param originLabel where was the show started from
     */
    public void startODFB(String crid, String originLabel) {
        // Start time for the duration reported by pauseODFB or odStopFB.
        odStart = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_ORIGIN, originLabel);
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SHOW_START, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SHOW_START, bundle);
        }
    }

    /**
     * Log that an on demand playback record has finished.
     * @param crid identifier of show
     */
    public void odStopFB(String crid) {
        // Also returns when a pause has already cleared odStart.
        if (odStart == null) {
            return;
        }
        // Same whole-second truncation as the live stop. A stop with no start or resume since the
        // last stop or pause sends no event at all.
        long duration = (System.currentTimeMillis() - odStart) / 1000;
        odStart = null;

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putLong(PARAM_DURATION, duration);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SHOW_END, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SHOW_END, bundle);
        }
    }

    /**
     * Log that an on demand playback record has been paused.
     * @param crid identifier of show
     */
    public void pauseODFB(String crid) {
        // A pause with no running clock, for example a second pause in a row, sends nothing.
        if (odStart == null) {
            return;
        }
        long duration = (System.currentTimeMillis() - odStart) / 1000;
        // Clearing odStart here means an odStopFB after a pause sends nothing unless resumeODFB
        // has restarted the clock. Each reported duration covers only the span since the last
        // start or resume, not the whole episode.
        odStart = null;

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putLong(PARAM_DURATION, duration);
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SHOW_PAUSE, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SHOW_PAUSE, bundle);
        }
    }

    /**
     * Log that an on demand playback record has been resumed.
     * @param crid identifier of show
     */
    public void resumeODFB(String crid) {
        // Restarts the clock without checking for a running one, so a resume while already playing
        // silently discards the earlier start time.
        odStart = System.currentTimeMillis();

        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SHOW_RESUME, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SHOW_RESUME, bundle);
        }
    }

    /**
     * Log that an on demand playback record has had the seek forward control pressed.
     * @param crid identifier of show
     */
    public void seekForward(String crid) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SEEK_FOWARD, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SEEK_FOWARD, bundle);
        }
    }

    /**
     * Log that an on demand playback record has had the seek backward control pressed.
     * @param crid identifier of show
     */
    public void seekBackward(String crid) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_AUDIO_OUTPUT, getAudioOutput());
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_SEEK_BACKWARD, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_SEEK_BACKWARD, bundle);
        }
    }

    /**
     * Log that an on demand episode download has been requested.
     * @param crid identifier of show
     * @param originLabel where was the download started from
     */
    public void download(String crid, String originLabel) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_OD_SERVICE_CRID, crid);
        bundle.putString(PARAM_ORIGIN, originLabel);
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_EPISODE_DOWNLOAD, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_EPISODE_DOWNLOAD, bundle);
        }
    }

    /**
     * Log that dark mode has been changed.
     * @param enabled true/false
     */
    public void darkModeState(boolean enabled) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_DARK_MODE_STATE, enabled ? "ON" : "OFF");
        bundle.putString(PARAM_MOBILE_NETWORK, carrierName);
        bundle.putString(PARAM_CONNECTION_CELL_OR_WIFI, getConnectionType());
        if (hasGooglePlayServices) {
            FirebaseAnalytics.getInstance(rpApp).logEvent(EVENT_RP_DARK_MODE_STATE, bundle);
        }
        if (hasHuaweiMobileServices) {
            HiAnalytics.getInstance(rpApp).onEvent(EVENT_RP_DARK_MODE_STATE, bundle);
        }
    }

    /**
     * Get the current audio output the device is using.
     * @return label for current audio output
     */
    private String getAudioOutput() {
        // The first match wins, in this priority: Cast, then Android Auto, then Bluetooth, then
        // wired headphones, then speaker. A wired headset while casting still reports Cast.
        if (isChromecastConnected()) {
            return AUDIO_OUTPUT_CAST;
        } else if (isAndroidAutoConnected()) {
            return AUDIO_OUTPUT_ANDROID_AUTO;
        } else if (isBluetoothConnected(rpApp)) {
            return AUDIO_OUTPUT_BLUETOOTH;
        } else if (isHeadphonesPlugged(rpApp)) {
            return AUDIO_OUTPUT_HEADPHONES;
        }
        return AUDIO_OUTPUT_SPEAKER;
    }

    /**
     * A null context or a missing AudioManager is treated as no headphones.
     */
    private boolean isHeadphonesPlugged(Context context) {
        if (context == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        // API 23 and above enumerate output devices and match only wired headphones or wired
        // headsets. Older versions rely on the platform's isWiredHeadsetOn check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            if (audioDevices == null) {
                return false;
            }
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
        } else {
            return audioManager.isWiredHeadsetOn();
        }
        // Reached only on API 23+ when no wired device was found.
        return false;
    }

    /**
     * Checked first, so casting takes priority over every local output.
     */
    private boolean isChromecastConnected() {
        return AimChromecast.getInstance().isConnected();
    }

    /**
     * A null context or a missing BluetoothManager is treated as not connected.
     */
    private boolean isBluetoothConnected(Context context) {
        if (context == null) {
            return false;
        }
        BluetoothManager btManager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (btManager == null) {
            return false;
        }
        try {
            // Any exception, such as a missing Bluetooth permission, is logged and treated as "not
            // connected". Audio output then falls back to headphones or speaker.
            BluetoothAdapter adapter = btManager.getAdapter();
            // Bluetooth counts if a device is connected on either the A2DP or the HEADSET profile.
            if (adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
                return true;
            }
            if (adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the shared application instance, not rpApp.
     */
    private boolean isAndroidAutoConnected() {
        return RPMainApplication.getInstance().isAndroidAutoEnabled();
    }

    /**
     * POJO for the streaming body to be provided for the API calls
     */
    private class StreamBody {
        String initialSessionDuration;
        String rpId;
        String platformId;
        String clientId;
        String timestamp;
        String sessionId;
    }
}
