package uk.co.eldavan.base.manager.advert;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.adswizz.sdk.AdswizzSDK;
import com.adswizz.sdk.AdswizzSDKConfig;
import com.adswizz.sdk.AdswizzSDKError;
import com.adswizz.sdk.AdswizzSDKServer;
import com.adswizz.sdk.MetadataItem;
import com.adswizz.sdk.csapi.AdRequestParameters;
import com.adswizz.sdk.csapi.AdResponse;
import com.adswizz.sdk.csapi.adinfo.vo.MediaFile;
import com.adswizz.sdk.csapi.handlers.AdRequestHandlerInterface;
import com.adswizz.sdk.debug.LoggingBehavior;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.renvolia.framework.lifecycle.AppLifecycleManager;
import com.renvolia.framework.model.okhttp3.AimAdvertFeed;
import com.renvolia.framework.model.okhttp3.ConfigFeed;
import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;

/**
 * Singleton that forwards live-stream play and stop events to AdswizzSDK, plays one AdSwizz
 * client-side audio ad at a time, and loads GMS or HMS interstitials.
 */
public class RPAdvertManager extends Observable implements Observer {

    public interface RPAdSwizzClientSideAdCallback {
        void onAdLoaded();
        void onAdComplete();
    }

    public interface RPDfpAdCallback {
        void onAdFinished();
    }

    private static RPAdvertManager instance;

    private RPMainApplication rpApp;
    private ConfigFeed config;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    private InterstitialAd hmsInterstitialAd;
    private Handler handler;
    private boolean dfpAdLoaded;
    private boolean adSwizzClientSideAdLoaded;
    private boolean adSwizzAdvertStarted;
    private AdResponse adSwizzClientSideAdResponse;
    private AimAdvertFeed aimAdverts;
    private boolean lastEventStreamStart;

    /**
     * Notification loops iterate these lists directly, so a callback must not add or remove
     * callbacks while it is being notified, or the loop throws ConcurrentModificationException.
     */
    List<RPDfpAdCallback> dfpAdCallbacks = new ArrayList<>();
    List<RPAdSwizzClientSideAdCallback> adSwizzClientSideAdCallbacks = new ArrayList<>();

    private RPAdvertManager(RPMainApplication app) {
        this.rpApp = app;
    }

    /**
     * Get a singleton instance of the RPAdvertManager
     * @return RPAdvertManager instance
     */
    public static RPAdvertManager getInstance(RPMainApplication app) {
        // The app argument is only used on the first call; later calls return the existing
        // instance and ignore it.
        if (instance == null) {
            instance = new RPAdvertManager(app);
        }
        return instance;
    }

    /**
     * Initialise the RPAdvertManager - call up adverts and sets up the adSwizz SDK
     */
    public void init() {

        // Set reference to config
        if (rpApp != null) {
            // Config and the main-thread handler must be set before the providers below are
            // initialised. If rpApp is null, both stay null and neither AdSwizz nor DFP is set up.
            config = rpApp.config;
            handler = new Handler(rpApp.getMainLooper());
        }

        // Register for playback events
        RPPlaybackManager.getInstance(rpApp).addObserver(this);

        // Setup advert providers
        initAdSwizz();
        initDFP(config);
    }

    /**
     * Cleans up advert manager
     */
    public void cleanUp() {
        // Only state flags and the observer registration are reset. Registered callbacks and the
        // interstitial objects are kept.
        RPPlaybackManager.getInstance(rpApp).deleteObserver(this);
        dfpAdLoaded = false;
        adSwizzClientSideAdLoaded = false;
        adSwizzClientSideAdResponse = null;
        adSwizzAdvertStarted = false;
    }

