/*
 * Serves as the app-wide Application object. On creation it stores itself in a static field so any
 * code can reach it through getInstance. onCreate then sets up logging, the audio library,
 * typefaces, lifecycle observers, the location providers and the download manager, and most public
 * methods hand off to per-feature singleton managers fetched with getInstance(this). Settings come
 * from the inherited config object, and each reader falls back to null, false or a constant
 * default when config is missing or a value will not parse. It also builds share links through
 * Firebase Dynamic Links or Huawei App Linking, and runs a one-off migration that uploads
 * favourites to Firestore before opening a deep link.
 */
package uk.co.eldavan.base.controller;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adswizz.sdk.csapi.AdResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.RemoteMessage;
import com.huawei.agconnect.applinking.AppLinking;
import com.huawei.agconnect.applinking.ShortAppLinking;
import com.renvolia.framework.base.download.AIMDownloadManagerConfig;
import com.renvolia.framework.chromecast.AimChromecast;
import com.renvolia.framework.controller.MainApplication;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.download.DownloadManagerConfig;
import com.renvolia.framework.download.android.DownloadProviderAndroid;
import com.renvolia.framework.download.android.DownloadProviderAndroidConfig;
import com.renvolia.framework.imageutils.RequestFactory;
import com.renvolia.framework.lifecycle.AppLifecycleManager;
import com.renvolia.framework.location.LocationManager;
import com.renvolia.framework.download.android.DownloaderAndroid;
import com.renvolia.framework.imageutils.GlideImageUtils;
import com.renvolia.framework.lifecycle.LifeCycle;
import com.renvolia.framework.location.android.LocationAndroid;
import com.renvolia.framework.location.googleservices.LocationGoogleServices;
import com.renvolia.framework.location.hms.LocationHuaweiServices;
import com.renvolia.framework.utils.Util;
import com.renvolia.framework.location.LocationManagerConfig;
import com.renvolia.framework.location.android.LocationProviderAndroid;
import com.renvolia.framework.location.android.LocationProviderAndroidConfig;
import com.renvolia.framework.location.googleservices.LocationProviderGS;
import com.renvolia.framework.location.googleservices.LocationProviderGSConfig;
import com.renvolia.framework.location.hms.LocationProviderHMS;
import com.renvolia.framework.location.hms.LocationProviderHMSConfig;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.model.okhttp3.AimAdvertManager;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.AudioService;
import com.renvolia.framework.player.OnDemandService;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.player.StreamingService;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.debug.log.LogConfig;
import com.renvolia.framework.mvvvm.model.TypefaceManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observer;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import okhttp3.Interceptor;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.activity.home.RPHomeActivity;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragment;
import uk.co.eldavan.base.controller.fragment.homefragments.home.RPHomeFragment;
import uk.co.eldavan.base.controller.fragment.more.RPMoreFragment;
import uk.co.eldavan.base.fordsync.LockScreenActivity;
import uk.co.eldavan.base.manager.advert.RPAdvertManager;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.androidwear.RPAndroidWearManager;
import uk.co.eldavan.base.manager.dab.RPDabManager;
import uk.co.eldavan.base.manager.deeplink.DeepLinkActionType;
import uk.co.eldavan.base.manager.deeplink.DeepLinkContentType;
import uk.co.eldavan.base.manager.devices.RPDevicesManager;
import uk.co.eldavan.base.manager.featuredcategories.FeaturedCategoriesManagerType;
import uk.co.eldavan.base.manager.featuredservices.FeaturedServicesManagerType;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;
import uk.co.eldavan.base.manager.odbrands.ODBrandsManagerType;
import uk.co.eldavan.base.manager.odcategories.RPODCategoriesManager;
import uk.co.eldavan.base.manager.onair.RPOnAirManager;
import uk.co.eldavan.base.manager.onboarding.OnBoardingManagerType;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.promotedod.PromotedODManagerType;
import uk.co.eldavan.base.manager.rating.RPRatingManager;
import uk.co.eldavan.base.manager.search.RPSearchManager;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.manager.series.RPSeriesManager;
import uk.co.eldavan.base.manager.showcategories.ShowCategoriesManagerType;
import uk.co.eldavan.base.manager.sleeptimer.RPSleepTimerManager;
import uk.co.eldavan.base.manager.startup.AppInitialisedListener;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.manager.tooltip.RPToolTipManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.manager.whatson.RPStationWhatsOnManager;
import uk.co.eldavan.base.manager.wrongwaydriver.RPWrongWayDriverManager;
import uk.co.eldavan.base.model.AudioStreamItem;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.RadioplayerAlarms;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.device.RPDevice;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.model.tooltip.RPToolTip;
import uk.co.eldavan.base.model.tooltip.RPToolTipPage;
import uk.co.eldavan.base.service.RadioPlayerLocationService;
import uk.co.eldavan.base.tv.activity.RPTVHomeActivity;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.view.RPAnimationDrawable;

/**
 * Abstract: each app build extends this class and supplies its own identifiers, service classes
 * and config through the abstract methods near the end, while the optional feature managers
 * default to null.
 */
public abstract class RPMainApplication extends MainApplication {
    /**
     * Held only in memory and lost when the process ends, unlike hasPlayBarExpanded, which asks
     * RPUserInfoManager for a stored flag.
     */
    private boolean playBarExpanded;
    /**
     * Assigned at the very start of onCreate, so getInstance returns null only before the platform
     * creates the Application.
     */
    private static RPMainApplication instance;

    /**
     * Length in bits of the key that hash derives: 128 bits is 16 bytes, which hash writes out as
     * 32 hex characters.
     */
    private static final int KEY_LENGTH = 128;
    /**
     * Number of PBKDF2 rounds hash runs for each derived key. More rounds make each call slower.
     */
    private static final int ITERATIONS = 65536;

    /**
     * Plain in-memory holder written by setAppLinkLiveServiceId and read by
     * getAppLinkLiveServiceId. It is never persisted.
     */
    private String appLinkLiveServiceId;

    public RadioplayerAlarms.AlarmItem pendingAlarm;
    public Bundle alarmBundle;

    /**
     * Rebuilt in loadSettings after the superclass has loaded its own settings, so it stays null
     * until loadSettings has run.
     */
    public Settings settingsLegacy;

    /**
     * Static access point used by code that has no Context at hand. It returns whichever instance
     * last ran onCreate.
     */
    public static RPMainApplication getInstance() {
        return instance;
    }

    /**
     * Overridable hook that names the phone home screen activity. getHomeTVActivityClass below
     * plays the same role for TV.
     */
    public Class<?> getHomeActivityClass() {
        return RPHomeActivity.class;
    }

    public Class<?> getHomeTVActivityClass() {
        return RPTVHomeActivity.class;
    }

    /**
     * The home, catch-up and more pages; a program overrides these to use its own fragments.
     */
    public Class<? extends RPHomeFragment> getHomeFragmentClass() {
        return RPHomeFragment.class;
    }

    public Class<? extends RPCatchupFragment> getCatchupFragmentClass() {
        return RPCatchupFragment.class;
    }

    public Class<? extends RPMoreFragment> getMoreFragmentClass() {
        return RPMoreFragment.class;
    }

    /**
     * Startup order matters here: the static instance comes first, then the superclass, then
     * logging, playback, fonts, lifecycle tracking, and finally the location and download
     * frameworks, which both take AppLifecycleManager.INSTANCE and so must come after it is
     * registered.
     */
    @Override
    public void onCreate() {
        // Set before super.onCreate so that anything the superclass starts can already call
        // getInstance and get a non-null value.
        instance = this;
        super.onCreate();

        // Since Android 9, WebViews in two processes of one app may not share a data directory.
        // Adding this process's name as a suffix gives each process its own directory, and it must
        // happen before any WebView is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            WebView.setDataDirectorySuffix(processName);
        }

        // Logging is set up before the rest of startup so the later steps can log. The config is
        // an anonymous LogConfig whose three answers are fixed values.
        Log.init(this, new LogConfig()
        {
            @Override
            public HashSet<String> getPackagesToMute()
            {
                return null;
            }

            @Override
            public HashSet<Class<?>> getClassesToMute()
            {
                return null;
            }

            @Override
            public byte getLogLevel()
            {
                return 0;
            }
        });


        // Fills the inherited basic-auth fields with fixed values. The abstract
        // getHttpAuthenticationUsername and getHttpAuthenticationPassword further down are
        // separate methods and are not consulted here.
        httpBasicAuthUsername = "example-user";
        httpBasicAuthPassword = "HTTP_BASIC_AUTH_PASSWORD";

        // Both players are set to the EXO library in static state during onCreate, which runs
        // before any playback service can connect.
        StreamingService.setAudioLibrary(AudioService.AudioLibrary.EXO);
        OnDemandService.setAudioLibrary(AudioService.AudioLibrary.EXO);


        // Each font is registered by its asset file name, so each file must be in the app's assets
        // for TypefaceManager to load it.
        TypefaceManager.addTypeface(this, "Sintony-Bold.ttf");
        TypefaceManager.addTypeface(this, "Sintony-Regular.ttf");
        TypefaceManager.addTypeface(this, "GT-Eesti-Display-Bold.otf");
        TypefaceManager.addTypeface(this, "GT-Eesti-Display-Regular.otf");

        // register lockscreen page with the activity lifecycle
        LockScreenActivity.registerActivityLifecycle(this);

        // enable web view debugging in debuggable builds only
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // One object watches two things: process-wide foreground and background changes through
        // ProcessLifecycleOwner, and each activity's callbacks. openExternalPlayer later asks this
        // same object for the current activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleManager.INSTANCE);
        registerActivityLifecycleCallbacks(AppLifecycleManager.INSTANCE);

        // The framework's parts that keep the app's context are given it before anything asks them.
        LifeCycle.INSTANCE.init(this);
        Util.INSTANCE.init(this);
        GlideImageUtils.INSTANCE.init(this);

        //Location

        LocationProviderGS locationProviderGS = new LocationProviderGS(new LocationProviderGSConfig(AppLifecycleManager.INSTANCE));
        // Each provider gets a config holding the same lifecycle manager. The three are added to
        // the list in this order (Google services, Huawei services, plain Android) and handed
        // together to LocationManagerConfig.
        LocationProviderHMS locationProviderHMS = new LocationProviderHMS(new LocationProviderHMSConfig(AppLifecycleManager.INSTANCE));
        LocationProviderAndroid locationProviderAndroid = new LocationProviderAndroid(new LocationProviderAndroidConfig(AppLifecycleManager.INSTANCE));
        final ArrayList locationProviders = new ArrayList<>();

        locationProviders.add(locationProviderGS);
        locationProviders.add(locationProviderHMS);
        locationProviders.add(locationProviderAndroid);

        // The backend singletons receive the context first, and LocationManager is initialised
        // before its config is set. The provider list is passed only at setConfig.
        LocationGoogleServices.INSTANCE.init(this);
        LocationHuaweiServices.INSTANCE.init(this);
        LocationAndroid.INSTANCE.init(this);
        LocationManager.INSTANCE.init(this);
        LocationManager.INSTANCE.setConfig(new LocationManagerConfig(AppLifecycleManager.INSTANCE, locationProviders));