    /**
     * Initialises DFP advert services
     */
    private void initDFP(ConfigFeed cfg) {

        if (cfg == null) {
            return;
        }

        // GMS interstitial ads
        try {
            if (cfg.hasValue("ads", "dfp_ad_id")) {
                String dfpAdId = cfg.getValue("ads", "dfp_ad_id");

                // Loads only when an id is configured and Play Services reports SUCCESS.
                if (!RPUtils.isEmpty(dfpAdId) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(rpApp) == ConnectionResult.SUCCESS) {
                    mPublisherInterstitialAd = new PublisherInterstitialAd(rpApp);
                    mPublisherInterstitialAd.setAdUnitId(dfpAdId);
                    mPublisherInterstitialAd.setAdListener(new DFPAdListener());
                    PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
                    mPublisherInterstitialAd.loadAd(adRequest);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // HMS interstitial ads
        try {
            if (cfg.hasValue("ads", "hms_ad_id")) {
                String hmsAdId = cfg.getValue("ads", "hms_ad_id");

                // Loads only when an id is configured and the HMS availability check returns 0.
                if (!RPUtils.isEmpty(hmsAdId) && HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(rpApp) == 0) {
                    // HwAds must be initialised before the InterstitialAd is created.
                    HwAds.init(rpApp);
                    hmsInterstitialAd = new InterstitialAd(rpApp);
                    hmsInterstitialAd.setAdId(hmsAdId);
                    hmsInterstitialAd.setAdListener(new HiAdListener());
                    AdParam adParam = new AdParam.Builder().build();
                    hmsInterstitialAd.loadAd(adParam);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns whether or not DFP advert has loaded
     * @return boolean
     */
    public boolean dfpAdHasLoaded() {
        return dfpAdLoaded;
    }

    /**
     * Add a callback for DFP
     * @param callback
     */
    public void addDfpAdCallback(RPDfpAdCallback callback) {
        if (dfpAdCallbacks.contains(callback)) return;
        dfpAdCallbacks.add(callback);
    }

    /**
     * Remove a callback from DFP
     * @param callback
     */
    public void removeDfpAdCallback(RPDfpAdCallback callback) {
        dfpAdCallbacks.remove(callback);
    }

    /**
     * Shows a DFP advert
     */
    public void showDfpAd() {
        if (mPublisherInterstitialAd != null && handler != null) {
            // show is posted to the main thread, so this may be called from any thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mPublisherInterstitialAd.show();
                }
            });
        }
    }

    /**
     * Initialises the Adswizz SDK
     */
    private void initAdSwizz() {

        // AdSwizz needs both installation and player ID; without them nothing is initialised or
        // reported.
        if (!adSwizzEnabled()) return;

        // Initialisation runs on the main thread
        if (handler == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Enable logging
                AdswizzSDK.addLoggingBehavior(LoggingBehavior.INFORMATIONAL);
                AdswizzSDK.addLoggingBehavior(LoggingBehavior.ERRORS);
                AdswizzSDK.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS);
                AdswizzSDK.addLoggingBehavior(LoggingBehavior.NETWORK_REQUESTS);

                // Setup the server
                AdswizzSDKServer server = null;
                String serverUrl = getAdSwizzServerUrl();
                // Without a server URL the SDK is initialised with a null server and no
                // client-side ad is requested.
                if (serverUrl != null) {
                    server = AdswizzSDKServer.createAdswizzServer(AdswizzSDKServer.ServerProtocol.HTTPS, serverUrl);
                }

                // Setup config
                AdswizzSDKConfig config = new AdswizzSDKConfig();
                // Consent is always sent as GRANTED.
                config.gdprConsentValue = AdswizzSDKConfig.GDPRConsent.GRANTED;

                // Get installation and player id
                String installationId = getAdSwizzInstallationID();
                String playerId = getAdSwizzPlayerID();

                // Initialise Adswizz
                AdswizzSDK.init(rpApp, installationId, playerId, server, config);

                // Get client side zone id
                String clientSideAdZoneId = getAdSwizzInterstitialZoneId();
                if (clientSideAdZoneId != null && serverUrl != null) {
                    makeAdSwizzClientSideRequest(clientSideAdZoneId);
                }
            }
        });
    }

    /**
     * Gets a client side advert to play
     * @param zoneID
     */
    private void makeAdSwizzClientSideRequest(String zoneID) {

        // Setup parameters
        AdRequestParameters adRequestParameters = new AdRequestParameters();
        adRequestParameters.zoneId = zoneID;

        // Setup response handler
        AdRequestHandlerInterface adRequestHandlerInterface = new AdRequestHandlerInterface() {
            @Override
            public void onResponseReady(AdResponse adResponse) {
                Log.d("onResponseReady");
                adSwizzClientSideAdResponse = adResponse;
                adSwizzClientSideAdLoaded = true;
                for (RPAdSwizzClientSideAdCallback callback : adSwizzClientSideAdCallbacks) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onResponseError(AdswizzSDKError adswizzSDKError) {
                Log.e("onResponseError " + adswizzSDKError.toString());
                // An error also marks the ad as loaded and fires onAdLoaded, so anyone waiting on
                // the request can go on. The stored response is left unchanged, so callers must
                // null-check getAdSwizzClientSideAdResponse.
                adSwizzClientSideAdLoaded = true;
                for (RPAdSwizzClientSideAdCallback callback : adSwizzClientSideAdCallbacks) {
                    callback.onAdLoaded();
                }
            }
        };

        // Make request
        try {
            AdswizzSDK.getAdsLoader().requestAd(adRequestParameters, adRequestHandlerInterface);
        } catch (IllegalArgumentException iae) {
            Log.w("IllegalArgumentException", iae);
        } catch (SecurityException se) {
            Log.w("SecurityException", se);
        } catch (Exception ex) {
            Log.w("Exception", ex);
        }
    }

    /**
     * Returns whether the Client Side Ad has loaded or not
     * @return boolean
     */
    public boolean adSwizzClientSideAdHasLoaded() {
        return adSwizzClientSideAdLoaded;
    }

    /**
     * Get the AdResponse from the Adswizz client side request
     * @return AdResponse
     */
    public AdResponse getAdSwizzClientSideAdResponse() {
        return adSwizzClientSideAdResponse;
    }

    /**
     * Add a callback for Adswizz ads to be notified when they load and complete
     * @param callback
     */
    public void addAdSwizzClientSideAdCallback(RPAdSwizzClientSideAdCallback callback) {
        if (adSwizzClientSideAdCallbacks.contains(callback)) return;
        adSwizzClientSideAdCallbacks.add(callback);
    }

    /**
     * Remove a callback
     * @param callback
     */
    public void removeAdSwizzClientSideAdCallback(RPAdSwizzClientSideAdCallback callback) {
        adSwizzClientSideAdCallbacks.remove(callback);
    }

    /**
     * Checks whether the app can use adSwizz
     * @return boolean
     */
    public boolean adSwizzEnabled() {
        return (getAdSwizzInstallationID() != null && getAdSwizzPlayerID() != null);
    }

    /**
     * Checks whether the app can use adSwizz client side ads
     * @return boolean
     */
    public boolean adSwizzInterstitialEnabled() {
        return getAdSwizzInterstitialZoneId() != null;
    }

    /**
     * Plays an AdSwizz audio advert
     * @param response
     * @return true if an advert is playing
     */
    public boolean startAdSwizzInterstitialAd(final AdResponse response) {

        // If an advert is already playing, return true
        if (adSwizzAdvertStarted) return true;

        // if response media files are null or empty, return false
        if (response == null || Utils.isEmpty(response.mediaFiles)) return false;

        // Get the first media file in the response
        MediaFile adMediaFile = response.mediaFiles.get(0);

        // Check the media file isn't null and is of type audio
        if (adMediaFile == null || adMediaFile.type == null || !adMediaFile.type.startsWith("audio")) return false;

        // Set before the player is built so a second call during setup returns true. Every exit
        // path below (error, completion, exception) sets it back to false.
        adSwizzAdvertStarted = true;
        try {
            // Prepare MediaPlayer with the url
            MediaPlayer adPlayer = MediaPlayer.create(rpApp, Uri.parse(adMediaFile.source));
            adPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Notify AdSwizz to reset
                                AdswizzSDK.onPauseOrOnStopPlayingAd();

                                adSwizzAdvertStarted = false;

                                for (RPAdSwizzClientSideAdCallback callback : adSwizzClientSideAdCallbacks) {
                                    callback.onAdComplete();
                                }
                            }
                        });
                    }
                    // Returning true tells MediaPlayer the error was handled, so it does not
                    // call the OnCompletionListener; the player is released here instead.
                    mp.release();
                    return true;
                }
            });
            adPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Release player on completion of media file
                    Log.i("AdSwizz Interstitial Audio advert complete");
                    if (handler != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Notify AdSwizz to reset
                                AdswizzSDK.onPauseOrOnStopPlayingAd();

                                adSwizzAdvertStarted = false;

                                for (RPAdSwizzClientSideAdCallback callback : adSwizzClientSideAdCallbacks) {
                                    callback.onAdComplete();
                                }
                            }
                        });
                    }
                    // The posted runnable does not use mp, so releasing here before it runs is
                    // fine.
                    mp.release();
                }
            });
            // Tell AdSwizz SDK that we started playing the Ad
            AdswizzSDK.onStartPlayingAd(response);
            adPlayer.start();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Keeps the SDK's ad state in step with the cleared flag when setup fails.
            AdswizzSDK.onPauseOrOnStopPlayingAd();
            adSwizzAdvertStarted = false;
        }
        return false;
    }

    /**
     * Returns the AdSwizz Installation ID from the app config
     * @return String
     */
    private String getAdSwizzInstallationID() {
        if (config == null) return null;

        return config.getValue("ads", "adSwizzInstallationID");
    }

    /**
     * Returns the AdSwizz Player ID from the app config
     * @return String
     */
    private String getAdSwizzPlayerID() {
        if (config == null) return null;

        return config.getValue("ads", "adSwizzPlayerID");
    }

    /**
     * Returns the AdSwizz Server URL from the app config
     * @return String
     */
    private String getAdSwizzServerUrl() {
        if (config == null) return null;

        return config.getValue("ads", "adSwizzServer");
    }

    /**
     * Returns the AdSwizz Interstital Zone ID from the app config
     * @return String
     */
    private String getAdSwizzInterstitialZoneId() {
     if (config == null) return null;

     return config.getValue("ads", "adSwizzInterstitialZoneId");
    }

    /**
     * Returns a decorated URL - adSwizz aware
     * @param originalUrl
     * @return String
     */
    public String decorateURL(String originalUrl) {
        return AdswizzSDK.decorateURL(originalUrl);
    }

    /**
     * Updates the AdSwizz SDK with metadata for the stream
     * @param adStreamMetadata
     */
    public void updateAdSwizzMetadata(String adStreamMetadata) {
        if (!adSwizzEnabled()) return;
        AdswizzSDK.onMetadata(parseAdswizzMetaData(adStreamMetadata));
    }

    /**
     * Parses the metadata for Adswizz
     * @param metadata
     * @return List of MetadataItems
     */
    private List<MetadataItem> parseAdswizzMetaData(String metadata) {
        Log.d("ADSW parseAdswizzMetaData()");
        List<MetadataItem> metadataItems = new ArrayList<>();
        try {
            String[] params = metadata.split(";");
            // Each ';'-separated part must be the whole of letters=value, with the value in single
            // quotes and no quote inside it. For example, "title='News';artist='Band'" gives
            // (title, News) and (artist, Band). A key with a digit or underscore is skipped, and a
            // value holding ';' is split and dropped. Null metadata throws, is caught, and an
            // empty list is returned.
            Pattern p = Pattern.compile("^([a-zA-Z]+)=\\'([^\\']*)\\'$");
            Matcher m;
            for (int i=0;i<params.length;i++) {
                m = p.matcher(params[i]);
                if (m.find()) {
                    String key = m.group(1);
                    String value = m.group(2);

                    MetadataItem metadataItem = new MetadataItem(key, value);
                    metadataItems.add(metadataItem);
                    Log.d("ADSW metadataItem: " + metadataItem.key + ", " + RPUtils.truncate(metadataItem.value, 64));
                }
            }
        } catch (Exception ex) {
            Log.e("ADSW Exception: " + ex.getMessage());
            Log.e("ADSW metadata: " + metadata);
            ex.printStackTrace();
        }
        return metadataItems;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof RPPlaybackManager) {

            AudioEvent event = (AudioEvent) data;
            // A missing state counts as IDLE. IDLE matches neither case below, so the event is
            // ignored.
            StreamingApplication.PlayerState state = event.state != null ? event.state : StreamingApplication.PlayerState.IDLE;

            String mediaUrl = rpApp.getMediaUrl();
            Services.Service service = rpApp.getCurrentService();

            // Only check playback events for live streams
            if (service == null || service.getServiceType() != Services.ServiceType.LIVE || mediaUrl == null) return;

            // Update with stream state
            switch (state) {
                case PLAYING:
                    // The flag makes onPlay and onStop fire only on a change of state, so repeated
                    // PLAYING or STOPPED events are ignored. It flips even when AdSwizz is
                    // disabled or the SDK call throws.
                    if (!lastEventStreamStart) {
                        Log.d("ADSW AdswizzSDK.onPlay(" + mediaUrl + ")");
                        try {
                            if (adSwizzEnabled()) AdswizzSDK.onPlay(rpApp.getMediaUrl());
                        } catch (Exception e) {
                            Log.w("Adswizz", e);
                        }
                        lastEventStreamStart = true;
                    }
                    break;
                case STOPPED:
                    if (lastEventStreamStart) {
                        Log.d("ADSW AdswizzSDK.onStop()");
                        try {
                            if (adSwizzEnabled()) AdswizzSDK.onStop();
                        } catch (Exception e) {
                            Log.w("Adswizz", e);
                        }
                        lastEventStreamStart = false;
                    }
                    break;
            }
        }
    }

    private class DFPAdListener extends com.google.android.gms.ads.AdListener {
        @Override
        public void onAdLoaded() {
            Log.d("DFP Ad Loaded");
            dfpAdLoaded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A failed GMS load leaves dfpAdLoaded false and notifies no callbacks.
            Log.d("DFP Ad Failed : " + errorCode);
        }

        @Override
        public void onAdClosed() {
            Log.d("DFP Ad Closed");
            // Closing clears the loaded flag; a new ad is not requested here.
            dfpAdLoaded = false;
            for (RPDfpAdCallback callback : dfpAdCallbacks) {
                callback.onAdFinished();
            }
        }
    }

    private class HiAdListener extends com.huawei.hms.ads.AdListener {
        @Override
        public void onAdLoaded() {
            Log.d("DFP Ad Loaded");
            // HMS shares the dfpAdLoaded flag and dfpAdCallbacks with GMS. The ad is shown as soon
            // as it loads if an activity is current; otherwise it stays loaded and unshown.
            dfpAdLoaded = true;
            if (hmsInterstitialAd != null) {
                Activity currActivity = AppLifecycleManager.INSTANCE.getCurrentActivity();
                if (currActivity != null) {
                    hmsInterstitialAd.show(currActivity);
                }
            }
        }

        @Override
        public void onAdFailed(int errorCode) {
            Log.d("DFP Ad Failed : " + errorCode);
            // Unlike the GMS listener, a failed HMS load notifies callbacks, so waiters do not
            // block on an ad that will never show.
            for (RPDfpAdCallback callback : dfpAdCallbacks) {
                callback.onAdFinished();
            }
        }

        @Override
        public void onAdClosed() {
            Log.d("DFP Ad Closed");
            dfpAdLoaded = false;
            for (RPDfpAdCallback callback : dfpAdCallbacks) {
                callback.onAdFinished();
            }
        }
    }
}