        //Download
        DownloadManager.INSTANCE.init(this);
        // Both the download manager and the Android downloader receive the context before the
        // provider is built and the manager is configured below.
        DownloaderAndroid.INSTANCE.init(this);

        // set up download provider
        DownloadProviderAndroid.Companion.init(this);
        // Built only after DownloadProviderAndroid.Companion.init has run, and then passed into
        // the manager config.
        DownloadProviderAndroid downloadProviderAndroid = new DownloadProviderAndroid(new DownloadProviderAndroidConfig());

        // Downloads go to PRIVATE storage and run in PARALLEL mode, using the provider built above
        // and a new RequestFactory. The last two arguments are passed in the constructor's
        // positional order.
        DownloadManager.INSTANCE.setConfig(new DownloadManagerConfig(
                AIMDownloadManagerConfig.StorageType.PRIVATE,
                AIMDownloadManagerConfig.ExecutionMethodType.PARALLEL,
                AppLifecycleManager.INSTANCE,
                downloadProviderAndroid,
                new RequestFactory(),
                true,
                null
        ));
    }

    /**
     * Finds this process's name by scanning the running app processes for the one whose pid
     * matches Process.myPid. It returns null when there is no ActivityManager or no process
     * matches. In this class only onCreate calls it, on Android 9 and later.
     */
    public static String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return null;

        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Delegates startup to RPStartupManager, which calls back the listener. The remote flag is
     * passed through unchanged.
     */
    public void initApp(AppInitialisedListener callback, boolean remote) {
        RPStartupManager.getInstance(this).initApp(callback, remote);
    }

    /**
     * Together with isAppInitialising below, this lets callers check startup state before they
     * call initApp.
     */
    public boolean isAppInitialised() {
        return RPStartupManager.getInstance(this).isAppInitialised();
    }

    public boolean isAppInitialising() {
        return RPStartupManager.getInstance(this).isAppInitialising();
    }

    /*
        Service Playback Functions
     */

    @Override
    protected void onStreamingServiceConnected(ComponentName className, IBinder service) {
        // The superclass handler runs first. The streaming and on-demand connection callbacks both
        // end in the same configureStreamingService call on the playback manager.
        super.onStreamingServiceConnected(className, service);

        RPPlaybackManager.getInstance(this).configureStreamingService();

    }

    /**
     * Although the on-demand service has just connected, this calls configureStreamingService, the
     * same method the streaming connection uses.
     */
    @Override
    protected void onOnDemandServiceConnected(ComponentName name, IBinder service) {
        super.onOnDemandServiceConnected(name, service);
        RPPlaybackManager.getInstance(this).configureStreamingService();
    }

    /**
     * Observers are plain java.util.Observer objects, added with addObserver and removed with
     * deleteObserver on the playback manager.
     */
    public void addPlaybackObserver(Observer observer) { RPPlaybackManager.getInstance(this).addObserver(observer); }
    public void removePlaybackObserver(Observer observer) { RPPlaybackManager.getInstance(this).deleteObserver(observer); }

    /**
     * DAB playback control: one call asks the playback manager to move the given service onto DAB
     * when it judges the signal acceptable, the other releases DAB playback.
     */
    public void switchToDABWhenAcceptable(Services.Service service) { RPPlaybackManager.getInstance(this).switchToDABWhenAcceptable(service); }
    public void releaseDABPlayback() { RPPlaybackManager.getInstance(this).releaseDABPlayback(); }

    public int getServiceProgress(Services.Service service) { return RPPlaybackManager.getInstance(this).getServiceProgress(service); }
    public int getServiceDuration(Services.Service service) { return RPPlaybackManager.getInstance(this).getServiceDuration(service); }

    /**
     * Station lookups by id use the station data loaded by the startup manager, not the Services
     * singleton that getLiveServiceForId uses.
     */
    public RadioPlayerItem getStationById(String id) { return RPStartupManager.getInstance(this).getStationById(id); }
    public JSONObject getStationJSONById(String id) { return RPStartupManager.getInstance(this).getStationJSONById(id); }
    public BearerIP[] getStationItems() { return RPStartupManager.getInstance(this).getStationItems(); }

    /**
     * The origin string stored with the service is returned by getCurrentServiceOrigin and reused
     * by startStreaming when it replays the current service.
     */
    public void setCurrentService(Services.Service service, String origin) { RPPlaybackManager.getInstance(this).setCurrentService(service, origin); }
    public Services.Service getCurrentService() { return RPPlaybackManager.getInstance(this).getCurrentService(); }
    public String getCurrentServiceOrigin() { return RPPlaybackManager.getInstance(this).getCurrentServiceOrgin(); }
    /**
     * Returns the manager's public ObservableField itself, so data-bound views follow later
     * service changes.
     */
    public ObservableField<Services.Service> getCurrentServiceObserver() { return RPPlaybackManager.getInstance(this).currentService; }
    public BearerIP getCurrentIpBearer() { return RPPlaybackManager.getInstance(this).getCurrentIpBearer(); }

    public ObservableArrayList<String> getAZListForStations() { return RPStartupManager.getInstance(this).getAZListForStations(); }

    /**
     * Each listener is registered with the Chromecast singleton as well as the superclass, so it
     * hears events from cast playback and local playback. removeAudioEventListener undoes both
     * registrations.
     */
    @Override
    public void addAudioEventListener(AudioEventListener listener) {
        AimChromecast.getInstance().addAudioEventListener(listener);
        super.addAudioEventListener(listener);
    }

    @Override
    public void removeAudioEventListener(AudioEventListener listener) {
        AimChromecast.getInstance().removeAudioEventListener(listener);
        super.removeAudioEventListener(listener);
    }
    /*
        Loaded Services Functions
     */

    public AudioStreamItem getCurrentLiveAudioStream() { return RPPlaybackManager.getInstance(this).getCurrentLiveAudioStream(); }
    public String getCurrentLiveServiceUrl() { return RPPlaybackManager.getInstance(this).getCurrentLiveServiceUrl(); }
    public String getCurrentLiveServiceMimeType() { return RPPlaybackManager.getInstance(this).getCurrentLiveServiceMimeType(); }
    public AudioStreamItem getCurrentODAudioStream() { return RPPlaybackManager.getInstance(this).getCurrentODAudioStream(); }
    public String getCurrentODServiceUrl() { return RPPlaybackManager.getInstance(this).getCurrentODServiceUrl(); }
    public String getCurrentLiveODMimeType() { return RPPlaybackManager.getInstance(this).getCurrentLiveODMimeType(); }
    public String getCurrentServiceImage() { return RPPlaybackManager.getInstance(this).getCurrentServiceImage(); }

    /*
        On Demand Categories
     */

    public ObservableArrayList<String> getODCategories() { return RPStartupManager.getInstance(this).getODCategories(); }
    public ObservableArrayList<Services.Service> getServicesForCategory(String catId) { return RPODCategoriesManager.getInstance(this).getServicesForCategory(catId); }
    public ObservableArrayList<String> getAZListForCategory(String catId) { return RPODCategoriesManager.getInstance(this).getAZListForCategory(catId); }
    public void startCategoryOnDemandFeed(String catId) { RPODCategoriesManager.getInstance(this).startCategoryOnDemandFeed(catId); }
    /**
     * getCategoryIdx and getCategoryHref are meant to be chained: an rpId gives a category index,
     * and the index gives that category's href.
     */
    public int getCategoryIdx(String rpId) { return RPStartupManager.getInstance(this).getCategoryIdx(rpId); }
    public String getCategoryHref(int catIdx) { return RPStartupManager.getInstance(this).getCategoryHref(catIdx); }

    /*
        Search Functions
     */
    public ObservableArrayList<String> getKeywordSuggestions() { return RPSearchManager.getInstance(this).getKeywordSuggestionItems(); }
    public ObservableArrayList<Services.Service> getSearchStationSuggestions() { return RPSearchManager.getInstance(this).getSearchStationSuggestions(); }
    public ObservableArrayList<Services.Service> getSearchShowSuggestions() { return RPSearchManager.getInstance(this).getSearchShowSuggestions(); }
    public String getSearchQuery() { return RPSearchManager.getInstance(this).getSearchQuery(); }
    /**
     * Schedules a suggestion lookup after the given delay in milliseconds. The boolean result is
     * whatever RPSearchManager reports.
     */
    public boolean setSuggestionQuery(String query, long delayInMilliseconds) { return RPSearchManager.getInstance(this).setSuggestionQuery(query, delayInMilliseconds); }
    public void stopRunningSuggestionQuery() { RPSearchManager.getInstance(this).stopRunningSuggestionQuery(); }
    public void clearSearchSuggestions() { RPSearchManager.getInstance(this).clearSearchSuggestions(); }

    /**
     * The current live service id goes along with the query to the search manager, and an
     * analytics event is then sent with the query as label and -1 as value.
     */
    public void searchForQuery(String query) {
        RPSearchManager.getInstance(this).searchForQuery(query, getCurrentLiveServiceId());
        sendAnalyticsEvent( "Search", "Execute Search", query, -1);
    }
    public ObservableArrayList<Services.Service> getLiveSearchResults() { return RPSearchManager.getInstance(this).getLiveSearchResults(); }
    public ObservableArrayList<Services.Service> getODSearchResults() { return RPSearchManager.getInstance(this).getODSearchResults(); }
    public ObservableArrayList<Services.Service> getSeriesSearchResults() { return RPSearchManager.getInstance(this).getSeriesSearchResults(); }
    public void clearSearchResults() { RPSearchManager.getInstance(this).clearSearchResults(); }
    public ObservableArrayList<String> getRecentSearches() { return RPSearchManager.getInstance(this).getRecentSearches(); }


    /*
        Playlist Monitoring Specific Functions
     */
    public int getOnAirUpdateInterval() {
        // The interval is read from the onAirFeedUpdateIntervalSecs key, through the same helper
        // as the other feed intervals in this class.
        return RPUtils.getFeedUpdateIntervalFromConfig(config, "onAirFeedUpdateIntervalSecs");
    }

    public Settings getListeningInfoSettings() { return RPPlaybackManager.getInstance(this).getListeningInfoSettings(); }
    public JSONObject getListeningInfo() { return RPPlaybackManager.getInstance(this).getListeningInfo(); }
    public String getCurrentLiveServiceId() { return RPPlaybackManager.getInstance(this).getCurrentLiveServiceId(); }

    public ObservableField<Boolean> getIsContentSeekableObserver() { return RPPlaybackManager.getInstance(this).isSeekable; }
    /**
     * Gives null, not false, when the playback manager has no seekable field or the field holds
     * null, so callers must handle a null Boolean.
     */
    public Boolean isContentSeekable() { ObservableField<Boolean> isContentSeekable = getIsContentSeekableObserver(); return isContentSeekable != null ? isContentSeekable.get() : null; }

    /**
     * Returns the manager's field itself, so changes made by a caller are made to the manager's
     * own list.
     */
    public List<Services.Service> getCurrentPlaylist() { return RPPlaybackManager.getInstance(this).currentPlaylist; }

    /**
     * DAB scanning and switching settings. Most pass straight to RPDabManager; scan results, the
     * signal accept period and the switch attempt limit pass to RPPlaybackManager. Parameters
     * named milliseconds take milliseconds.
     */
    public void startManualDABScan() { RPDabManager.getInstance(this).startFullScan(); }
    public long getScanCyclePeriod() { return RPDabManager.getInstance(this).getScanCyclePeriod(); }
    public void setScanCyclePeriod(long milliseconds) { RPDabManager.getInstance(this).setScanCyclePeriod(milliseconds); }
    public long getScanChannelTimeout() { return RPDabManager.getInstance(this).getScanChannelTimeout(); }
    public ArrayList<Services.Service> getDABScanResults() { return RPPlaybackManager.getInstance(this).getDABScanResults(); }
    public void setScanChannelTimeout(long milliseconds) { RPDabManager.getInstance(this).setScanChannelTimeout(milliseconds); }
    public int getDABSignalAcceptPeriod() { return RPPlaybackManager.getInstance(this).getDABSignalAcceptPeriod(); }
    public void setDABSignalAcceptPeriod(int milliseconds) { RPPlaybackManager.getInstance(this).setDABSignalAcceptPeriod(milliseconds); }
    public long getServiceSwitchWindow() { return RPDabManager.getInstance(this).getServiceSwitchWindow(); }
    public void setServiceSwitchWindow(long milliseconds) { RPDabManager.getInstance(this).setServiceSwitchWindow(milliseconds); }
    public long getMaxBadDAB() { return RPDabManager.getInstance(this).getMaxBadDAB(); }
    public void setMaxBadDAB(int maxBad) { RPDabManager.getInstance(this).setMaxBadDAB(maxBad); }
    public long getMaxBadAntennaLevel() { return RPDabManager.getInstance(this).getMaxBadAntennaLevel(); }
    public void setMaxBadAntennaLevel(int badAntennaLevel) { RPDabManager.getInstance(this).setMaxBadAntennaLevel(badAntennaLevel); }
    public long getMaxDABSwitchAttempts() { return RPPlaybackManager.getInstance(this).getMaxDABSwitchAttempts(); }
    public void setMaxDABSwitchAttempts(int milliseconds) { RPPlaybackManager.getInstance(this).setMaxDABSwitchAttempts(milliseconds); }

    /**
     * Feature checks whose answers come from the startup manager's loaded config.
     */
    public boolean isDABCompatible() { return RPStartupManager.getInstance(this).isDABCompatible(); }
    public boolean isDABDebugEnabled() { return RPStartupManager.getInstance(this).isDABDebugEnabled(); }
    public boolean canManuallyScanForDAB() { return RPStartupManager.getInstance(this).canManuallyScanForDAB(); }
    public boolean isDabPlaying() { return RPDabManager.getInstance(this).isPlaying(); }

    /**
     * Starts playback through AimAdvertManager so a pre-roll advert can run first, instead of
     * calling startStreaming directly.
     */
    public void startStreamingWithPreRoll() {
        AimAdvertManager.getInstance().startStreamingWithPreRoll();
    }

    /**
     * When the superclass has no currentStation, this replays the current service through its own
     * play method, passing the playback manager and the stored origin; with no current service
     * either, nothing happens. When a station is set, the superclass's streaming runs unchanged.
     */
    @Override
    public void startStreaming() {
        if (currentStation == null) { // no station set, play the current service
            Services.Service service = getCurrentService();
            String origin = getCurrentServiceOrigin();
            if (service != null) {
                service.play(RPPlaybackManager.getInstance(this), origin);
            }
        } else {
            super.startStreaming();
        }
    }

    /**
     * Both stream analytics hooks from the superclass are sent to RPAnalyticsManager.
     */
    @Override
    protected void sendAnalyticsStreamStart() {
        RPAnalyticsManager.getInstance(this).sendAnalyticsStreamStart();
    }

    @Override
    protected void sendAnalyticsStreamStop() {
        RPAnalyticsManager.getInstance(this).sendAnalyticsStreamStop();
    }

    /**
     * The TV test here reads the R.bool.is_tv resource, which is fixed by resource configuration,
     * whereas isTV asks RPDevicesManager at run time.
     */
    @Override
    protected void checkChromecast()  {
        // TV builds skip the Chromecast check
        if (!getResources().getBoolean(R.bool.is_tv)) {
            super.checkChromecast();
        }
    }

    /**
     * Does nothing when the inherited customChromecastData is null. Otherwise it replaces the rpId
     * key, so {"rpId":"a"} becomes {"rpId":"b"}. A null rpId leaves the object without that key,
     * and a JSONException leaves the data as it was.
     */
    public void setChromecastCustomData(String rpId) {
        if (customChromecastData == null) return;
        else {
            try {
                if (customChromecastData.has("rpId")) {
                    customChromecastData.remove("rpId");
                }
                customChromecastData.put("rpId", rpId);
            } catch (JSONException ex) {
                // ignored
            }
        }
    }

    /**
     * Live services come straight from the Services singleton, not from a manager.
     */
    public ObservableArrayList<Services.Service> getLiveServices() {
        return Services.getInstance().services;
    }

    public Services.Service getLiveServiceForId(String id) {
        return Services.getInstance().getLiveServiceById(id);
    }


    /**
     * On-demand lookups by id use the Services singleton, while downloaded on-demand items are
     * looked up in the startup manager's own data.
     */
    public Services.Service getODServiceById(String id) {
        return Services.getInstance().getODServiceById(id);
    }

    public Services.Service getODDownloadServiceById(String id) { return RPStartupManager.getInstance(this).getODDownloadServiceById(id); }

    /**
     * Favourites are observable lists owned by RPUserInfoManager.
     */
    public ObservableArrayList<Services.Service> getFavouriteStations() {
        return RPUserInfoManager.getInstance(this).getFavouriteStations();
    }

    public ObservableArrayList<Services.Service> getFavouriteOnDemands() {
        return RPUserInfoManager.getInstance(this).getFavouriteOnDemand();
    }

    /**
     * Picks the station or on-demand toggle by service type. Null services and any other type are
     * ignored.
     */
    public void addRemoveFavouriteService(Services.Service service) {
        if (service == null) return;
        if (service.getServiceType() == Services.ServiceType.LIVE) {
            addRemoveFavouriteStation(service);
        } else if (service.getServiceType() == Services.ServiceType.OD) {
            addRemoveFavouriteOD(service);
        }
    }

    /**
     * Decides between add and remove with isFavourite, the same check used for on-demand items.
     * The recommended request body is then rebuilt whether or not the change succeeded.
     */
    public void addRemoveFavouriteStation(Services.Service station) {

        boolean isFav = isFavourite(station);

        if (isFav) {
            removeFavouriteStation(station);
        } else {
            addFavouriteStation(station);
        }

        updateRecommendedPostBody();
    }

    /**
     * On-demand counterpart of the station toggle. It also rebuilds the recommended request body
     * afterwards.
     */
    public void addRemoveFavouriteOD(Services.Service od) {
        boolean isFav = isFavourite(od);

        if (isFav) {
            removeFavouriteOD(od);
        } else {
            addFavouriteOD(od);
        }

        updateRecommendedPostBody();
    }

    /**
     * The analytics event and the analytics manager are told only when the user info manager
     * reports a deletion. The label joins two ids, for example rpId=abc&id=xyz, where rpId is the
     * on-demand rpId and id is the live service id.
     */
    private void removeFavouriteOD(Services.Service od) {
        if (od == null) return;

        boolean didDeleteFav = RPUserInfoManager.getInstance(this).deleteFavouriteOnDemand(od);
        if (didDeleteFav) {
            sendAnalyticsEvent("Favourite", "Remove Favourite Show", "rpId="+od.getOdRpId()+"&id="+od.getLiveServiceId(), -1);
            RPAnalyticsManager.getInstance(this).removeFavourite(od);
        }
    }

    /**
     * Mirror of removeFavouriteOD: nothing is recorded unless addFavouriteOnDemand reports that
     * the favourite was added.
     */
    private void addFavouriteOD(Services.Service od) {
        if (od == null) return;

        boolean didAddFav = RPUserInfoManager.getInstance(this).addFavouriteOnDemand(od);
        if (didAddFav) {
            sendAnalyticsEvent("Favourite", "Add Favourite Show", "rpId="+od.getOdRpId()+"&id="+od.getLiveServiceId(), -1);
            RPAnalyticsManager.getInstance(this).addFavourite(od);
        }
    }

    public boolean isFavourite(Services.Service od) {
        return RPUserInfoManager.getInstance(this).isFavouriteODService(od);
    }

    /**
     * The station goes to the user info manager even when it is null. Analytics are sent only when
     * the add succeeded and the station is not null. Called directly, this skips the recommended
     * body refresh that addRemoveFavouriteStation performs.
     */
    public void addFavouriteStation(Services.Service station) {
        boolean didAddFav = RPUserInfoManager.getInstance(this).addFavouriteStation(station);
        if (didAddFav && station != null) {
            sendAnalyticsEvent( "Favourite", "Add Favourite Station", "rpId=" + station.getLiveServiceId(), -1);
            RPAnalyticsManager.getInstance(this).addFavourite(station);
        }
    }

    /**
     * Same rules as addFavouriteStation, applied to removal.
     */
    public void removeFavouriteStation(Services.Service station) {
        boolean didDeleteFav = RPUserInfoManager.getInstance(this).deleteFavouriteStation(station);
        if (didDeleteFav && station != null) {
            sendAnalyticsEvent( "Favourite", "Remove Favourite Station", "rpId=" + station.getLiveServiceId(), -1);
            RPAnalyticsManager.getInstance(this).removeFavourite(station);
        }
    }

    /**
     * Shows a short toast from the app context, so it needs no activity.
     */
    public void toastMaxFavouritesReached() {
        Toast.makeText(this, R.string.add_favouritestation_toomany, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads newEpisodeTimeIntervalDays from config. The int from the helper is widened to long.
     */
    public long getNewEpisodeInterval() {
        return RPUtils.getMiscIntegerValueFromConfig(config,"newEpisodeTimeIntervalDays");
    }

    public ObservableField<Boolean> newEpisodesAvailableFoFavouriteShows() {
        return RPSeriesManager.getInstance(this).newEpisodesAvailableFoFavouriteShows();
    }

    /**
     * getRecommended is only another name for getRecommendedStations.
     */
    public ObservableArrayList<Services.Service> getRecommendedStations() { return RPStartupManager.getInstance(this).getRecommendedStations(); }
    public ObservableArrayList<Services.Service> getRecommended() { return getRecommendedStations();}
    public ObservableArrayList<Services.Service> getRecommendedOnDemand() { return RPStartupManager.getInstance(this).getRecommendedOnDemand(); }
    public int getRecommendedUpdateInterval() { return RPUtils.getFeedUpdateIntervalFromConfig(config, "recommendedFeedUpdateIntervalSecs"); }
    public ObservableArrayList<String> getAlphabet() { return RPStartupManager.getInstance(this).getAlphabet(); }
    /**
     * requestRecommendedServices asks for a fresh recommended feed. updateRecommendedPostBody
     * rebuilds the request body from the current state, and the favourite toggles, recents and
     * location changes in this class all call it.
     */
    public void requestRecommendedServices() {  RPStartupManager.getInstance(this).requestRecommendedServices(); }
    public void updateRecommendedPostBody() { RPStartupManager.getInstance(this).updateRecommendedPostBody(); }
    /**
     * Passes a location so the startup manager can rebuild its COVID-19 URL. setCurrentLocation
     * calls this each time the location changes.
     */
    public void updateCovid19Url(Location location) { RPStartupManager.getInstance(this).updateCovid19Url(location); }

    public ObservableArrayList<Services.Service> getTrendingStations() { return RPStartupManager.getInstance(this).getTrendingStations(); }

    /**
     * Each feed interval has its own config key and goes through the same RPUtils helper.
     */
    public int getScheduleFeedUpdateInterval() { return RPUtils.getFeedUpdateIntervalFromConfig(config, "scheduleFeedUpdateIntervalSecs"); }

    public ObservableArrayList<Services.Service> getLatestShows() {
        return RPStartupManager.getInstance(this).getLatestODServices();
    }
    public void requestLatestShows() { RPStartupManager.getInstance(this).requestLatestODServices(); }
    public int getLatestOnDemandUpdateInterval() { return RPUtils.getFeedUpdateIntervalFromConfig(config, "latestOnDemandFeedUpdateIntervalSecs"); }

    public int getSeriesSummaryUpdateInterval() { return RPUtils.getFeedUpdateIntervalFromConfig(config, "seriesSummaryUpdateInterval"); }
    /**
     * Series summaries, episode feeds and episode lists are all handled by RPSeriesManager and
     * keyed by series id.
     */
    public void requestSeriesSummaryForShows(ObservableArrayList<Services.Service> showIds) { RPSeriesManager.getInstance(this).startSeriesSummaryFeed(showIds); }
    public void startEpisodesFeed(String seriesId, String showTitle, int numberOfItems) { RPSeriesManager.getInstance(this).startEpisodesFeed(seriesId, showTitle, numberOfItems); }
    public void startEpisodeFeedAllEpisodes(String seriesId, String showTitle) { RPSeriesManager.getInstance(this).startEpisodesFeedAllEpisodes(seriesId, showTitle); }
    public ObservableArrayList<Services.Service> getEpisodesForSeries(String seriesId) { return RPSeriesManager.getInstance(this).getEpisodesForSeries(seriesId); }

    /**
     * Each change to the recents list is followed by a rebuild of the recommended request body, as
     * with favourites.
     */
    public void addRecent(Services.Service item) {
        RPUserInfoManager.getInstance(this).addRecentService(item);
        updateRecommendedPostBody();
    }

    public void removeRecent(Services.Service item) {
        RPUserInfoManager.getInstance(this).deleteRecentService(item);
        updateRecommendedPostBody();
    }

    public ObservableArrayList<Services.Service> getRecentServices() { return RPUserInfoManager.getInstance(this).getRecentServices(); }
    public Services.Service getMostRecentService() { return RPUserInfoManager.getInstance(this).getMostRecentService(); }

    /**
     * Minimum listening time, in seconds, before a service counts as recent. It is read from
     * config.
     */
    public int getMinSecondsBeforeAddedToRecents() { return RPUtils.getMiscIntegerValueFromConfig(config, "minSecondsBeforeAddedToRecents"); }

    /**
     * Rating prompts: the contextual check needs an activity to show its prompt, while the
     * don't-show and remind flags are stored by RPRatingManager.
     */
    public void checkContextualRating(Activity activity) { RPRatingManager.getInstance(this).checkContextualRating(activity); }
    public void setRatingDontShowAgain() { RPRatingManager.getInstance(this).setRatingDontShowAgain(); }
    public void rateApp(Context context) { RPRatingManager.getInstance(this).rateApp(context); }
    public void setRatingRemindAgain() { RPRatingManager.getInstance(this).setRatingRemindAgain(); }

    /**
     * Binds RadioPlayerLocationService with BIND_AUTO_CREATE only when location permission is
     * granted. Without it nothing happens, and the connection gets no callback.
     */
    public void startLocationService(ServiceConnection connection) {
        if (RPUtils.hasLocationPermission(this)) {
            Intent intent = new Intent(this, RadioPlayerLocationService.class);
            bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Unbinds only when the permission check passes, matching the condition in
     * startLocationService.
     */
    public void stopLocationService(ServiceConnection connection) {
        if (RPUtils.hasLocationPermission(this)) {
            unbindService(connection);
        }
    }

    /**
     * The location methods below all hand off to RPLocationManager. getNearbyStations and
     * getNearByStations make the same call.
     */
    public void stopLocationUpdates() { RPLocationManager.getInstance(this).stopLocationUpdates(); }
    public void startLocationUpdates(boolean requestChange) { RPLocationManager.getInstance(this).startLocationUpdates(requestChange); }

    public ObservableArrayList<Services.Service> getNearbyStations() { return RPLocationManager.getInstance(this).getNearByStations(); }

    public String getCurrentLocationName() { return RPLocationManager.getInstance(this).getCurrentLocationName(); }

    public void startObservingTrackedLocationName(Observable.OnPropertyChangedCallback callBack) { RPLocationManager.getInstance(this).startObservingTrackedLocationName(callBack); }
    public void stopObservingTrackedLocationName(Observable.OnPropertyChangedCallback callBack) {  RPLocationManager.getInstance(this).stopObservingTrackedLocationName(callBack); }

    public String getTrackedLocationName() { return RPLocationManager.getInstance(this).getTrackedLocationName(); }

    public ObservableField<String> getTrackedLocationNameObs() { return RPLocationManager.getInstance(this).getTrackedLocationNameObs(); }

    public void getStationsBasedOnTrackedLocation() { RPLocationManager.getInstance(this).getStationsBasedOnTrackedLocation(); }

    public void getServicesForLocation(String location) { RPLocationManager.getInstance(this).getServicesForLocation(location); }

    public void getServicesForLocation(Location location) { RPLocationManager.getInstance(this).getServicesForLocation(location);
    }

    public void setCustomLocationName(String location) { RPLocationManager.getInstance(this).setCustomLocationName(location);}

    public void setCustomLocation(Location location) { RPLocationManager.getInstance(this).setCustomLocation(location); }

    public void clearCustomLocation() { RPLocationManager.getInstance(this).clearCustomLocation();}

    public ObservableArrayList<Services.Service> getNearByStations() { return RPLocationManager.getInstance(this).getNearByStations(); }

    public void clearSavedLocation() { RPLocationManager.getInstance(this).clearSavedLocation();}

    /**
     * Private because only resetApp uses it to wipe every kind of stored location.
     */
    private void clearAllLocationData() { RPLocationManager.getInstance(this).clearAllLocationData(); }

    public void clearTrackedLocation() { RPLocationManager.getInstance(this).clearTrackedLocation();}

    public void clearCurrentLocationName() { RPLocationManager.getInstance(this).clearCurrentLocationName(); }

    public boolean userHasSetCustomLocation() { return RPLocationManager.getInstance(this).userHasSetCustomLocation(); }

    /**
     * Stores the location in the inherited currentLocation field, then rebuilds the recommended
     * body and the COVID-19 URL from it.
     */
    public void setCurrentLocation(Location currentlocation) {
        this.currentLocation = currentlocation;
        updateRecommendedPostBody();
        updateCovid19Url(currentlocation);
    }

    /**
     * The flag is passed to the startup manager, which decides whether to request permission
     * before monitoring location.
     */
    public void withPermissionStartMonitoringLocation(boolean requestPermissions) {
        RPStartupManager.getInstance(this).withPermissionStartMonitoringLocation(requestPermissions);
    }

    /**
     * Passes the caller's separator as the second argument to RPOnAirManager.
     */
    public String getNowPlayingText(String separator) { return RPOnAirManager.getInstance(this).getNowPlayingText(getCurrentService(), separator); }
    /**
     * Passes the current service's description as the second argument, or null when there is no
     * current service.
     */
    public String getNowPlayingText() {
        Services.Service service = getCurrentService();
        String desc = null;
        if (service != null) desc = service.getServiceDescription();

        return RPOnAirManager.getInstance(this).getNowPlayingText(service, desc);
    }
    public ObservableArrayList<Services.Service> getNowPlayingService() { return RPOnAirManager.getInstance(this).getNowPlayingService();}

    /**
     * The opt-in flag is stored by RPUserInfoManager, not the analytics manager.
     */
    public boolean isAnalyticsOptIn() {
        return RPUserInfoManager.getInstance(this).isOptInAnalytics();
    }


    /**
     * Stores the choice first, then lets the analytics manager act on it, so it reads the updated
     * flag.
     */
    public void setAnalyticsOptIn(boolean isOptIn) {
        RPUserInfoManager.getInstance(this).setOptInAnalytics(isOptIn);

        RPAnalyticsManager.getInstance(this).handleAnalyticsOptOut();
    }

    public boolean isAnalyticsOptOutAvailable() {
        return RPAnalyticsManager.getInstance(this).isOptOutOfAnalyticsAvailable();
    }

    /**
     * Each getter returns an ordered map from section type to section. Iteration follows the order
     * RPSectionManager inserted them, which is the order the screens show.
     */
    public LinkedHashMap<RPSection.SectionType, RPSection> getHomeSections() { return RPSectionManager.getInstance(this).getHomeSections(); }
    public LinkedHashMap<RPSection.SectionType, RPSection> getHomeHeaderSections() { return RPSectionManager.getInstance(this).getHomeHeaderSections(); }
    public LinkedHashMap<RPSection.SectionType, RPSection> getCatchupHeaderSections() { return RPSectionManager.getInstance(this).getCatchupHeaderSections(); }
    public LinkedHashMap<RPSection.SectionType, RPSection> getHomeTVSections() { return RPSectionManager.getInstance(this).getHomeTVSections(); }
    public LinkedHashMap<RPSection.SectionType, RPSection> getTVSearchSections() { return RPSectionManager.getInstance(this).getTVSearchSections(); }
    public LinkedHashMap<RPSection.SectionType, RPSection> getSearchSections() { return RPSectionManager.getInstance(this).getSearchSections(); }
    /**
     * The Discover screen reuses the catch-up sections.
     */
    public LinkedHashMap<RPSection.SectionType, RPSection> getDiscoverSections() { return RPSectionManager.getInstance(this).getCatchupSections(); }

    public LinkedHashMap<RPSection.SectionType, RPSection> getCovid19Sections() { return RPSectionManager.getInstance(this).getCovid19Sections(); }
    /**
     * Calls updateLocationSectionTitle on the section manager.
     */
    public void updateLocationSectionSubTitle() {
        RPSectionManager.getInstance(this).updateLocationSectionTitle();
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getWhatsOnSections() {
        return RPSectionManager.getInstance(this).getWhatsOnSections();
    }

    /**
     * Total and remaining seconds are observable, so a countdown view updates as the timer runs.
     */
    public ObservableField<Integer> getSleepTimerSecondsTotal() { return RPSleepTimerManager.getInstance(this).getSleepTimerSecondsTotal(); }
    public ObservableField<Integer> getSleepTimerSecondsRemaining() { return RPSleepTimerManager.getInstance(this).getSleepTimerSecondsRemaining(); }
    public void setSleepTimer(int seconds) { RPSleepTimerManager.getInstance(this).setSleepTimer(seconds); }
    public void cancelSleepTimer() { RPSleepTimerManager.getInstance(this).cancelSleepTimer(); }

    /**
     * Device list, orientation and configuration come from RPDevicesManager, and isTV below
     * compares that configuration with TV.
     */
    public ObservableList<RPDevice> getDevices() { return RPDevicesManager.getInstance(this).getDevices(); }
    public void setDeviceOrientation(int orientation) { RPDevicesManager.getInstance(this).setDeviceOrientation(orientation);}
    public ObservableField<Integer> getDeviceOrientation() { return RPDevicesManager.getInstance(this).getPhoneDeviceOrientation();}
    public RPDevicesManager.DeviceConfiguration getDeviceConfiguration() { return RPDevicesManager.getInstance(this).getDeviceConfiguration(); }
    public ObservableField<RPDevicesManager.DeviceConfiguration> getDeviceConfigurationObservable() { return RPDevicesManager.getInstance(this).getDeviceConfigurationObservable(); }
    public RPDevice getDeviceByType(RPDevice.DeviceType deviceType) { return RPDevicesManager.getInstance(this).getDeviceByType(deviceType); }

    /**
     * True only when the device manager reports the TV configuration.
     */
    @Override
    public boolean isTV() {
        return RPDevicesManager.getInstance(this).getDeviceConfiguration() == RPDevicesManager.DeviceConfiguration.TV;
    }

    /**
     * The flags below are stored user preferences kept by RPUserInfoManager.
     */
    public boolean haveShownMoreFavouriteStationsPage() { return RPUserInfoManager.getInstance(this).haveShownMoreFavouriteStationsPage(); }

    public boolean hasPlayBarExpanded() { return RPUserInfoManager.getInstance(this).hasPlayBarBeenExpanded();}

    public boolean havePlayedServiceIn4_0() { return RPUserInfoManager.getInstance(this).havePlayedServiceIn4_0();}
    public void setHavePlayedServiceIn4_0() { RPUserInfoManager.getInstance(this).setHavePlayedServiceIn4_0();}

    public boolean isOpenWearableAppOnStartup() {return RPUserInfoManager.getInstance(this).isOpenWearableAppOnStartup();}
    public void setOpenWearableAppOnStartup(boolean openWearableAppOnStartup) { RPUserInfoManager.getInstance(this).setOpenWearableAppOnStartup(openWearableAppOnStartup); }

    public void setShowRemindersEnabled(boolean enabled) {RPUserInfoManager.getInstance(this).setShowRemindersEnabled(enabled);}
    public boolean isShowRemindersEnabled() {return RPUserInfoManager.getInstance(this).isShowRemindersEnabled();}

    public boolean isDownloadDiskSpaceLimitEnabled() { return RPUserInfoManager.getInstance(this).isDownloadDiskSpaceLimitEnabled(); }
    public void setDownloadDiskSpaceLimitEnabled(boolean isEnabled) { RPUserInfoManager.getInstance(this).setDownloadDiskSpaceLimitEnabled(isEnabled); }
    public boolean isDownloadOnMobileNetworkEnabled() { return RPUserInfoManager.getInstance(this).isDownloadOnMobileNetworkEnabled(); }
    public void setDownloadOnMobileNetworkEnabled(boolean isEnabled) { RPUserInfoManager.getInstance(this).setDownloadOnMobileNetworkEnabled(isEnabled); }

    public ObservableBoolean getShowRemindersEnabledObservable() { return RPUserInfoManager.getInstance(this).getShowRemindersEnabledObservable(); }

    public boolean isFirstRun() { return RPUserInfoManager.getInstance(this).isFirstRun(); }

    /**
     * The HQ choice is stored and also reported to the analytics manager. The other preference
     * setters here only store.
     */
    public void setUseHQAlways(boolean useHQAlways) {
        RPUserInfoManager.getInstance(this).setUseHQAlways(useHQAlways);
        RPAnalyticsManager.getInstance(this).setUseHQAlways(useHQAlways);
    }
    public void setAutoPlayOnStartUp(boolean autoPlay) { RPUserInfoManager.getInstance(this).setAutoPlayOnStartUp(autoPlay);}
    public boolean isUsingHQAlways() { return RPUserInfoManager.getInstance(this).isUsingHQAlways(); }
    public boolean isAutoPlayingOnStartup() { return RPUserInfoManager.getInstance(this).isAutoPlayingOnStartup(); }

    public boolean haveShownCastToolTip() { return RPUserInfoManager.getInstance(this).haveShownCastToolTip(); }
    public boolean hasAcceptedPrivacyPolicy() { return RPUserInfoManager.getInstance(this).hasAcceptedPrivacyPolicy(); }
    public void setHaveAcceptedPrivacyPolicy() { RPUserInfoManager.getInstance(this).setHaveAcceptedPrivacyPolicy(); }

    public void setUseDabWhenAvailable(boolean useDab) { RPUserInfoManager.getInstance(this).setUseDabWhenAvailable(useDab); }
    public boolean useDabWhenAvailable() { return RPUserInfoManager.getInstance(this).useDabWhenAvailable(); }

    /**
     * Each tooltip getter asks RPToolTipManager for one tooltip type on the given page.
     */
    public RPToolTip getCastToolTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getCastToolTip(pageType);
    }

    public RPToolTip getPlayBarBottomToolTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getPlayBarToolTip(pageType);
    }

    public RPToolTip getFavouritesMoreToolTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getFavouritesMoreToolTip(pageType);
    }

    public RPToolTip getFavouritesToolTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getFavouritesToolTip(pageType);
    }

    public RPToolTip getRecommendedTooTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getRecommendedTooTip(pageType);
    }

    public RPToolTip getPlayBarShareToolTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getPlayBarShareToolTip(pageType);
    }

    public RPToolTip getMyRadioDotToolTip(RPToolTipPage.PageType pageType) {
        return RPToolTipManager.getInstance(this).getMyRadioDotToolTip(pageType);
    }

    public RPToolTip getToolTipFor(RPToolTipPage.PageType pageType, RPToolTip.ToolTipType toolTipType) {
        return RPToolTipManager.getInstance(this).getToolTipFor(pageType, toolTipType);
    }

    /**
     * Watches only the listed tooltip types on the page through the callback, and returns what the
     * manager returns. Pair it with unRegisterForToolTips using the same page and callback.
     */
    public RPToolTip registerForToolTips(RPToolTipPage.PageType pageType, Observable.OnPropertyChangedCallback callback, RPToolTip.ToolTipType ... typesToObserve) {
        return RPToolTipManager.getInstance(this).registerForToolTips(pageType, callback, typesToObserve);
    }

    public void unRegisterForToolTips(RPToolTipPage.PageType pageType, Observable.OnPropertyChangedCallback callback) {
        RPToolTipManager.getInstance(this).unRegisterForToolTips(pageType, callback);
    }

    /**
     * Marks a tooltip type as shown on a page, so the manager can stop offering it.
     */
    public void setHaveShownToolTip(RPToolTip.ToolTipType toolTipType, RPToolTipPage.PageType pageType) {
        RPToolTipManager.getInstance(this).setHaveShownToolTip(toolTipType, pageType);
    }

    public boolean isSDLEnabled() {
        return RPStartupManager.getInstance(this).isSDLEnabled();
    }

    /**
     * DFP advert state and callbacks live in RPAdvertManager.
     */
    public boolean dfpAdHasLoaded() { return RPAdvertManager.getInstance(this).dfpAdHasLoaded(); }
    public void showDfpAd() { RPAdvertManager.getInstance(this).showDfpAd(); }
    public void addDfpAdCallback(RPAdvertManager.RPDfpAdCallback callback) { RPAdvertManager.getInstance(this).addDfpAdCallback(callback); }
    public void removeDfpAdCallback(RPAdvertManager.RPDfpAdCallback callback) { RPAdvertManager.getInstance(this).removeDfpAdCallback(callback); }

    /**
     * Client-side AdSwizz adverts: load state, callbacks, the loaded response, and starting an
     * interstitial from that response. The boolean results come from RPAdvertManager.
     */
    public boolean adSwizzClientSideAdHasLoaded() { return RPAdvertManager.getInstance(this).adSwizzClientSideAdHasLoaded(); }
    public void addAdSwizzClientSideAdCallback(RPAdvertManager.RPAdSwizzClientSideAdCallback callback) { RPAdvertManager.getInstance(this).addAdSwizzClientSideAdCallback(callback); }
    public void removeAdSwizzClientSideAdCallback(RPAdvertManager.RPAdSwizzClientSideAdCallback callback) { RPAdvertManager.getInstance(this).removeAdSwizzClientSideAdCallback(callback); }
    public AdResponse getAdSwizzClientSideAdRespsonse() { return RPAdvertManager.getInstance(this).getAdSwizzClientSideAdResponse(); }
    public boolean startAdSwizzInterstitialAd(AdResponse adResponse) { return RPAdvertManager.getInstance(this).startAdSwizzInterstitialAd(adResponse); }
    public boolean adSwizzInterstitialEnabled() { return RPAdvertManager.getInstance(this).adSwizzInterstitialEnabled(); }

    public ObservableArrayList<Services.Service> getCovid19LiveItems() { return RPStartupManager.getInstance(this).getCovid19LiveItems(); }
    public ObservableArrayList<Services.Service> getCovid19ODItems() { return RPStartupManager.getInstance(this).getCovid19ODItems(); }

    /**
     * Discover categories are the same list as the on-demand categories.
     */
    public ObservableArrayList<String> getDiscoverCategories() {
        return getODCategories();
    }

    // boolean to denote if the apps size is big i.e tablets
    public boolean isLargeScreen() {
        return getResources().getBoolean(R.bool.isLargeScreen);
    }

    /**
     * The superclass cleans up first, then the call site's stack trace is logged; the exception is
     * built only to capture that trace and is never thrown. Every manager's cleanUp follows, then
     * the Services singleton is cleared, and the player state is set to STOPPED last.
     */
    @Override
    public void clean() {
        super.clean();

        Log.d("Clean : " + android.util.Log.getStackTraceString(new Exception()));

        RPStartupManager.getInstance(this).cleanUp();
        RPLocationManager.getInstance(this).cleanUp();
        RPOnAirManager.getInstance(this).cleanUp();
        RPUserInfoManager.getInstance(this).cleanUp();
        RPPlaybackManager.getInstance(this).cleanUp();
        RPSearchManager.getInstance(this).cleanUp();
        RPSectionManager.getInstance(this).cleanUp();
        RPStationWhatsOnManager.getInstance(this).cleanUp();
        RPODCategoriesManager.getInstance(this).cleanUp();
        RPSeriesManager.getInstance(this).cleanUp();
        RPRatingManager.getInstance(this).cleanUp();
        RPAdvertManager.getInstance(this).cleanUp();
        RPAnalyticsManager.getInstance(this).cleanUp();
        RPAndroidWearManager.getInstance(this).cleanUp();
        RPNotificationManager.getInstance(this).cleanUp();
        RPDevicesManager.getInstance(this).cleanUp();
        RPToolTipManager.getInstance(this).cleanUp();
        RPWrongWayDriverManager.getInstance(this).cleanUp();

        Services.getInstance().cleanUp();

        setState(StreamingApplication.PlayerState.STOPPED);
    }

    /**
     * Every concrete application must supply these: config resource and URL, auth details, app id,
     * country code, languages, and the classes for intro, streaming, intent receiver, on-demand
     * and DAB.
     */
    public abstract int getConfigResourceId(); // Id Of Config
    public abstract String getHttpAuthenticationUsername();
    public abstract String getHttpAuthenticationPassword();
    public abstract String getAppId();
    public abstract String getConfigUrl();
    public abstract Class getIntroActivityClass();
    public abstract String getISOCountryCode();
    public abstract Class getStreamingServiceClass();
    public abstract Class getStreamingIntentReceiverClass();
    public abstract Class getOnDemandServiceClass();
    public abstract Class getDABServiceClass();
    public abstract List<String> getSupportedLanguageCodes();

    /**
     * Redeclared abstract so each concrete application must name its own Chromecast service class.
     */
    @Override
    public abstract Class getChromecastServiceClass();

    /**
     * Optional feature managers and HTTP interceptors default to null, so callers must be ready
     * for null unless a subclass overrides them.
     */
    public PromotedODManagerType getPromotedODManager() { return null; }
    public ArrayList<Interceptor> getGlideNetworkInterceptors() { return null; }
    public Interceptor getNewInterceptor() { return null; }

    public ODBrandsManagerType getODBrandsManager() {
        return null;
    }
    public ShowCategoriesManagerType getShowCategoriesManager() {
        return null;
    }

    public OnBoardingManagerType getOnBoardingManager() {
        return null;
    }
    public FeaturedServicesManagerType getFeaturedServicesManager() {
        return null;
    }
    public FeaturedCategoriesManagerType getFeaturedCategoriesManager() { return null; }

    /**
     * Onboarding is off by default, and a subclass turns it on by overriding this.
     */
    public boolean shouldDisplayOnBoarding() { return false; }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Each of these three returns null when config is not loaded yet, and otherwise returns the
     * stored string as is.
     */
    public String getDefaultServiceWebUrl() { if (config == null) return null; return config.getValue("urls", "defaultWebViewUrl"); }
    public String getWebViewUserAgent() { if (config == null) return null; return config.getValue("misc", "webViewUserAgent"); }
    public String getWebViewReferrer() { if (config == null) return null; return config.getValue("analytics", "referrer"); }
    /**
     * Local asset pages loaded from the app's assets folder, not from the network.
     */
    public String getPrivacyPolicyUrl() { return "file:///android_asset/gdprpage.html"; }
    public String getPrivacyPolicyDeclineUrl() { return "file:///android_asset/gdprpage-decline.html"; }
    public String getTVStationWebView() { return "file:///android_asset/tv/webview.html"; }

    /**
     * The body is empty, so the favourite and search events sent through it have no effect unless
     * a subclass overrides it.
     */
    public void sendAnalyticsEvent( String category, String action, String label, long value) {
    }

    /**
     * Reads misc.series_notif_update_interval_min as whole minutes. For example "30" gives 30. A
     * missing key, absent config or text that will not parse, such as "30m", gives
     * DEFAULT_NOT_UPDATE_INTERVAL_MIN.
     */
    public int getSeriesNotificationUpdateInterval() {
        if (config != null) {
            if (config.hasValue("misc", "series_notif_update_interval_min")) {
                String updateIntervalMin = config.getValue("misc", "series_notif_update_interval_min");
                try {
                    return Integer.parseInt(updateIntervalMin);
                } catch (Exception ex) {
                    // fall back to the default interval
                }
            }
        }
        return Constants.DEFAULT_NOT_UPDATE_INTERVAL_MIN;
    }

    /**
     * Passes the dark mode state to the startup manager.
     */
    public void noitifyDarkModeState(boolean darkMode) {
        RPStartupManager.getInstance(this).notifyDarkModeState(darkMode);
    }

    /**
     * With a foreground activity, the user must confirm in a dialog before leaving, and cancel
     * just closes it. With no activity, the link opens at once. Either way, casting is
     * disconnected before the external player starts.
     */
    public void openExternalPlayer(final String externalPlayerDeepLink, String rdferrer) {
        if (externalPlayerDeepLink == null) return;

        Activity currentActivity = AppLifecycleManager.INSTANCE.getCurrentActivity();
        if (currentActivity != null) {
            new AlertDialog.Builder(currentActivity)
                    .setTitle(R.string.deeplink_alert_title)
                    .setCancelable(true)
                    .setPositiveButton(R.string.deeplink_alert_continue, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // disconnect casting
                            AimChromecast.getInstance().disconnect();

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalPlayerDeepLink));
                            // NEW_TASK is required because startActivity is called on the
                            // Application context, not on an activity. EXCLUDE_FROM_RECENTS keeps
                            // the launched task out of the recents list.
                            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.deeplink_alert_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setMessage(R.string.deeplink_alert_body).show();
        } else {
            // disconnect casting
            AimChromecast.getInstance().disconnect();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalPlayerDeepLink));
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * isDeepLink is false only on the early exits, where link is null. Every asynchronous outcome
     * reports true with either a short or a long link.
     */
    public interface DynamicLinkCallback {
        void onComplete(boolean isDeepLink, String link);
    }

    /**
     * Builds a deep link on the dynamic-link prefix, wraps it in a Huawei App Linking link on the
     * Huawei prefix, and asks for a short form while a progress dialog is shown. It fails early
     * when the activity or service is null or the Huawei prefix is empty.
     */
    public void getHuaweiAppLink(final Activity context, Services.Service service, boolean isSeries, final DynamicLinkCallback callback) {
        if (context == null || service == null ) {
            if (callback != null) {
                callback.onComplete(false, null);
            }
            return;
        }

        String uriPrefix = getHuaweiAppLinkUriPrefix();
        String dynamicPrefix = getDynamicUriPrefix();

        if (RPUtils.isEmpty(uriPrefix)) {
            if (callback != null) {
                callback.onComplete(false, null);
            }
            return;
        }

        Uri uri;
        if (service.getServiceType() == Services.ServiceType.OD) {
            // The on-demand item travels as its JSON text: the UTF-8 bytes are Base64-encoded with
            // the URL_SAFE alphabet, which uses - and _ in place of + and /, and stored in the
            // json query parameter.
            String jsonString = service.getJSON();
            byte[] jsonBytes = jsonString.getBytes(StandardCharsets.UTF_8);
            String base64 = Base64.encodeToString(jsonBytes, Base64.URL_SAFE);

            // The path is the content type followed by the action. A series gives OD_SERIES then
            // DISPLAY, a single episode gives OD then DISPLAY_AND_PLAY, and a station gives
            // STATION then PLAY with its id as rpId.
            uri = Uri.parse(dynamicPrefix).buildUpon()
                    .appendEncodedPath(isSeries ? DeepLinkContentType.OD_SERIES.toString() : DeepLinkContentType.OD.toString())
                    .appendEncodedPath(isSeries ? DeepLinkActionType.DISPLAY.toString() : DeepLinkActionType.DISPLAY_AND_PLAY.toString())
                    .appendQueryParameter("json", base64)
                    .build();
        } else {
            uri = Uri.parse(dynamicPrefix).buildUpon()
                    .appendEncodedPath(DeepLinkContentType.STATION.toString())
                    .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                    .appendQueryParameter("rpId", service.id)
                    .build();
        }

        String bundleId = getIOSBundleID();
        String landingPageUrl = getDynamicLinkFallbackUrl(); // same fallback as the Firebase dynamic links

        AppLinking.Builder builder = AppLinking.newBuilder()
                .setUriPrefix("https://" + uriPrefix)
                .setDeepLink(uri)
                .setAndroidLinkInfo(AppLinking.AndroidLinkInfo.newBuilder()
                        .setFallbackUrl(landingPageUrl)
                        .build())
                .setIOSLinkInfo(AppLinking.IOSLinkInfo.newBuilder()
                        .setBundleId(bundleId)
                        .setFallbackUrl(landingPageUrl)
                        .build())
                .setPreviewType(AppLinking.LinkingPreviewType.AppInfo);

        // Indeterminate and not cancelable by the user. Each listener closes it before running the
        // callback.
        final ProgressDialog progressDialog = ProgressDialog.show(
                context,
                getString(R.string.dynamic_link_please_wait),
                getString(R.string.dynamic_link_processing),
                true,
                false);

        // When the short URL comes back null, or the request fails, the callback gets the long
        // link from buildAppLinking instead, so the caller always gets a usable link.
        builder.buildShortAppLinking()
                .addOnSuccessListener((ShortAppLinking shortAppLinking) -> {
                        Uri shortLink = shortAppLinking.getShortUrl();
                        progressDialog.cancel();
                        if (shortLink != null) {
                            if (callback != null) {
                                callback.onComplete(true, shortLink.toString());
                            }
                        }
                        else {
                            if (callback != null) {
                                callback.onComplete(true, builder.buildAppLinking().getUri().toString());
                            }
                        }
                }).addOnFailureListener((Exception e) -> {
                e.printStackTrace();
                progressDialog.cancel();
                if (callback != null) {
                    callback.onComplete(true, builder.buildAppLinking().getUri().toString());
                }
        });

    }

    /**
     * Same flow as getHuaweiAppLink, but with Firebase Dynamic Links on the single dynamic prefix.
     * It first builds a long link, adds the fallback URL to it, then asks for a short link and
     * falls back to the long one.
     */
    public void getDynamicLink(final Activity context, Services.Service service, boolean isSeries, final DynamicLinkCallback callback) {
        if (context == null || service == null) {
            if (callback != null) {
                callback.onComplete(false, null);
            }
            return;
        }

        String uriPrefix = getDynamicUriPrefix();

        if (RPUtils.isEmpty(uriPrefix)) {
            if (callback != null) {
               callback.onComplete(false, null);
            }
            return;
        }

        Uri uri;
        // Same encoding and path layout as in getHuaweiAppLink, so links from both builders route
        // the same way in the app.
        if (service.getServiceType() == Services.ServiceType.OD) {
            String jsonString = service.getJSON();
            byte[] jsonBytes = jsonString.getBytes(StandardCharsets.UTF_8);
            String base64 = Base64.encodeToString(jsonBytes, Base64.URL_SAFE);

            uri = Uri.parse(uriPrefix).buildUpon()
                    .appendEncodedPath(isSeries ? DeepLinkContentType.OD_SERIES.toString() : DeepLinkContentType.OD.toString())
                    .appendEncodedPath(isSeries ? DeepLinkActionType.DISPLAY.toString() : DeepLinkActionType.DISPLAY_AND_PLAY.toString())
                    .appendQueryParameter("json", base64)
                    .build();
        } else {
            uri = Uri.parse(uriPrefix).buildUpon()
                    .appendEncodedPath(DeepLinkContentType.STATION.toString())
                    .appendEncodedPath(DeepLinkActionType.PLAY.toString())
                    .appendQueryParameter("rpId", service.id)
                    .build();
        }

        String bundleId = getIOSBundleID();
        String landingPageUrl = getDynamicLinkFallbackUrl();

        DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(uri)
                .setDomainUriPrefix(uriPrefix)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(getPackageName())
                                .build());

        // iOS parameters are added only when a bundle id is configured. The Android parameters
        // always use this app's package name.
        if (!RPUtils.isEmpty(bundleId)) {
            dynamicLinkBuilder.setIosParameters(
                    new DynamicLink.IosParameters.Builder(bundleId)
                            .build());
        }

        // append the fallback url when one is configured
        Uri.Builder dynamicLinkUriBuilder = dynamicLinkBuilder.buildDynamicLink().getUri().buildUpon();
        if (!RPUtils.isEmpty(landingPageUrl)) {
            dynamicLinkUriBuilder.appendQueryParameter("ofl", landingPageUrl);
        }
        // Kept final so the completion listener can return it when no short link is produced.
        final Uri longDynamicLinkUri = Uri.parse(dynamicLinkUriBuilder.build().toString());

        final ProgressDialog progressDialog = ProgressDialog.show(
                context,
                getString(R.string.dynamic_link_please_wait),
                getString(R.string.dynamic_link_processing),
                true,
                false);

        // The listener is tied to the activity, and Play services removes such listeners when that
        // activity stops, so neither the dialog cancel nor the callback runs after that.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(longDynamicLinkUri)
                .buildShortDynamicLink()
                .addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        progressDialog.cancel();
                        // Both a failed task and a successful task with a null short link lead to
                        // the long link.
                        if (task.isSuccessful() && task.getResult() != null) {
                            Uri shortLink = task.getResult().getShortLink();
                            if (shortLink != null) {
                                if (callback != null) {
                                    callback.onComplete(true, shortLink.toString());
                                }
                            }
                            else {
                                if (callback != null) {
                                    callback.onComplete(true, longDynamicLinkUri.toString());
                                }
                            }
                        }
                        else {
                            if (callback != null) {
                                callback.onComplete(true, longDynamicLinkUri.toString());
                            }
                        }
                    }
                });
    }

    public String getFacebookName() {
        if (config == null) { return null; }
        return config.getValue("text", "facebookName");
    }

    public String getFacebookMessage() {
        if (config == null) { return null; }
        return config.getValue("text", "facebookMessage");
    }

    /**
     * Shared by both link builders as the fallback page. It returns null when there is no config.
     */
    private String getDynamicLinkFallbackUrl() {
        if (config == null) { return null; }
        return config.getValue("misc", "dynamicLinkFallbackUrl");
    }

    private String getIOSBundleID() {
        if (config == null) { return null; }
        return config.getValue("misc", "iosBundleId");
    }

    /**
     * Used as the deep-link base by both builders, and as the link domain by getDynamicLink.
     */
    private String getDynamicUriPrefix() {
        if (config == null) { return null; }
        return config.getValue("misc", "dynamicUriPrefix");
    }

    private String getHuaweiAppLinkUriPrefix() {
        if (config == null) { return null; }
        return config.getValue("misc", "huaweiAppLinkPrefix");
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, so a missing key or
     * other text yields false.
     */
    public boolean externalPlaybackDeepLinkEnabled() {
        if (config == null) {return false;}

        boolean externalPlaybackEnabled = false;
        try {
            externalPlaybackEnabled = Boolean.parseBoolean(config.getValue("misc", "externalPlaybackDeepLinkEnabled"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return externalPlaybackEnabled;
    }

    /**
     * Clears stored user info, recent searches and every kind of location data. Unlike clean, it
     * leaves the managers and playback running.
     */
    public void resetApp() {
        RPUserInfoManager.getInstance(this).reset();
        RPSearchManager.getInstance(this).clearRecentSearches();
        clearAllLocationData();

    }

    /**
     * Returns null until the inherited binder to the streaming service is set.
     */
    public String getMediaUrl() {
        if (streamingServiceBinder == null) return null;
        else return streamingServiceBinder.getMediaUrl();
    }

    /**
     * Maximum index of the music stream, or 0 when no AudioManager is available. setAppVolume
     * expects values from 0 up to this number.
     */
    public int getMaxVolume() {
        int maxVolume = 0;

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        return maxVolume;
    }

    /**
     * Sets the music stream volume with no flags, so no system volume UI appears.
     */
    public void setAppVolume(int volume) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public String getInitialStreamDuration() { return RPStartupManager.getInstance(this).getInitialStreamDuration(); }

    public void startAndroidWearApp() {
        RPAndroidWearManager.getInstance(this).startPairedApp();
    }

    public String getAboutUrl() {
        if (config == null) { return null; }
        return config.getValue("urls", "aboutUrl");
    }

    /**
     * Boolean.valueOf gives false for null and true only for "true" in any letter case.
     */
    public boolean hasAboutPage() {
        if (config == null) { return false; }
        String hasAboutPage = config.getValue("misc", "hasAboutPage");

        return Boolean.valueOf(hasAboutPage);
    }

    /**
     * User-defined locations are allowed by default, and a subclass turns them off by overriding
     * this.
     */
    public boolean allowUserDefinedLocations() {return true;}

    /**
     * The superclass loads its own settings first. A Resources.NotFoundException is printed and
     * leaves settingsLegacy as a new Settings object that was not loaded, rather than null.
     */
    @Override
    protected void loadSettings() {
        super.loadSettings();

        settingsLegacy = new Settings();
        try {
            settingsLegacy.load(getApplicationContext(), null);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * The buffer getters share one rule: a parseable value wins, for example "2500" gives 2500 ms,
     * while absent config, a missing key or bad text returns the Constants default, since parseInt
     * of null also throws NumberFormatException.
     */
    public int getMinLiveStreamBuffer() {
        if (config == null) {return Constants.MIN_LIVE_BUFFER_MS;}

        int miniumBuffr = Constants.MIN_LIVE_BUFFER_MS;
        try {
            miniumBuffr = Integer.parseInt(config.getValue("streaming", "minLiveBufferMs"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return miniumBuffr;
    }

    public int getMaxLiveStreamBuffer() {
        if (config == null) {return Constants.MAX_LIVE_BUFFER_MS;}

        int maxBuffr = Constants.MAX_LIVE_BUFFER_MS;
        try {
            maxBuffr = Integer.parseInt(config.getValue("streaming", "maxLiveBufferMs"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return maxBuffr;
    }


    /**
     * Same rule as the buffer sizes, read with Long.parseLong from liveBufferForPlaybackMs.
     */
    public long getMinLiveStreamBufferForPlaybackStart() {
        if (config == null) {return Constants.LIVE_BUFFER_FOR_PLAYBACK_MS;}

        long minBuffrForStart = Constants.LIVE_BUFFER_FOR_PLAYBACK_MS;
        try {
            minBuffrForStart = Long.parseLong(config.getValue("streaming", "liveBufferForPlaybackMs"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return minBuffrForStart;
    }

    /**
     * Same rule again, for the amount buffered before playback restarts after a rebuffer.
     */
    public long getMinLiveStreamBufferForPlaybackReStart() {
        if (config == null) {return Constants.LIVE_BUFFER_FOR_PLAYBACK_AFTER_RE_BUFFER_MS;}

        long minBuffrForRestart = Constants.LIVE_BUFFER_FOR_PLAYBACK_AFTER_RE_BUFFER_MS;
        try {
            minBuffrForRestart = Long.parseLong(config.getValue("streaming", "liveBufferForPlaybackAfterRebufferMs"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return minBuffrForRestart;

    }

    /**
     * Only "true" in any letter case gives true. Absent config, a missing key or other text gives
     * false.
     */
    public boolean isGDPREnabled() {
        if (config == null) {return false;}

        boolean gdprEnabled = false;
        try {
            gdprEnabled = Boolean.parseBoolean(config.getValue("misc", "gdprEnabled"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return gdprEnabled;
    }

    /**
     * The MaxMind lookup URL and account values come from the urls and app config sections, and
     * each is null when there is no config.
     */
    public String getMaxMindLocationBaseUrl() {
        if (config == null) { return null; }
        return config.getValue("urls", "maxMindLocationBaseUrl");
    }
    public String getMaxMindUserId() {
        if (config == null) { return null; }
        return config.getValue("app", "maxMindUserId");
    }
    public String getMaxMindLicence() {
        if (config == null) { return null; }
        return config.getValue("app", "maxMindLicence");
    }

    public String getWhatsMyIpUrl() {
        if (config == null) { return null; }
        return config.getValue("urls", "whatsMyIp");
    }

    /**
     * Refresh interval in whole days. Absent config, a missing key or text that does not parse
     * returns DEFAULT_MAX_MIND_LOOKUP_INTERVAL_DAYS.
     */
    public int getMaxMindLookupRefreshInterval() {
        if (config == null) {return Constants.DEFAULT_MAX_MIND_LOOKUP_INTERVAL_DAYS;}

        int maxMindLookupRefreshInterval = Constants.DEFAULT_MAX_MIND_LOOKUP_INTERVAL_DAYS;
        try {
            maxMindLookupRefreshInterval = Integer.parseInt(config.getValue("misc", "max_mind_lookup_interval_days"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return maxMindLookupRefreshInterval;
    }

    /**
     * Minimum gap between tooltips, in seconds, read from tooltips.minimumGapSeconds. It uses
     * DEFAULT_TOOLTIP_GAP_SECONDS when the value is missing or does not parse.
     */
    public int getMinimumTooltipGap() {
        if (config == null) {return Constants.DEFAULT_TOOLTIP_GAP_SECONDS;}

        int gap = Constants.DEFAULT_TOOLTIP_GAP_SECONDS;
        try {
            gap = Integer.parseInt(config.getValue("tooltips", "minimumGapSeconds"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return gap;
    }

    public String getIndexBaseUrl() {
        if (config == null) {return null;}

        return config.getValue("misc", "indexBaseUrl");
    }

    public RPAnimationDrawable getFavouriteAddAnimationDrawable() {return RPStartupManager.getInstance(this).getFavouriteAddAnimationDrawable();}
    public RPAnimationDrawable getFavouriteRemoveAnimationDrawable() {return RPStartupManager.getInstance(this).getFavouriteRemoveAnimationDrawable();}

    /**
     * Reads the platform ANDROID_ID from Settings.Secure. showV7MigrationUI reads the same value
     * for its hash and deep link.
     */
    public String getAndroidId() {
        return android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public void setPlayBarExpanded(boolean playBarIsExpanded) {
        playBarExpanded = playBarIsExpanded;
    }

    public boolean isPlayBarExpanded() {
        return playBarExpanded;
    }

    /**
     * Separate stored dismissal flags for the station and show reordering tooltips.
     */
    public boolean hasFavStationsReorderToolTipBeenDismissed() {
        return RPUserInfoManager.getInstance(this).hasFavStationsReorderToolTipBeenDismissed();
    }

    public void setFavStationsReorderToolTipDismissed() {
        RPUserInfoManager.getInstance(this).setFavStationsReorderToolTipBeenDismissed();
    }

    public boolean hasFavShowsReorderToolTipBeenDismissed() {
        return RPUserInfoManager.getInstance(this).hasFavShowsReorderToolTipBeenDismissed();
    }

    public void setFavShowsReorderToolTipDismissed() {
        RPUserInfoManager.getInstance(this).setFavShowsReorderToolTipDismissed();
    }

    public void setAppLinkLiveServiceId(String liveServiceId) {
        appLinkLiveServiceId = liveServiceId;

    }

    public String getAppLinkLiveServiceId() { return appLinkLiveServiceId; }

    /**
     * Both conditions must hold: wwd.enabled reads as true and Google Play services are available.
     * For example, "true" on a device without Play services gives false. Play services are checked
     * even when the flag is off.
     */
    public boolean isWrongWayDriverEnabledInConfig() {
        if (config == null) { return false; }

        boolean hasGooglePlayServices = false;
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS) {
            hasGooglePlayServices = true;
        }

        boolean wwdEnabled = false;
        try {
            wwdEnabled = Boolean.parseBoolean(config.getValue("wwd", "enabled"));
        } catch (NumberFormatException ex) {
            Log.w(android.util.Log.getStackTraceString(ex));
        }

        return (wwdEnabled && hasGooglePlayServices);
    }

    /**
     * Hands a received push message to the wrong-way-driver manager.
     */
    public void onWrongWayDriverMessageReceived(RemoteMessage remoteMessage) {
        RPWrongWayDriverManager.getInstance(this).wrongWayDriverPushMessageReceived(remoteMessage);
    }

    public void beginWarningForRole(RPWrongWayDriverManager.RoleType roleType) {
        RPWrongWayDriverManager.getInstance(this).beginWarningForRole(roleType);
    }

    /**
     * The superclass registers first, then the wrong-way-driver manager gets the same weak
     * reference. Unregistering mirrors this order.
     */
    @Override
    public void registerLifeCycleManagement(WeakReference<AppCompatActivity> activity) {
        super.registerLifeCycleManagement(activity);
        RPWrongWayDriverManager.getInstance(this).registerLifeCycleManagement(activity);
    }
    @Override
    public void unRegisterLifeCycleManagement(WeakReference<AppCompatActivity> activity) {
        super.unRegisterLifeCycleManagement(activity);
        RPWrongWayDriverManager.getInstance(this).unRegisterLifeCycleManagement(activity);
    }

    /**
     * Plays the warning for the user's own role or for another driver's role; the manager calls
     * back through WWDAudioCallback, and stopAudioWrongWayDriver stops either clip.
     */
    public void playAudioWrongWayDriverYou(RPWrongWayDriverManager.WWDAudioCallback callback) {
        RPWrongWayDriverManager.getInstance(this).playAudioWrongWayDriverYou(callback);
    }

    public void playAudioWrongWayDriverNotYou(RPWrongWayDriverManager.WWDAudioCallback callback) {
        RPWrongWayDriverManager.getInstance(this).playAudioWrongWayDriverNotYou(callback);
    }

    public void stopAudioWrongWayDriver() {
        RPWrongWayDriverManager.getInstance(this).stopPlayback();
    }

    public String getWrongWayDriverFAQUrl() {
        return RPWrongWayDriverManager.getInstance(this).getWrongWayDriverFAQUrl();
    }

    public ObservableBoolean getWrongWayDriverEnabledObservable() { return RPUserInfoManager.getInstance(this).getWrongWayDriverEnabledObservable(); }

    /**
     * Active only when the user has it switched on and the config check also passes. The setter
     * below changes only the user's switch and tells analytics.
     */
    public boolean isWrongWayDriverEnabled() { return (RPUserInfoManager.getInstance(this).isWrongWayDriverEnabled() && isWrongWayDriverEnabledInConfig()); }
    public void setWrongWayDriverEnabled(boolean enabled) {
        RPUserInfoManager.getInstance(this).setWrongWayDriverEnabled(enabled);
        RPAnalyticsManager.getInstance(this).setWrongWayDriverEnabled(enabled);
    }

    public void setWWDToolTipHandled() { RPUserInfoManager.getInstance(this).setWWDToolTipHandled(); }
    public boolean isWWDToolTipHandled() { return RPUserInfoManager.getInstance(this).isWWDToolTipHandled(); }

    /**
     * The only background action here is stopping location updates.
     */
    @Override
    public void appGoingIntoBackground() {
        stopLocationUpdates();
    }


    /**
     * Key and language code for the consent SDK, read from misc config. Each is null when there is
     * no config.
     */
    public String getDidomiKey() { if (config == null) { return null; }
        return config.getValue("misc", "didomiKey"); }

    public String getDidomiLanguageCode() { if (config == null) { return null; }
        return config.getValue("misc", "didmoiLanguageCode"); }

    public ObservableArrayList<Services.Service> getDownloads() {
        return RPStartupManager.getInstance(this).getDownloads();
    }
    public RPSection getDownloadsSection() { return RPSectionManager.getInstance(this).getDownloadsSection(); }

    /**
     * The config key says "disabled", so the result is inverted. "true" gives false, and any other
     * text gives true. Absent config or a missing key keeps dark mode on.
     */
    public boolean isDarkModeEnabled(){
        if (config == null) {return true;}

        String isDarkModeDisabled = config.getValue("misc", "darkModeDisabled");
        if (isDarkModeDisabled == null) return true;

        boolean darkModeDisabled = false;
        try {
            darkModeDisabled = Boolean.parseBoolean(isDarkModeDisabled);
        } catch (Exception ex) { return true; }

        return !darkModeDisabled;

    }

    /**
     * Migration flags and texts are all owned by the startup manager, and setV7MigrationPerformed
     * below records completion there.
     */
    public boolean isV7MigrationUIEnabled() { return RPStartupManager.getInstance(this).isV7MigrationUIEnabled(); }
    public boolean shouldShowV7MigrationUI() { return RPStartupManager.getInstance(this).shouldShowV7MigrationUI(); }
    public String getV7MigrationDeeplinkHostname() { return RPStartupManager.getInstance(this).getV7MigrationDeeplinkHostname(); }
    public boolean isMigrationMandatory() { return RPStartupManager.getInstance(this).isMigrationMandatory(); }

    public void setV7MigrationPerformed() {
        RPStartupManager.getInstance(this).setV7MigrationPerformed();
    }

    public boolean hasV7MigrationBeenPerformed() {
            return RPStartupManager.getInstance(this).hasV7MigrationBeenPerformed();
    }

    /**
     * Body of the Firestore document written during migration. Its two public lists become the
     * document's fields.
     */
    public class UserData implements Serializable{

        public ArrayList<String> services = new ArrayList<>();
        public ArrayList<HashMap<String,String>> series = new ArrayList<>();

        /**
         * An on-demand favourite becomes a series entry, for example {"id": seriesId, "rpId":
         * liveServiceId}. Any other service adds just its live service id to services. Nulls are
         * skipped and repeats are not filtered.
         */
        public void addService(Services.Service service) {

            if (service == null) return;

            if (service.getServiceType() == Services.ServiceType.OD) {
                HashMap<String,String> seriesItem = new HashMap<>();
                seriesItem.put("id",service.getSeriesId());
                seriesItem.put("rpId", service.getLiveServiceId());
                series.add(seriesItem);
            } else {
                services.add(service.getLiveServiceId());
            }
        }

    }

    /**
     * Shows the migration dialog. Pressing its button uploads the favourites under a hashed device
     * id, then opens the migration deep link and records the migration as done, whether or not the
     * upload worked.
     */
    public void showV7MigrationUI(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View migrationView = inflater.inflate(R.layout.migration_layout, null);

        // create and show the migration dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(RPStartupManager.getInstance(this).getMigrationDialogTitle());
        builder.setMessage(RPStartupManager.getInstance(this).getMigrationDialogMessage());
        builder.setView(migrationView);
        builder.setNeutralButton(RPStartupManager.getInstance(this).getMigrationDialogCallToAction(), null);

        // A mandatory migration makes the dialog non-cancelable, so back and outside taps cannot
        // close it.
        builder.setCancelable(!isMigrationMandatory());

        final AlertDialog dialog = builder.create();
        dialog.show();
        // The button exists only after show, and replacing its listener stops the automatic
        // dismiss an AlertDialog button would perform. That is why dismissal is decided by hand at
        // the end of onClick.
        Button btnNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        btnNeutral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
                ObservableArrayList<Services.Service> favouriteStations = getFavouriteStations();
                ObservableArrayList<Services.Service> favouriteOnDemands = getFavouriteOnDemands();
                // The document key is a PBKDF2 hash of the device id with a fixed salt, so the
                // same device always maps to the same document.
                String saltedUUIDHash = hash(androidId,"MIGRATION_SALT".getBytes());
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                UserData data = new UserData();
                for (int j=0; j<favouriteStations.size();j++) {
                    data.addService(favouriteStations.get(j));
                }
                for (int j=0; j<favouriteOnDemands.size();j++) {
                    data.addService(favouriteOnDemands.get(j));
                }
                // set overwrites any existing document with this key. Success and failure both
                // open the deep link and mark the migration performed; failure also shows the
                // startup manager's error toast.
                db.collection("synchronized-data").document(saltedUUIDHash)
                        .set(data)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Log.d("DocumentSnapshot set with ID: " + saltedUUIDHash);
                                fireMigrationDeeplink(androidId);
                                setV7MigrationPerformed();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Log.w("Error adding document", e);
                                Toast.makeText(RPMainApplication.this, RPStartupManager.getInstance(RPMainApplication.this).getMigrationError(), Toast.LENGTH_SHORT).show();
                                fireMigrationDeeplink(androidId);
                                setV7MigrationPerformed();
                            }
                        });

                // For a mandatory migration the dialog stays open after the press.
                if (!isMigrationMandatory()) {dialog.dismiss();}
            }
        });
    }

    /**
     * Derives a 128-bit key with PBKDF2WithHmacSHA1 over 65536 rounds and returns it as 32
     * lowercase hex characters. If the algorithm or key spec is rejected, it prints the stack
     * trace and returns null.
     */
    public static String hash(String value, byte[] salt) {
        String generatedPassword = null;
        try {
            PBEKeySpec spec = new PBEKeySpec(value.toCharArray(), salt, ITERATIONS, KEY_LENGTH);
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] bytes = f.generateSecret(spec).getEncoded();

            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < bytes.length; i++) //Convert the hashed bytes into String (HEX)
            {
                // Adding 0x100 forces three hex digits, and substring(1) keeps the last two,
                // giving zero-padded pairs. For example byte 0x0a gives 266, then "10a", then
                // "0a".
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return generatedPassword;
    }

    private void fireMigrationDeeplink(String androidId) {
        String hostname = getV7MigrationDeeplinkHostname();
        Uri uri = Uri.parse("https://" + hostname + "?link=https://" + hostname + "/sync-data/" + androidId + "&apn=com.radioplayer.mobile");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Couldn't launch the Play Store", Toast.LENGTH_LONG).show();
        }
    }
}
