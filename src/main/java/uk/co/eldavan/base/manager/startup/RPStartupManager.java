/*
 * Drives app start-up and then keeps shared content lists current, as one shared instance of an
 * Observable that also observes feeds and managers. initApp initialises a chain of managers,
 * builds startUpFeeds with every feed flagged false, and starts each feed on its own thread, from
 * disk cache or bundled resource or from the network. As each start-up feed reports through update
 * its flag turns true; once all are true, checkIfStartupComplete starts adverts and the CMP
 * manager, whose callback runs completeStartup to map services, fill the observable lists, start
 * secondary feeds and notify the waiting listeners. After that, update refreshes the recommended,
 * trending, latest OD and covid lists and notifies this class's own observers. Download metadata
 * is mirrored into static lists, and pruneDownloads deletes the oldest downloads one at a time
 * until disk use falls under the limit.
 */
package uk.co.eldavan.base.manager.startup;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.renvolia.framework.base.download.AIMDownloadEvent;
import com.renvolia.framework.base.download.AIMDownloadEventListener;
import com.renvolia.framework.base.download.AIMDownloadMetaDataType;
import com.renvolia.framework.base.download.AIMDownloadRequest;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.download.DownloadManager;
import com.renvolia.framework.model.okhttp3.Feed;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.PromotedODFeedType;
import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.advert.RPAdvertManager;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.manager.androidwear.RPAndroidWearManager;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.manager.devices.RPDevicesManager;
import uk.co.eldavan.base.manager.didomi.CMPInitCallback;
import uk.co.eldavan.base.manager.didomi.DidomiManager;
import uk.co.eldavan.base.manager.featuredcategories.FeaturedCategoriesManagerType;
import uk.co.eldavan.base.manager.featuredservices.FeaturedServicesManagerType;
import uk.co.eldavan.base.manager.location.RPLocationManager;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;
import uk.co.eldavan.base.manager.odbrands.ODBrandsManagerType;
import uk.co.eldavan.base.manager.onair.RPOnAirManager;
import uk.co.eldavan.base.manager.onboarding.OnBoardingManagerType;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.manager.promotedod.PromotedODManagerType;
import uk.co.eldavan.base.manager.rating.RPRatingManager;
import uk.co.eldavan.base.manager.search.RPSearchManager;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.manager.series.RPSeriesManager;
import uk.co.eldavan.base.manager.showcategories.ShowCategoriesManagerType;
import uk.co.eldavan.base.manager.showreminders.ShowRemindersManager;
import uk.co.eldavan.base.manager.tooltip.RPToolTipManager;
import uk.co.eldavan.base.manager.userinfo.RPUserInfoManager;
import uk.co.eldavan.base.manager.wrongwaydriver.RPWrongWayDriverManager;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.BroadcastJSONFeed;
import uk.co.eldavan.base.model.CategoriesJSONFeed;
import uk.co.eldavan.base.model.Covid19Feed;
import uk.co.eldavan.base.model.FeaturedCategoriesFeedType;
import uk.co.eldavan.base.model.FeaturedServicesFeedType;
import uk.co.eldavan.base.model.FirehoseMetricCredFeed;
import uk.co.eldavan.base.model.LatestOnDemandJSONFeed;
import uk.co.eldavan.base.model.ODBrandsFeedType;
import uk.co.eldavan.base.model.OnBoardingFeed;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.RecommendedItem;
import uk.co.eldavan.base.model.RecommendedJSONFeed;
import uk.co.eldavan.base.model.RecommendedSeriesOnDemandFeed;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.ShowCategoriesFeedType;
import uk.co.eldavan.base.model.StationsJSONFeed;
import uk.co.eldavan.base.utils.RPFeedUtils;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.utils.RPViewUtils;
import uk.co.eldavan.base.view.RPAnimationDrawable;

/**
 * Class :- RPStartupManager <br/>
 * <br/> This class will deal with app initialisation responsible for requesting data etc
 */
public class RPStartupManager extends Observable implements Observer {

    //Application reference
    private RPMainApplication rpApp;
    //Time when app started, used to check app initialistation time
    private long appStart;

    //Flag to check if the application has been initialised
    private boolean appInitialised = false;
    //Flag to check if the application is in the process of initialising
    private boolean appInitialising = false;
    //Flag to state whether the dark mode state has been passed to analytics
    private boolean darkModeStateSent = false;

    //Holds reference to all the necessary Feeds we need to startup the application
    private HashMap<RPFeedUtils.RPFeedType, Boolean> startUpFeeds;
    //Reference to feeds that have been loaded from cache prior to network request
    private ArrayList<RPFeedUtils.RPFeedType> startupFeedsLoadedFromCache = new ArrayList<RPFeedUtils.RPFeedType>();
    //The list of listeners wanting to find out when the app is initialised
    private ArrayList<AppInitialisedListener> appInitialisedListeners = new ArrayList<AppInitialisedListener>();

    //Station usage based feeds
    private StationsJSONFeed stationsFeed;
    /**
     * Each feed field is assigned by its init method during generateStartupFeeds, and the same
     * object is a key in startUpFeeds. After start-up, update compares the notifying observable to
     * these fields by identity to decide which list to rebuild.
     */
    private RecommendedJSONFeed recommendedFeed;
    private RecommendedSeriesOnDemandFeed recommendedSeriesFeed;
    private BroadcastJSONFeed broadcastFeed;

    //OD feeds
    private LatestOnDemandJSONFeed latestOnDemandFeed;
    /**
     * Only read through getODCategories, getCategoryIdx and getCategoryHref; update has no branch
     * for this feed, so its notifications after start-up change nothing here.
     */
    private CategoriesJSONFeed categoriesOnDemandFeed;

    //Usage based feeds results
    private ObservableArrayList<Services.Service> recommendedStations = new ObservableArrayList<Services.Service>();
    /**
     * These list instances are created once and never reassigned; their setters clear and refill
     * them in place, so any binding that holds the instance sees the new contents.
     */
    private ObservableArrayList<Services.Service> recommendedOnDemand = new ObservableArrayList<Services.Service>();
    private ObservableArrayList<Services.Service> trendingStations = new ObservableArrayList<Services.Service>();
    private ObservableArrayList<Services.Service> latestODItems = new ObservableArrayList<Services.Service>();
    /**
     * Snapshot array taken from the latest OD feed in completeStartup and handed to Services for
     * OD bearer mapping; its accessors are synchronized.
     */
    private BearerIP[] latestODBearers;
    /**
     * Filled from R.array.alphabet each time initApp gets past its initialising check; cleanUp
     * clears it so a later initApp does not append a second copy.
     */
    private ObservableArrayList<String> alphabet = new ObservableArrayList<String>();

    /**
     * populateCovid19 fills this list and the next one from a single covid feed result, split by
     * service type.
     */
    private ObservableArrayList<Services.Service> covid19ODItems = new ObservableArrayList<Services.Service>();
    private ObservableArrayList<Services.Service> covid19LiveItems = new ObservableArrayList<Services.Service>();

    /**
     * Created on the first getInstance call; every later call returns this object and ignores the
     * app argument it is given.
     */
    private static RPStartupManager instance;

    //Animation drawables for favourites
    private AnimationDrawable animationDrawableAddFavourite;
    /**
     * Kept as templates only; the public getters build mutated copies from the constant state, so
     * each caller animates its own drawable without affecting others.
     */
    private AnimationDrawable animationDrawableRemoveFavourite;

    /**
     * Static, so the download list outlives cleanUp; setDownloadItems replaces its contents on the
     * main thread each time the download metadata changes.
     */
    private static ObservableArrayList<Services.Service> downloadedItems = new ObservableArrayList<>();
    /**
     * Keyed by the od_id extra of each download; reduceSizeTo uses it to turn a metadata entry
     * back into a Service. Entries whose extras lack od_id are stored under a null key, which
     * HashMap accepts.
     */
    private static HashMap<String, Services.Service> downloadItemsById = new HashMap<>();
    /**
     * Registered with DownloadManager by startObservingDownloadEvents after start-up; when the
     * download manager reports that all requests have been processed, disk usage is checked and
     * pruning may begin.
     */
    private AIMDownloadEventListener downloadEventListener = new AIMDownloadEventListener() {
        @Override
        public void downloadEventReceived(AIMDownloadEvent event) {
            if (event.getEvent() == AIMDownloadEvent.DownloadEventType.ALL_REQUESTS_PROCESSED) {
                checkDiskSpace();
            }
        }
    };

    /**
     * Part of the start-up set, so start-up waits for it like any other feed.
     */
    private FirehoseMetricCredFeed firehoseMetricCredFeed;
    private Covid19Feed covid19Feed;

    /**
     * Localised migration texts read from remote config; while null or empty, the matching getter
     * returns the bundled string resource instead.
     */
    private String migration_dialog_title;
    private String migration_dialog_message;
    private String migration_dialog_call_to_action;
    private String migration_dialog_skip_button;
    private String migration_error;
    private String settings_new_version_available;

    /**
     * Both flags stay false until a remote config fetch succeeds, so before then
     * shouldShowV7MigrationUI returns false.
     */
    private boolean v7MigrationUIEnabled;
    private boolean migrationMandatory;
    private String v7MigrationDeeplinkHostname;

    /**
     * Static observer handed to DownloadManager.observeMetadata; every emission of the metadata
     * map rebuilds the download list and id map through setDownloadItems.
     */
    private static androidx.lifecycle.Observer<Map<String, AIMDownloadMetaDataType>> metadataChanged = new androidx.lifecycle.Observer<Map<String, AIMDownloadMetaDataType>>() {
        @Override
        public void onChanged(final Map<String, AIMDownloadMetaDataType> newData) {
            setDownloadItems(newData);
        }
    };

    /**
     * Bound to the main looper, so list updates posted from feed or loader threads run on the UI
     * thread.
     */
    private final Handler handler;

    /**
     * True while a reduceSizeTo chain is deleting items; pruneDownloads checks it so that a second
     * chain is not started while one is running.
     */
    private boolean pruningDownloads = false;

    /**
     * Class Constructor <br/>
     * <br/>
     *
     * @param app - The application context
     */
    private RPStartupManager(RPMainApplication app) {
        rpApp = app;
        // Uses the main looper whatever thread builds the singleton, so later posts reach the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Method :- isAppInitialised <br/>
     * <br/>isAppInitialised returns if the app has been initialised
     *
     * @return whether app has been initialised
     */
    public boolean isAppInitialised() {
        return appInitialised;
    }

    /**
     * Method :- isAppInitialising <br/>
     * <br/>isAppInitialising indicates the app is currently checking if the startup feeds have loaded or are loading.
     * Note does not indicate whether feeds are fully loaded.
     *
     * @return whether app is checking startup feeds
     */
    public boolean isAppInitialising() {
        return appInitialising;
    }

    /**
     * Method :- getAlphabet <br/>
     * <br/>getAlphabet returns the alphabet from resources related to the application
     *
     * @return list of characters
     */
    public ObservableArrayList<String> getAlphabet() {
        return alphabet;
    }

    /**
     * Acts only when the app enables the disk limit and the download manager's total bytes exceed
     * Constants.MAX_DISK_SPACE_BYTES; it then shows a toast and starts pruning.
     */
    public void checkDiskSpace() {
        if (rpApp.isDownloadDiskSpaceLimitEnabled() && DownloadManager.INSTANCE.getTotalDiskSpaceUsedInBytes() > Constants.MAX_DISK_SPACE_BYTES) {
            Toast.makeText(rpApp, R.string.download_limit_exceeded_prune, Toast.LENGTH_SHORT).show();
            // getInstance returns this same singleton, so this is pruning on the current object.
            RPStartupManager.getInstance(rpApp).pruneDownloads();
        }
    }

    /**
     * Returns -1 for an empty download list; otherwise the position comes from indexOf, so it
     * depends on how Services.Service defines equals.
     */
    public int getIndexOfOdService(Services.Service service) {
        if (RPUtils.isEmpty(downloadedItems)) {
            return -1;
        }
        return downloadedItems.indexOf(service);
    }

    /**
     * Builds one OD Service per download metadata entry, newest first, fills the id map on the
     * calling thread, then posts the swap of the observable list to the main thread.
     */
    private static void setDownloadItems(Map<String, ? extends AIMDownloadMetaDataType> newData) {
        final ArrayList<AIMDownloadMetaDataType> metaDataTypes = new ArrayList<>(newData.values());
        // Sort by time stamp first, newest first.
        Collections.sort(metaDataTypes, new Comparator<AIMDownloadMetaDataType>() {
            @Override
            public int compare(AIMDownloadMetaDataType o1, AIMDownloadMetaDataType o2) {
                // An entry with no extras or no time_stamp is given the current time, so undated
                // downloads sort as the newest. Example: stamps 100, 300 and none give the order
                // none, 300, 100.
                final Long t1 = (o1.getExtras() == null || o1.getExtras().get("time_stamp") == null) ? System.currentTimeMillis() : (Long) o1.getExtras().get("time_stamp");
                final Long t2 = (o2.getExtras() == null || o2.getExtras().get("time_stamp") == null) ? System.currentTimeMillis() : (Long) o2.getExtras().get("time_stamp");
                if (t1 != null && t2 != null) {
                    // Multiplying by -1 reverses the natural Long order, putting the larger, later
                    // stamp first.
                    return t1.compareTo(t2) * -1;
                }
                return 0;
            }
        });

        final ArrayList<Services.Service> newDownloadItems = new ArrayList<>();
        for (AIMDownloadMetaDataType metadataType : metaDataTypes) {
            final HashMap<String, Serializable> extras = metadataType.getExtras();
            // The bearer is filled from the bearer_json extra when it is present and parses; a
            // parse failure only prints the stack trace and leaves the bearer unpopulated apart
            // from seriesId.
            final BearerIP ip = new BearerIP();
            String id = null;
            if (extras != null) {
                if (extras.containsKey("bearer_json")) {
                    String bearerJSON = (String) extras.get("bearer_json");
                    JSONObject jsonObject = null;

                    if (bearerJSON != null) {
                        try {

                            jsonObject = new JSONObject(bearerJSON);

                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                    if (jsonObject != null) {
                        ip.populate(jsonObject);
                    }
                }
                // The extras are cast to String, so series_id and od_id must hold strings or be
                // absent.
                ip.seriesId = (String) extras.get("series_id");
                id = (String) extras.get("od_id");
            }
            Services.Service service = Services.getInstance().newServiceInstance();
            service.setServiceType(Services.ServiceType.OD);
            service.odId = id;
            // The service id is taken from the bearer's live service id, so a download whose
            // bearer JSON was missing carries whatever that getter returns for an empty bearer.
            service.id = ip.getLiveServiceId();
            service.addODSource(ip);

            String uriString = metadataType.getUriForContent();
            if (!Utils.isEmpty(uriString)) {
                service.downloadedFileUri = Uri.parse(uriString);
            }

            String thumbUri = metadataType.getThumbnailUri();
            if (!Utils.isEmpty(thumbUri)) {
                service.downloadedImageUri = Uri.parse(thumbUri);
            }

            // A later entry with the same od_id replaces the earlier one in the map, though both
            // are still added to the list.
            downloadItemsById.put(service.odId, service);

            newDownloadItems.add(service);
        }

        // The list is built off the main thread and only the clear and addAll below run on the
        // main looper, so observers of downloadedItems are updated on the UI thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // Clear then addAll replaces the contents in place, keeping the same
                // ObservableArrayList instance that getDownloads hands out.
                downloadedItems.clear();
                downloadedItems.addAll(newDownloadItems);
            }
        };

        mainHandler.post(myRunnable);
    }

    /**
     * Returns null for an id that no metadata entry has produced.
     */
    public Services.Service getODDownloadServiceById(String id) {
        return downloadItemsById.get(id);
    }

    /**
     * Sorts a fresh copy of the download metadata oldest first and hands it to reduceSizeTo
     * starting at index 0, so deletion begins with the oldest download.
     */
    public void pruneDownloads() {
        // Check we're not already pruning downloads, as will be called from more than one way.
        if (!pruningDownloads) {
            // Start in default sort order.
            Map<String, AIMDownloadMetaDataType> metadata = (Map<String, AIMDownloadMetaDataType>) DownloadManager.INSTANCE.getMetadata();
            // With no metadata there is nothing to delete, and the pruning flag is left unchanged.
            if (metadata == null) {
                return;
            }
            final ArrayList<AIMDownloadMetaDataType> metaDataTypes = new ArrayList<>(metadata.values());
            // Sort by time stamp, oldest first.
            Collections.sort(metaDataTypes, new Comparator<AIMDownloadMetaDataType>() {
                @Override
                public int compare(AIMDownloadMetaDataType o1, AIMDownloadMetaDataType o2) {
                    final Long t1 = (o1.getExtras() == null || o1.getExtras().get("time_stamp") == null) ? System.currentTimeMillis() : (Long) o1.getExtras().get("time_stamp");
                    final Long t2 = (o2.getExtras() == null || o2.getExtras().get("time_stamp") == null) ? System.currentTimeMillis() : (Long) o2.getExtras().get("time_stamp");
                    if (t1 != null && t2 != null) {
                        // Ascending order puts the oldest stamp first; undated entries get the
                        // current time and so sort last, making them the last to be deleted.
                        return t1.compareTo(t2);
                    }
                    return 0;
                }
            });

            // This one will call the listener which will call itself until size is okay.
            reduceSizeTo(Constants.MAX_DISK_SPACE_BYTES, metaDataTypes, 0);
        }
    }

    /**
     * Deletes metaDataTypes[i] while disk use is over the limit, then waits for that deletion's
     * META_DATA_UPDATED event before moving to i + 1. Example: limit 100 MB, 130 MB used, oldest
     * items 20 MB and 15 MB: deleting the first leaves 110, deleting the second leaves 95, and the
     * next step clears the flag. The chain also ends when the index passes the end.
     */
    private void reduceSizeTo(final Long maxDiskSpaceBytes, final ArrayList<? extends AIMDownloadMetaDataType> metaDataTypes, final int i) {
        if (maxDiskSpaceBytes != null && metaDataTypes != null && i < metaDataTypes.size()) {
            if (DownloadManager.INSTANCE.getTotalDiskSpaceUsedInBytes() > maxDiskSpaceBytes) {
                pruningDownloads = true;

                final HashMap<String, Serializable> extras = metaDataTypes.get(i).getExtras();
                // Entries with no extras or no known Service are skipped straight away by
                // recursing to the next index without waiting for an event.
                if (extras == null) {
                    reduceSizeTo(maxDiskSpaceBytes, metaDataTypes, i + 1);
                    return;
                }

                Services.Service service = getODDownloadServiceById((String) extras.get("od_id"));
                if (service == null) {
                    reduceSizeTo(maxDiskSpaceBytes, metaDataTypes, i + 1);
                    return;
                }

                // Build the request identifying this download so it can be deleted.
                final AIMDownloadRequest downloadRequest = new AIMDownloadRequest("Downloading " + service.getServiceName() + "...", new AIMPermissionsRationalText("", "", ""), service, null);

                // Continue with the next item once the deletion has updated the metadata.
                DownloadManager.INSTANCE.addDownloadListener(new AIMDownloadEventListener() {
                    @Override
                    public void downloadEventReceived(AIMDownloadEvent event) {
                        // The request is compared by reference, so metadata events for other
                        // requests are ignored and this listener stays registered until its own
                        // deletion reports.
                        if (event.getEvent() == AIMDownloadEvent.DownloadEventType.META_DATA_UPDATED && event.getRequest() == downloadRequest) {
                            // The listener is removed before recursing, so at any moment a pruning
                            // chain holds at most one of these listeners.
                            DownloadManager.INSTANCE.removeDownloadListener(this);
                            reduceSizeTo(maxDiskSpaceBytes, metaDataTypes, i + 1);
                        }
                    }
                });
                // The listener is added before the deletion starts, so the completion event cannot
                // arrive before anyone is listening for it.
                DownloadManager.INSTANCE.deleteDownload(downloadRequest);
            } else {
                pruningDownloads = false;
            }
        } else {
            pruningDownloads = false;
        }
    }

    /**
     * Returns the frames and per-frame durations of an animation drawable as two parallel lists,
     * or null when there is no app or no drawable. The cast fails with ClassCastException if the
     * resource is not an AnimationDrawable.
     */
    private Pair<List<Drawable>, List<Integer>> getAnimationFrames(int animationDrawableId) {
        List<Drawable> drawableList = new ArrayList<>();
        List<Integer> intList = new ArrayList<>();
        Pair<List<Drawable>, List<Integer>> pair = new Pair<>(drawableList, intList);

        if (rpApp == null) {
            return null;
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) ContextCompat.getDrawable(rpApp, animationDrawableId);
        if (animationDrawable == null) {
            return null;
        }
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            drawableList.add(animationDrawable.getFrame(i));
            intList.add(animationDrawable.getDuration(i));
        }

        return pair;
    }

    /* Static 'instance' method */
    public static RPStartupManager getInstance(RPMainApplication app) {
        // Lazily creates the single instance on first use.
        if (instance == null) {
            instance = new RPStartupManager(app);
        }
        return instance;
    }

    /**
     * Method :- initApp <br/>
     * <br/>initApp will start the download of all the necessary data to load the app <br/>
     *
     * @param listener - An object to implement when we require to notify the app has been initialised
     */
    public void initApp(AppInitialisedListener listener, final boolean prioritiseCache) {

        // Can't initialise if application is null
        if (rpApp == null) {
            return;
        }

        // Record the start time
        Log.i("App_Init_Started");
        // initApp registers the listener, then, unless a start-up is already running, initialises
        // the managers, builds and starts the start-up feeds, and fetches migration settings from
        // remote config.
        appStart = System.currentTimeMillis();

        // Set the listener to be notified of when the app is initialised
        if (!appInitialisedListeners.contains(listener)) {
            // The listener is recorded before the initialising check, so a caller arriving mid
            // start-up is still notified when completeStartup runs; the contains check keeps a
            // repeated listener from being notified twice.
            appInitialisedListeners.add(listener);
        }

        // Check that the app is not already initialising
        if (appInitialising) {
            // A second call during start-up stops here, so feeds are not started twice.
            return;
        }

        // Set the alphabet for the city locator and set the flag which states the app is initialising
        String[] alphabet = rpApp.getResources().getStringArray(R.array.alphabet);
        this.alphabet.addAll(Arrays.asList(alphabet));

        // Set only after the alphabet is loaded and before any manager starts, so any initApp call
        // from here on returns at the check above.
        appInitialising = true;

        // Set the language code used for api requests
        APIManager.setLanguageCode(RPUtils.getLanguageCode());

        // Initialise the playback manager
        RPPlaybackManager.getInstance(rpApp).init();

        RPAndroidWearManager.getInstance(rpApp).init();
        RPDevicesManager.getInstance(rpApp).init();

        // Set the device orientation
        RPDevicesManager.getInstance(rpApp).setDeviceOrientation(rpApp.getResources().getConfiguration().orientation);

        RPOnAirManager.getInstance(rpApp).init();

        // Initialise the user info manager
        RPUserInfoManager.getInstance(rpApp).init();

        // Initialise the tooltip manager
        RPToolTipManager.getInstance(rpApp).init();

        // Initialise the onboarding manager
        OnBoardingManagerType manager = rpApp.getOnBoardingManager();
        if (manager != null) {
            manager.init();
        }
        // Initialise feeds used throughout entire lifetime of application
        initialiseFeeds();

        // Initialise location manager and begin monitoring if we can
        RPLocationManager.getInstance(rpApp).init();
        // Location monitoring starts before the feeds, using the saved or tracked location if one
        // is known.
        withPermissionStartMonitoringLocation(true);

        // Needs startUpFeeds, which initialiseFeeds has just built; without it the key loop in
        // beginStartupFeeds would have no map.
        beginStartupFeeds(prioritiseCache);

        RPLocationManager.getInstance(rpApp);

        // DAB set-up and scanning run only when config enables DAB and lists this device model.
        if (isDABCompatible()) {
            RPPlaybackManager.getInstance(rpApp).initDAB();
            RPPlaybackManager.getInstance(rpApp).startScan();
        }

        RPWrongWayDriverManager.getInstance(rpApp).init();
        // The locale string becomes a key suffix; for example en_GB lowercases to en_gb, giving
        // keys such as migration_dialog_title_en_gb.
        final String locale = rpApp.getResources().getConfiguration().locale.toString().toLowerCase();
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Fetch the migration settings and localised texts; the getters fall back to bundled strings
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // The fetch completes asynchronously and may finish before or after
                        // start-up; on failure the fields keep their current values, so the flags
                        // remain false on a first run.
                        if (task.isSuccessful()) {

                            v7MigrationUIEnabled = mFirebaseRemoteConfig.getBoolean("migration_ui_enabled");
                            v7MigrationDeeplinkHostname = mFirebaseRemoteConfig.getString("migration_deep_link_hostname");
                            migrationMandatory = mFirebaseRemoteConfig.getBoolean("is_migration_mandatory");

                            migration_dialog_title = mFirebaseRemoteConfig.getString("migration_dialog_title_" + locale);
                            migration_dialog_message = mFirebaseRemoteConfig.getString("migration_dialog_message_" + locale);
                            migration_dialog_call_to_action = mFirebaseRemoteConfig.getString("migration_dialog_call_to_action_" + locale);
                            migration_dialog_skip_button = mFirebaseRemoteConfig.getString("migration_dialog_skip_button_" + locale);
                            migration_error = mFirebaseRemoteConfig.getString("migration_error_" + locale);
                            settings_new_version_available = mFirebaseRemoteConfig.getString("settings_new_version_available_" + locale);

                            Log.d("migration_ui_enabled : " + v7MigrationUIEnabled);
                        }
                    }
                });
    }

    public boolean isV7MigrationUIEnabled() {
        return v7MigrationUIEnabled;
    }

    public boolean shouldShowV7MigrationUI() {
        // Enabled and mandatory gives true even after migration was done; enabled, optional and
        // already performed gives false; disabled gives false in every case.
        return v7MigrationUIEnabled && (isMigrationMandatory() || !hasV7MigrationBeenPerformed());
    }

    public String getV7MigrationDeeplinkHostname() {
        return v7MigrationDeeplinkHostname;
    }

    public boolean isMigrationMandatory() {
        return migrationMandatory;
    }

    public boolean hasV7MigrationBeenPerformed() {
        // Reads false when the app or its settings are missing, so migration counts as not
        // performed.
        return rpApp != null && rpApp.settings != null && rpApp.settings.getBoolean("v7_migration_performed");
    }

    public void setV7MigrationPerformed() {
        // Nothing is stored when settings are missing; otherwise the flag is set and then saved
        // asynchronously.
        if (rpApp != null && rpApp.settings != null) {
            rpApp.settings.set("v7_migration_performed", true);
            rpApp.settings.saveAsync();
        }
    }

    /**
     * Each migration text getter follows the same rule: null without an app, the bundled string
     * when the remote value is null or empty, else the remote value.
     */
    public String getMigrationDialogTitle() {
        if (rpApp == null) {
            return null;
        }

        if (RPUtils.isEmpty(migration_dialog_title)) {
            return rpApp.getString(R.string.migration_dialog_title);
        } else {
            return migration_dialog_title;
        }

    }

    public String getMigrationDialogMessage() {
        if (rpApp == null) {
            return null;
        }

        if (RPUtils.isEmpty(migration_dialog_message)) {
            return rpApp.getString(R.string.migration_dialog_message);
        } else {
            return migration_dialog_message;
        }
    }

    public String getMigrationDialogCallToAction() {
        if (rpApp == null) {
            return null;
        }

        if (RPUtils.isEmpty(migration_dialog_call_to_action)) {
            return rpApp.getString(R.string.migration_dialog_call_to_action);
        } else {
            return migration_dialog_call_to_action;
        }
    }

    public String getMigrationDialogSkipButton() {
        if (rpApp == null) {
            return null;
        }

        if (RPUtils.isEmpty(migration_dialog_skip_button)) {
            return rpApp.getString(R.string.migration_dialog_skip_button);
        } else {
            return migration_dialog_skip_button;
        }
    }

    public String getMigrationError() {
        if (rpApp == null) {
            return null;
        }

        if (RPUtils.isEmpty(migration_error)) {
            return rpApp.getString(R.string.migration_error);
        } else {
            return migration_error;
        }
    }

    /**
     * Same fallback rule as the migration texts, using the new-version string resource.
     */
    public String getSettingsNewVersionAvailable() {
        if (rpApp == null) {
            return null;
        }

        if (RPUtils.isEmpty(settings_new_version_available)) {
            return rpApp.getString(R.string.settings_new_version_available);
        } else {
            return settings_new_version_available;
        }
    }

    /**
     * Method :- checkIfStartupComplete<br/>
     * <br/> checkIfStartupComplete will perform a final check to see if all of the
     * startup resources have finished loading
     */
    private void checkIfStartupComplete() {

        // Can't perform the check if app is null
        if (rpApp == null) {
            return;
        }

        // values() is a live view of the map; the size check stops an empty map, as left by clear
        // or cleanUp, from counting as complete. Example: eight feeds with seven true still
        // contain false, so start-up waits.
        Collection<Boolean> startUpResults = startUpFeeds.values();
        if (startUpFeeds.size() > 0 && !startUpResults.contains(false)) {

            //All results are true, we are ready to display UI
            startUpFeeds.clear();

            // The map has just been cleared, so later notifications from these feeds fail the
            // containsKey test in update and are handled as ordinary updates, and this block
            // cannot run a second time.
            RPAdvertManager.getInstance(rpApp).init();
            RPAdvertManager.getInstance(rpApp).addObserver(this);

            //Start CMP code
            String code = rpApp.getDidomiKey();
            // completeStartup runs only from the CMP manager's completion callback, so until that
            // callback fires the app stays in the initialising state.
            String lang = rpApp.getDidomiLanguageCode();
            DidomiManager.getInstance(rpApp).init(code, lang, new CMPInitCallback() {
                @Override
                public void onComplete() {
                    completeStartup();
                }
            });
        }
    }

    /**
     * Method :- completeStartup<br/>
     * <br/> completeStartup is called when startup has finished and includes advertising agreement
     */
    private void completeStartup() {

        // Initialise the notification manager
        RPNotificationManager.getInstance(rpApp).initNotifications();

        // Initialise the rating manager
        RPRatingManager.getInstance(rpApp).init();
        RPRatingManager.getInstance(rpApp).updatedLaunchStats();

        // Initialise the search manager
        RPSearchManager.getInstance(rpApp).init();

        // Set up the remote control to receive wired remote control actions
        rpApp.setRemoteControl(rpApp.getStreamingIntentReceiverClass());

        // Output the app init success time log
        Log.i("App_Initialised :- " + (System.currentTimeMillis() - appStart) + "ms");

        //Assign values for populating services
        populateLatestODBearers();

        //Assign live services
        if (isDABCompatible()) {
            // On DAB devices the broadcast services become the live list before IP sources are
            // mapped, so the mapping below adds IP sources to them and the later removal drops
            // those left with none.
            Services.getInstance().setLiveServices(getBroadcastServices());
        }

        //Extend list of services by adding ip sources for our IP only services
        Services.getInstance().mapIpBearerSourcesToServices(getStationItems());
        // Reads the bearers that populateLatestODBearers stored just above, so that call must come
        // first.
        Services.getInstance().mapIpODBearerSourcesToServices(getLatestODBearers());

        //Remove all live services that have no ip
        if (isDABCompatible()) {
            Services.getInstance().removeServicesWithoutIpSource();
        }

        // The lists are rebuilt after the services are mapped because they look services up by id;
        // each one posts its result to the main thread.
        populateRecommendedStations();
        populateRecommendedOnDemand();
        populateTrendingStations();
        populateLatestOD();
        populateCovid19();

        if (rpApp.settings != null) {
            // First run means the settings have no first_run key; this class reads that key but
            // does not write it.
            boolean firstRun = !rpApp.settings.contains("first_run");
            RPUserInfoManager.getInstance(rpApp).setFirstRun(firstRun);
        }

        RPUserInfoManager.getInstance(rpApp).openDb();

        // Post bodies combine the listening-info settings and the current location, and are set
        // once the user info database is open.
        updateRecommendedPostBody();

        // Set this async process to be that the app has been initialised
        appInitialising = false;
        // From here update routes feed notifications to its post start-up branch.
        appInitialised = true;

        // Send an indication that the app is ready to Android Wear
        RPAndroidWearManager.getInstance(rpApp).sendAppReady();

        //Generate animation drawables as we will always need them
        generateFavouriteAddAnimationFrames();
        // The favourite getters dereference these fields, so they can only be used after this
        // point in start-up.
        generateFavouriteRemoveAnimationFrames();
        generateMediaRouterDrawable();
        generatePlayBarBufferAnimationDrawable();
        generatePlayingAnimationDrawable();

        // Initialise the show reminders
        initShowReminders();

        // Each secondary manager is initialised and then its feeds are observed and started; their
        // results reach this class through the instanceof branches at the end of update, not
        // through startUpFeeds.
        FeaturedCategoriesManagerType featuredCategoriesManager = rpApp.getFeaturedCategoriesManager();
        if (featuredCategoriesManager != null) {

            featuredCategoriesManager.init();
            List<RPFeedUtils.RPFeedType> feeds = featuredCategoriesManager.getFeeds();
            if (!Utils.isEmpty(feeds)) {
                for (RPFeedUtils.RPFeedType fd : feeds) {
                    fd.getFeed().addObserver(this);
                    fd.getFeed().startFeed();
                }
            }
        }

        FeaturedServicesManagerType featuredServicestManager = rpApp.getFeaturedServicesManager();
        if (featuredServicestManager != null) {

            featuredServicestManager.init();
            List<RPFeedUtils.RPFeedType> feeds = featuredServicestManager.getFeeds();
            if (!Utils.isEmpty(feeds)) { 
                for (RPFeedUtils.RPFeedType fd : feeds) {
                    fd.getFeed().addObserver(this);
                    fd.getFeed().startFeed();
                }
            }
        }

        ODBrandsManagerType oDBrandsManagerType = rpApp.getODBrandsManager();
        if (oDBrandsManagerType != null) {

            oDBrandsManagerType.init();
            List<RPFeedUtils.RPFeedType> feeds = oDBrandsManagerType.getFeeds();
            if (!Utils.isEmpty(feeds)) {
                for (RPFeedUtils.RPFeedType fd : feeds) {
                    fd.getFeed().addObserver(this);
                    fd.getFeed().startFeed();
                }
            }
        }

        PromotedODManagerType promotedODManagerType = rpApp.getPromotedODManager();
        if (promotedODManagerType != null) {

            promotedODManagerType.init();
            List<RPFeedUtils.RPFeedType> feeds = promotedODManagerType.getFeeds();
            if (!Utils.isEmpty(feeds)) {
                for (RPFeedUtils.RPFeedType fd : feeds) {
                    fd.getFeed().addObserver(this);
                    fd.getFeed().startFeed();
                }
            }
        }

        ShowCategoriesManagerType showCategoriesManagerType = rpApp.getShowCategoriesManager();
        if (showCategoriesManagerType != null) {

            showCategoriesManagerType.init();
            List<RPFeedUtils.RPFeedType> feeds = showCategoriesManagerType.getFeeds();
            if (!Utils.isEmpty(feeds)) { 
                for (RPFeedUtils.RPFeedType fd : feeds) {
                    fd.getFeed().addObserver(this);
                    fd.getFeed().startFeed();
                }
            }
        }

        // Map the favourite stations chosen during onboarding
        OnBoardingManagerType onBoardingManager = rpApp.getOnBoardingManager();
        if (onBoardingManager != null) {
            // Favourite stations from onboarding are mapped once the live services exist.
            onBoardingManager.mapFavouriteStations();
        }
        // Update nearby services
        RPLocationManager.getInstance(rpApp).setNearByStations(RPLocationManager.getInstance(rpApp).getServicesForIds(RPLocationManager.getInstance(rpApp).nearByServiceIds));

        // Notify the app initialised listeners that we have initialised
        if (appInitialisedListeners != null) {
            // Example with listeners [A, B]: A is notified and removed, B shifts to index 0 and
            // the decrement makes the loop visit 0 again. Null entries are skipped and left in the
            // list.
            for (int i = 0; i < appInitialisedListeners.size(); i++) {
                AppInitialisedListener listener = appInitialisedListeners.get(i);
                if (listener != null) {
                    listener.onAppInitialised();
                    appInitialisedListeners.remove(listener);
                    // Stay on this index, the next listener has moved into it
                    i--;
                }
            }
        }

        RPAnalyticsManager.getInstance(rpApp).init();

        // Series monitoring starts with the app's current favourite on-demand items.
        RPSeriesManager.getInstance(rpApp).beginMonitoringShowsForNewEpisodes(rpApp.getFavouriteOnDemands());

        RPSectionManager.getInstance(rpApp).init();

        // Both registrations are posted to the main looper, so they take effect after
        // completeStartup returns rather than immediately.
        startObservingDownloadMetadata();

        startObservingDownloadEvents();

        if (startupFeedsLoadedFromCache != null) {
            // Feeds that start-up served from cache are now fetched from the network; because
            // appInitialised is already true, update handles their results as ordinary refreshes.
            for (int index = 0; index < startupFeedsLoadedFromCache.size(); index++) {
                RPFeedUtils.RPFeedType type = startupFeedsLoadedFromCache.get(index);
                if (type == null) {
                    continue;
                }
                Log.d("Prioritise cache : loading " + type.getClass().getSimpleName() + " for cache in preparation for the next launch");
                Feed feed = type.getFeed();
                feed.addObserver(this);
                feed.startFeed();//We must load it from network for the next app launch
            }
        }
    }

    private void startObservingDownloadEvents() {

        // The listener is added on the main looper; a stop posted later runs after it, because the
        // same handler queue keeps posting order.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                DownloadManager.INSTANCE.addDownloadListener(downloadEventListener);
            }
        };

        mainHandler.post(myRunnable);
    }

    private void stopObservingDownloadEvents() {

        // Removal is posted rather than done at once, so an event already queued on the main
        // looper may still reach the listener.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                DownloadManager.INSTANCE.removeDownloadListener(downloadEventListener);
            }
        };

        mainHandler.post(myRunnable);
    }

    private void startObservingDownloadMetadata() {

        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                // The same static observer is used every time, so stopObservingDownloadMetadata
                // can remove exactly the object registered here.
                DownloadManager.INSTANCE.observeMetadata(metadataChanged);
            }
        };

        mainHandler.post(myRunnable);
    }

    private void stopObservingDownloadMetadata() {

        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                DownloadManager.INSTANCE.stopObservingMetadata(metadataChanged);
            }
        };

        mainHandler.post(myRunnable);
    }


    private void initShowReminders() {

        // Show reminders start only after start-up completes.
        ShowRemindersManager.getInstance(rpApp).init();
    }

    /**
     * Method :- withPermissionStartMonitoringLocation <br/>
     * <br/>Fetches services for the known location and starts location updates if permission is granted
     */
    public void withPermissionStartMonitoringLocation(boolean continueInBackground) {

        // A custom location wins; the tracked location is used only when there is neither a custom
        // location nor a saved location name. With a saved name but no custom location, no
        // services are fetched here.
        String savedLocationName = RPLocationManager.getInstance(rpApp).getSavedLocationName();
        Location activeLocation = RPLocationManager.getInstance(rpApp).getCustomLocation();
        Location location = RPLocationManager.getInstance(rpApp).getCurrentTrackedLocation();

        if (activeLocation != null || (savedLocationName == null && location != null)) {
            // Update the services for the custom location, or the tracked location if none is saved
            RPLocationManager.getInstance(rpApp).getServicesForLocation(activeLocation == null ? location : activeLocation);
        }

        // Permission status is refreshed before the check, so a permission granted since the last
        // check counts now.
        RPLocationManager.getInstance(rpApp).updateLocationPermissionStatus();

        // Only start location updates once permission has been granted
        if (RPLocationManager.locationPermissionStatusObs.get() != RPLocationManager.LocationPermissionStatus.GRANTED) {
            return;
        }
        // Updates continue in the background only when the caller asks; initApp asks for that.
        RPLocationManager.getInstance(rpApp).startLocationUpdates(continueInBackground);
    }


    /**
     * Method :- beginStartupFeeds <br/>
     * <br/>beginStartupFeeds will tell all of our feeds that will be used in the startup process
     * to load their data, from cache first if requested, otherwise from the api
     */
    private void beginStartupFeeds(final boolean prioritiseCache) {

        // Can't perform any feed requests is rpApp is null
        if (rpApp == null) {
            return;
        }

        // Loop through our resources that are needed to be loaded at start up
        for (final RPFeedUtils.RPFeedType key : startUpFeeds.keySet()) {

            // Get the feed from the resource key
            final Feed feed = key.getFeed();
            if (feed == null) {
                continue;
            }

            // Observe this feed
            feed.addObserver(this);

            // Add interceptor to feed
            feed.addInterceptor(rpApp.getNewInterceptor());

            // Start the feed
            Thread thread = new Thread(new Runnable() {

                // Each feed gets its own thread, so loading from disk or from a bundled resource
                // does not block initApp.
                @Override
                public void run() {

                    if (prioritiseCache) {
                        Log.d("Prioritise cache : loading:- " + key.getClass().getSimpleName());
                        // The list is shared with completeStartup, which runs later, so additions
                        // and removals are synchronized on it. A feed is recorded before the load
                        // attempt and removed on failure, so only feeds that were actually served
                        // from cache remain.
                        synchronized (startupFeedsLoadedFromCache) {
                            startupFeedsLoadedFromCache.add(key);
                        }
                        boolean successufllyLoaded = loadFeedFromCache(key);
                        if (!successufllyLoaded) {
                            Log.d("Prioritise cache : failed loading from network:- " + key.getClass().getSimpleName());
                            synchronized (startupFeedsLoadedFromCache) {
                                startupFeedsLoadedFromCache.remove(key);
                            }
                            // With no cached or bundled data, the feed falls back to a network
                            // request.
                            feed.startFeed();
                        } else {
                            Log.d("Prioritise cache : loaded from cache:- " + key.getClass().getSimpleName());
                        }
                    } else {
                        Log.d("Load from network : loading:- " + key.getClass().getSimpleName());
                        feed.startFeed();
                    }
                }
            });
            // Threads start in the map's insertion order, but they finish in any order; update and
            // checkIfStartupComplete do not rely on the order in which feeds complete.
            thread.start();
        }
    }

    /**
     * Tries the disk cache first, then the bundled resource when its id is positive, and otherwise
     * returns false. Example: no disk cache and a bundled id of 0 gives false, and the caller
     * starts a network request.
     */
    private boolean loadFeedFromCache(RPFeedUtils.RPFeedType key) {
        if (rpApp == null) {
            return false;
        }
        if (key == null) {
            return false;
        }
        Feed feed = key.getFeed();
        if (feed == null) {
            return false;
        }
        if (feed.loadFromCache(true, true)) {//Loads data from existing file
            return true;
        }
        Log.d("Prioritise cache : couldn't find in disk cache loading from bundled file:- " + key.getClass().getSimpleName());
        int bundledFileId = key.getBundledResource();
        if (bundledFileId > 0) {
            // Success is reported as soon as the bundled load call returns; its result is not
            // inspected.
            feed.loadFromResourceSingleThread(rpApp, bundledFileId);//Loads data from the bundled file
            return true;
        } else {
            return false;
        }
    }

    /**
     * Method :- initialiseFeeds <br/>
     * <br/>initialiseFeeds  will setup all of the necessary feeds that will be used in
     * the rest of the application
     */
    public void initialiseFeeds() {
        // Reads URLs from rpApp.config, so config must be loaded before initApp. The covid URL
        // must be set before the feeds are generated, because generateStartupFeeds checks it.
        APIManager.setAnalyticsBaseUrl(rpApp.config.getValue("urls", "metricsBaseUrl"));
        APIManager.setApiUrl(rpApp.config.getValue("urls", "apiUrl"));
        APIManager.setApiV4Url(rpApp.config.getValue("urls", "apiV4Url"));
        APIManager.setOnAirUrl(rpApp.config.getValue("urls", "onAirUrl"));
        APIManager.setCOVID19Url(rpApp.config.getValue("urls", "covid19Url"));

        //Generate feeds that we will need for our startup process
        startUpFeeds = generateStartupFeeds();
    }

    /**
     * Method :- generateStartupFeeds <br/>
     * <br/>generateStartupFeeds will generate a list of feeds that will confirm the startup process has been completed
     */
    private HashMap<RPFeedUtils.RPFeedType, Boolean> generateStartupFeeds() {

        // Initialise a list to hold all the feeds that are required during app initialisation
        HashMap<RPFeedUtils.RPFeedType, Boolean> list = new LinkedHashMap<RPFeedUtils.RPFeedType, Boolean>();

        // Add the stations feed
        list.put(initStationsFeed(), false);

        // Add the categories feed
        list.put(initCategoriesODFeed(), false);

        // Add the recommended feed
        list.put(initRecommendedFeed(), false);

        //Add latest on demand feed
        list.put(initLatestODFeed(), false);

        //Add recommended series feed
        list.put(initRecommendedSeriesFeed(), false);

        // The covid feed joins start-up only when a URL exists for the current location; otherwise
        // covid19Feed stays null and populateCovid19 and updateCovid19Url do nothing.
        if (!Utils.isEmpty(APIManager.getCOVID19Url(rpApp.currentLocation))) {
            //Add covid 19 data
            list.put(initCOVID19Feed(), false);
        }

        // The broadcast feed is required only on DAB-compatible devices; elsewhere broadcastFeed
        // stays null and getBroadcastServices returns null.
        if (isDABCompatible()) {
            // Add the broadcast feed to our startup
            list.put(initBroadcastFeed(), false);
        }

        //Start the firehose metric cred feed
        list.put(initFirehoseMetricCredFeed(), false);

        OnBoardingManagerType manager = rpApp.getOnBoardingManager();
        if (manager != null) {

            // Onboarding feeds are keys in the same map, so start-up also waits for them; a feed
            // equal to one already present replaces that entry instead of adding a second.
            List<RPFeedUtils.RPFeedType> feeds = manager.getFeeds();
            if (!Utils.isEmpty(feeds)) {
                for (RPFeedUtils.RPFeedType fd : feeds) {
                    list.put(fd, false);
                }
            }
        }

        // Return the list of feed resources that use Observers
        return list;
    }

    private RPFeedUtils.RPFeedType initRecommendedSeriesFeed() {

        // Every init method creates a fresh feed, stores it in its field for identity checks in
        // update, and returns it as a start-up key; calling one again would replace the field with
        // a new instance.
        recommendedSeriesFeed = RecommendedSeriesOnDemandFeed.newInstance(rpApp);
        return recommendedSeriesFeed;
    }

    private RPFeedUtils.RPFeedType initCOVID19Feed() {

        covid19Feed = Covid19Feed.newInstance(rpApp);
        return covid19Feed;
    }

    private RPFeedUtils.RPFeedType initRecommendedFeed() {

        recommendedFeed = RecommendedJSONFeed.newInstance(rpApp);
        return recommendedFeed;
    }

    private RPFeedUtils.RPFeedType initLatestODFeed() {

        latestOnDemandFeed = LatestOnDemandJSONFeed.newInstance(rpApp);
        return latestOnDemandFeed;
    }

    private RPFeedUtils.RPFeedType initCategoriesODFeed() {

        categoriesOnDemandFeed = CategoriesJSONFeed.newInstance(rpApp);
        return categoriesOnDemandFeed;
    }

    private RPFeedUtils.RPFeedType initBroadcastFeed() {

        broadcastFeed = BroadcastJSONFeed.newInstance(rpApp);
        return broadcastFeed;
    }

    private RPFeedUtils.RPFeedType initStationsFeed() {

        stationsFeed = StationsJSONFeed.newInstance(rpApp);
        return stationsFeed;
    }

    private RPFeedUtils.RPFeedType initFirehoseMetricCredFeed() {
        // Same pattern as the other init methods; this feed is kept only as a start-up key.
        firehoseMetricCredFeed = FirehoseMetricCredFeed.newInstance(rpApp);
        return firehoseMetricCredFeed;
    }

    /**
     * Method :- update <br/>
     * <br/>update will be called when an observable is notifying the observer
     * of new data
     */
    @Override
    public void update(Observable observable, Object arg) {

        // If the startup manager is not initialised then we are waiting for certain feeds
        Log.d("Startup feeds : " + startUpFeeds.toString());
        Log.d("Loaded : " + observable.toString());
        Log.d("appInitialised : " + appInitialised);
        // Start-up handling applies only before initialisation and only to feeds still in the map.
        // The flag update and the completion check are synchronized because feeds loading on
        // separate threads may report at the same time. Example: stationsFeed reporting during
        // start-up is flagged true; the same feed reporting after the map is cleared takes the
        // else branch.
        if (!appInitialised && observable instanceof RPFeedUtils.RPFeedType && startUpFeeds.containsKey(observable)) {
            // Start-up feeds report here once; completeStartup and the request methods add this
            // observer again when they want later results.
            observable.deleteObserver(this);
            synchronized (this) {
                startUpFeeds.put((RPFeedUtils.RPFeedType) observable, true);
                checkIfStartupComplete();
            }
        } else {

            // The startup manager is already initialised, so we only want to check fields
            // that do not require the startup manager waiting for others

            // If the stations feed has returned a result
            if (observable == stationsFeed) {
                // Fresh station data extends the existing services with IP sources again.
                Services.getInstance().mapIpBearerSourcesToServices(getStationItems());
            } else if (observable == recommendedFeed) {
                populateRecommendedStations();
                populateTrendingStations();
                // Each refresh passes the feed itself as the argument, so observers of this
                // manager can tell which list changed.
                setChanged();
                notifyObservers(recommendedFeed);
            } else if (observable == recommendedSeriesFeed) {
                populateRecommendedOnDemand();
                setChanged();
                notifyObservers(recommendedSeriesFeed);
            } else if (observable == latestOnDemandFeed) {
                populateLatestOD();
                setChanged();
                notifyObservers(latestOnDemandFeed);
            } else if (observable == covid19Feed) {
                populateCovid19();
                setChanged();
                notifyObservers(covid19Feed);
            }
        }

        // Onboarding and featured-category notifications are forwarded to their managers whichever
        // phase the app is in, and are also re-broadcast to this class's observers.
        if (observable instanceof OnBoardingFeed) {

            if (rpApp != null) {
                OnBoardingManagerType manager = rpApp.getOnBoardingManager();
                if (manager != null) {
                    manager.update(observable, arg);
                }
            }

            setChanged();
            notifyObservers(observable);
        }
        if (observable instanceof FeaturedCategoriesFeedType) {

            if (rpApp != null) {
                FeaturedCategoriesManagerType manager = rpApp.getFeaturedCategoriesManager();
                if (manager != null) {
                    manager.update(observable, arg);
                }
            }

            setChanged();
            notifyObservers(observable);
        }
        // Featured-services, OD-brand, promoted-OD and show-category results go only to their
        // managers; this class's observers are not notified for them.
        if (observable instanceof FeaturedServicesFeedType) {

            if (rpApp != null) {
                FeaturedServicesManagerType manager = rpApp.getFeaturedServicesManager();
                if (manager != null) {
                    manager.update(observable, arg);
                }
            }
        }
        if (observable instanceof ODBrandsFeedType) {

            if (rpApp != null) {
                ODBrandsManagerType manager = rpApp.getODBrandsManager();
                if (manager != null) {
                    manager.update(observable, arg);
                }
            }
        }
        if (observable instanceof PromotedODFeedType) {

            if (rpApp != null) {
                PromotedODManagerType manager = rpApp.getPromotedODManager();
                if (manager != null) {
                    manager.update(observable, arg);
                }
            }
        }
        if (observable instanceof ShowCategoriesFeedType) {

            if (rpApp != null) {
                ShowCategoriesManagerType manager = rpApp.getShowCategoriesManager();
                if (manager != null) {
                    manager.update(observable, arg);
                }
            }
        }
    }

    /**
     * Method :- setChanged<br/>
     * <br/>setChanged will allow this class to be observable
     */
    @Override
    public void setChanged() {
        // Made public so that code outside this class can mark it changed before calling
        // notifyObservers.
        super.setChanged();
    }

    /**
     * Method :- isDeviceDABCompatible <br/>
     * <br/>isDeviceDABCompatible will return true when the specified device is
     * compatible with playing DAB / DAB+
     *
     * @return whether device is compatible with DAB / DAB+
     */
    private boolean isDeviceDABCompatible() {

        // If the config file is not setup, then DAB CAN'T be compatible
        if (rpApp.config == null) {
            return false;
        }

        // Initialise a list to hold all of the phone models which are compatible with DAB
        ArrayList<String> deviceList = new ArrayList<String>(Arrays.asList(rpApp.config.getArray("dab_supported_device_models", "model")));

        // If device list for DAB is empty, we can't process if this phone is compatible
        if (deviceList.size() == 0) {
            return false;
        }

        // Check if the current device is in DAB compatible list of devices
        return deviceList.contains(Build.MODEL);
    }

    /**
     * Method :- isDABCompatible <br/>
     * <br/>isDABCompatible returns if the current device should be compatible with DAB / DAB+
     *
     * @return whether device should be DAB
     */
    public boolean isDABCompatible() {

        // If the config file is not setup yet, then DAB CAN'T be compatible
        if (rpApp.config == null) {
            return false;
        }

        // Check the config file if any DAB functionality is enabled within the file and if the current
        // device is compatible with DAB
        return Boolean.parseBoolean(rpApp.config.getValue("dab", "enabled")) && isDeviceDABCompatible();
    }

    /**
     * Method :- isDABDebugEnabled <br/>
     * <br/>isDABDebugEnabled returns if DAB debugging is enabled
     *
     * @return whether DAB debugging is enabled
     */
    public boolean isDABDebugEnabled() {
        // Missing config, or a value other than true, disables DAB debugging.
        return rpApp.config != null && Boolean.parseBoolean(rpApp.config.getValue("dab", "enableDebug"));
    }

    /**
     * Method :- canManuallyScanForDAB <br/>
     * <br/>canManuallyScanForDAB returns if a manual DAB scan option is enabled
     *
     * @return whether DAB compatible devices should have an option for manual scan on or not
     */
    public boolean canManuallyScanForDAB() {
        return rpApp.config != null && Boolean.parseBoolean(rpApp.config.getValue("dab", "enableManualScan"));
    }

    public RadioPlayerItem getStationById(String stationId) {

        // Returns null before the stations feed exists or when no id is given.
        return stationsFeed != null && stationId != null ? stationsFeed.getStationById(stationId) : null;
    }

    /**
     * Method :- getAZListForStations <br/>
     * <br/>getAZListForStations returns the stations alphabet from the stations feed
     *
     * @return list of characters
     */
    public ObservableArrayList<String> getAZListForStations() {

        return stationsFeed == null ? null : stationsFeed.getAZListForStations();
    }

    public JSONObject getStationJSONById(String id) {

        return stationsFeed == null ? null : stationsFeed.getStationJSONById(id);
    }

    public BearerIP[] getStationItems() {

        // Returns null before initialiseFeeds; Services receives this array when mapping IP bearer
        // sources.
        return stationsFeed == null ? null : stationsFeed.getItems();
    }

    /**
     * All of these setters ignore null input and otherwise replace the list contents in place
     * while holding the manager's lock.
     */
    private synchronized void setRecommendedOnDemand(ObservableArrayList<Services.Service> items) {

        if (items == null) {
            return;
        }

        recommendedOnDemand.clear();
        recommendedOnDemand.addAll(items);
    }

    private synchronized void setRecommendedStations(ObservableArrayList<Services.Service> items) {

        if (items == null) {
            return;
        }

        recommendedStations.clear();
        recommendedStations.addAll(items);
    }

    /**
     * Keeps only non-null live recommendations whose id matches a known live service, attaching a
     * tag description to each; the ids go to the on-air manager in the same main-thread post as
     * the list.
     */
    private void populateRecommendedStations() {
        if (recommendedFeed == null) {
            return;
        }

        RecommendedItem[] items = recommendedFeed.getItems();

        final ObservableArrayList<Services.Service> recommendedServices = new ObservableArrayList<Services.Service>();
        final ArrayList<String> recommendedServicesIds = new ArrayList<>();

        if (items != null) {
            for (RecommendedItem item : items) {

                // On-demand recommendations are left out here; recommended on-demand content comes
                // from the series feed instead.
                if (item == null || item.onDemand) {
                    continue;
                }

                Services.Service service = Services.getInstance().getLiveServiceById(item.id);
                if (service != null) {

                    //Generate string of tags / factors for this item
                    service.setTags(getExpandedTags(item));
                    recommendedServices.add(service);
                    recommendedServicesIds.add(item.id);
                }
            }
        }

        //Make sure data is added from main thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                //Set the items into our observable list of stations
                setRecommendedStations(recommendedServices);

                // The on-air manager receives only ids that matched a live service.
                RPOnAirManager.getInstance(rpApp).setRecommendedStationIds(recommendedServicesIds);
            }
        });


    }

    /**
     * Converts the recommended series to services and marks favourites on the calling thread
     * before handing the list to the main thread.
     */
    private void populateRecommendedOnDemand() {
        if (recommendedSeriesFeed == null) {
            return;
        }

        List<SeriesOnDemandFeed.Series> items = recommendedSeriesFeed.getSeries();
        if (items != null) {
            final ObservableArrayList<Services.Service> services = new ObservableArrayList<>();
            services.addAll(SeriesOnDemandFeed.seriesToServiceList(items));

            for (Services.Service ser : services) {

                ser.setFavourite(rpApp.isFavourite(ser));
            }
            //Make sure data is added from main thread
            handler.post(new Runnable() {
                @Override
                public void run() {

                    setRecommendedOnDemand(services);
                }
            });
        }
    }

    /**
     * No factors gives an empty string and one factor gives its full description. Several factors
     * give the prefix, a space, then short tags joined by commas; for example Geo and Trending
     * give prefix, local tag, a comma and the trending tag. Unrecognised factors contribute empty
     * text.
     */
    private String getExpandedTags(RecommendedItem item) {

        if (RPUtils.isEmpty(item.factors)) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        int itemCount = item.factors.size();

        if (itemCount == 1) {
            return getSingleTag(item.factors.get(0));
        }

        sb.append(rpApp.getString(R.string.recommended_tag_multiple_description_prefix)).append(" ");

        sb.append(getMultiTagTag(item.factors.get(0)));

        for (int index = 1; index < item.factors.size(); index++) {

            String currentTag = item.factors.get(index);

            if (index < item.factors.size()) {
                sb.append(", ").append(getMultiTagTag(currentTag));
            }
        }

        String sbString = sb.toString();
        Log.d(sbString);

        return sbString;
    }

    /**
     * Matching ignores letter case and returns the short tag text; anything unrecognised, or null,
     * gives an empty string.
     */
    private String getMultiTagTag(String tag) {

        if (tag == null) {
            return "";
        }

        if (tag.equalsIgnoreCase("Affinity")) {
            return rpApp.getString(R.string.recommended_tag_history);
        } else if (tag.equalsIgnoreCase("Geo")) {
            return rpApp.getString(R.string.recommended_tag_local);
        } else if (tag.equalsIgnoreCase("Musicmatch")) {
            return rpApp.getString(R.string.recommended_tag_music);
        } else if (tag.equalsIgnoreCase("OnDemand")) {
            return rpApp.getString(R.string.recommended_tag_catchup);
        } else if (tag.equalsIgnoreCase("Trending")) {
            return rpApp.getString(R.string.recommended_tag_trending);
        }

        return "";
    }

    /**
     * Same factor names as getMultiTagTag, but returns the full description used when only one
     * factor is present.
     */
    private String getSingleTag(String tag) {

        if (tag == null) {
            return "";
        }

        if (tag.equalsIgnoreCase("Affinity")) {
            return rpApp.getString(R.string.recommended_tag_history_description);
        } else if (tag.equalsIgnoreCase("Geo")) {
            return rpApp.getString(R.string.recommended_tag_local_description);
        } else if (tag.equalsIgnoreCase("Musicmatch")) {
            return rpApp.getString(R.string.recommended_tag_music_description);
        } else if (tag.equalsIgnoreCase("OnDemand")) {
            return rpApp.getString(R.string.recommended_tag_catchup_description);
        } else if (tag.equalsIgnoreCase("Trending")) {
            return rpApp.getString(R.string.recommended_tag_trending_description);
        }

        return "";
    }

    /**
     * Method :- getRecommendedStations <br/>
     * <br/>getRecommendedStations retrieves the stations that have been recommended for the current user
     *
     * @return Stations that are recommended
     */
    public synchronized ObservableArrayList<Services.Service> getRecommendedStations() {

        return recommendedStations;
    }

    public synchronized ObservableArrayList<Services.Service> getRecommendedOnDemand() {
        return recommendedOnDemand;
    }

    /**
     * The feed is stopped and its observer removed, then the observer is added back and the feed
     * restarted, so results arrive through update's post start-up branch.
     */
    public void requestRecommendedServices() {

        if (recommendedFeed == null) {
            return;
        }
        recommendedFeed.deleteObserver(this);
        recommendedFeed.stopFeed();

        recommendedFeed.addObserver(this);
        recommendedFeed.startFeed();
    }

    /**
     * Both post bodies use the current listening settings and location; either feed is skipped
     * while it is still null.
     */
    public void updateRecommendedPostBody() {

        if (recommendedFeed != null) {
            recommendedFeed.setPostData(RecommendedJSONFeed.getRecommendedPostBody(rpApp, rpApp.getListeningInfoSettings(), rpApp.currentLocation));
        }
        if (recommendedSeriesFeed != null) {
            recommendedSeriesFeed.setPostData(RecommendedJSONFeed.getRecommendedSeriesPostBody(rpApp, rpApp.getListeningInfoSettings(), rpApp.currentLocation));
        }
    }

    /**
     * The list holds only ids that resolve to a live service, but every non-null id goes to the
     * on-air manager. Example: ids a and b with only a known give the list [a] and the ids [a, b].
     * Unlike the list, the ids are handed over on the calling thread.
     */
    private void populateTrendingStations() {
        if (recommendedFeed == null) {
            return;
        }

        final ObservableArrayList<Services.Service> services = new ObservableArrayList<Services.Service>();
        ArrayList<String> idString = new ArrayList<>();

        String[] items = recommendedFeed.getTrendingItems();
        if (items != null) {
            for (String id : items) {
                if (id == null) {
                    continue;
                }
                Services.Service service = Services.getInstance().getLiveServiceById(id);
                if (service != null) {
                    services.add(service);
                }
                idString.add(id);
            }
        }

        //Make sure data is added from main thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                setTrendingStations(services);
            }
        });
        RPOnAirManager.getInstance(rpApp).setTrendingStationIds(idString);
    }

    private synchronized void setTrendingStations(ObservableArrayList<Services.Service> items) {

        if (items == null) {
            return;
        }

        trendingStations.clear();
        trendingStations.addAll(items);
    }

    /**
     * Method :- getTrendingStations <br/>
     * <br/>getTrendingStations retrieves the stations from the recommended feed that are
     * trending
     *
     * @return Stations that are deemed trending
     */
    public synchronized ObservableArrayList<Services.Service> getTrendingStations() {

        return trendingStations;
    }

    /**
     * Method :- getODCategories <br/>
     * <br/>getODCategories will return all of the categories that the user can browse through
     * to find corresponding programmes
     *
     * @return List of catergory names
     */
    public ObservableArrayList<String> getODCategories() {

        // Returns null before the categories feed exists; getCategoryIdx likewise returns -1 then.
        return categoriesOnDemandFeed == null ? null : categoriesOnDemandFeed.getNamesAsList();
    }

    public int getCategoryIdx(String name) {
        return categoriesOnDemandFeed == null ? -1 : categoriesOnDemandFeed.getCategoryIdx(name);
    }

    public String getCategoryHref(int idx) {
        // Unlike the two getters above, this dereferences the feed directly, so initialiseFeeds
        // must already have run.
        return categoriesOnDemandFeed.getHref(idx);
    }

    private void populateLatestODBearers() {
        if (latestOnDemandFeed == null) {
            return;
        }

        List<BearerIP> items = latestOnDemandFeed.getItems();
        if (items != null) {
            // Copies the feed's list into a new array, so later changes to the feed's list do not
            // alter the snapshot.
            BearerIP[] arr = items.toArray(new BearerIP[items.size()]);
            setLatestODBearers(arr);
        }
    }

    private synchronized BearerIP[] getLatestODBearers() {
        return latestODBearers;
    }

    private synchronized void setLatestODBearers(BearerIP[] latestODBearers) {
        this.latestODBearers = latestODBearers;
    }

    private void populateLatestOD() {
        if (latestOnDemandFeed == null) {
            return;
        }

        ArrayList<BearerIP> items = latestOnDemandFeed.getItems();
        if (items == null) {
            return;
        }

        // Favourites are marked before the post, so the list arrives on the main thread already
        // flagged.
        final ObservableArrayList<Services.Service> services = Services.getODServicesForBearers(items);
        if (services != null) {
            for (Services.Service ser : services) {

                ser.setFavourite(rpApp.isFavourite(ser));
            }
        }

        //Make sure data is added from main thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                //Assign results from main thread
                setLatestOD(services);
            }
        });
    }

    private synchronized void setLatestOD(ObservableArrayList<Services.Service> items) {

        if (items == null) {
            return;
        }

        latestODItems.clear();
        latestODItems.addAll(items);
    }

    public synchronized ObservableArrayList<Services.Service> getLatestODServices() {
        return latestODItems;
    }

    public void requestLatestODServices() {
        if (latestOnDemandFeed == null) {
            return;
        }
        // Same stop and re-observe sequence as requestRecommendedServices, for the latest OD feed.
        latestOnDemandFeed.deleteObserver(this);

        latestOnDemandFeed.stopFeed();
        latestOnDemandFeed.addObserver(this);
        latestOnDemandFeed.startFeed();
    }

    public List<Services.Service> getBroadcastServices() {

        return broadcastFeed == null ? null : broadcastFeed.getBroadcastServicesArray();
    }

    public void updateCovid19Url(Location newLocation) {
        if (covid19Feed == null) {
            return;
        }

        // Does nothing when the covid feed was not created because no covid URL existed at
        // start-up.
        covid19Feed.updateUrl(newLocation);
    }

    private void populateCovid19() {

        if (covid19Feed == null) {
            return;
        }

        List<Services.Service> covidItems = covid19Feed.assembleServices();
        ObservableArrayList<Services.Service> liveItems = new ObservableArrayList<>();
        ObservableArrayList<Services.Service> odItems = new ObservableArrayList<>();

        if (!RPUtils.isEmpty(covidItems)) {
            for (int i = 0; i < covidItems.size(); i++) {
                Services.Service svc = covidItems.get(i);

                if (svc == null) {
                    continue;
                }

                // OD services are marked as favourites where they match and go to the OD list;
                // services of any other type go to the live list.
                if (svc.getServiceType() == Services.ServiceType.OD) {

                    svc.setFavourite(rpApp.isFavourite(svc));

                    odItems.add(svc);
                } else {
                    liveItems.add(svc);
                }
            }
        }

        //Set results from main thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                setCovid19LiveResults(liveItems);
                setCovid19ODResults(odItems);
            }
        });
    }

    private synchronized void setCovid19LiveResults(ObservableArrayList<Services.Service> items) {

        if (items == null) {
            return;
        }

        covid19LiveItems.clear();
        covid19LiveItems.addAll(items);
    }

    public ObservableArrayList<Services.Service> getCovid19LiveItems() {
        return covid19LiveItems;
    }

    private synchronized void setCovid19ODResults(ObservableArrayList<Services.Service> items) {

        if (items == null) {
            return;
        }

        covid19ODItems.clear();
        covid19ODItems.addAll(items);
    }

    public ObservableArrayList<Services.Service> getCovid19ODItems() {
        return covid19ODItems;
    }

    public RPAnimationDrawable getFavouriteAddAnimationDrawable() {
        // Each call returns an independent mutated copy built from the template's constant state;
        // the template exists only after completeStartup, so calling this earlier fails on a null
        // field.
        return new RPAnimationDrawable((AnimationDrawable) animationDrawableAddFavourite.getConstantState().newDrawable().mutate());
    }

    public RPAnimationDrawable getFavouriteRemoveAnimationDrawable() {
        return new RPAnimationDrawable((AnimationDrawable) animationDrawableRemoveFavourite.getConstantState().newDrawable().mutate());
    }

    private void generateFavouriteAddAnimationFrames() {
        animationDrawableAddFavourite = (AnimationDrawable) ContextCompat.getDrawable(rpApp, R.drawable.favourite_add_animation);
    }

    private void generateFavouriteRemoveAnimationFrames() {
        animationDrawableRemoveFavourite = (AnimationDrawable) ContextCompat.getDrawable(rpApp, R.drawable.favourite_remove_animation);
    }

    private void generateMediaRouterDrawable() {
        // These delegate to RPViewUtils, which builds the drawables from the application context.
        RPViewUtils.generateMediaRouterDrawable(rpApp);
    }

    private void generatePlayBarBufferAnimationDrawable() {
        RPViewUtils.generatePlayBarBufferAnimationDrawable(rpApp);
    }

    private void generatePlayingAnimationDrawable() {
        RPViewUtils.generatePlayingAnimationDrawable(rpApp);
    }

    public String getInitialStreamDuration() {
        // Returns the raw config string without parsing it, or null when there is no app, no
        // config or no misc initialStreamDuration entry.
        if (rpApp == null || rpApp.config == null || !rpApp.config.hasValue("misc", "initialStreamDuration")) {
            return null;
        }
        return rpApp.config.getValue("misc", "initialStreamDuration");
    }

    public ObservableArrayList<Services.Service> getDownloads() {
        return downloadedItems;
    }

    public void cleanUp() {
        // Both stops are posted to the main looper, so they take effect after cleanUp returns.
        stopObservingDownloadMetadata();
        stopObservingDownloadEvents();

        stationsFeed = null;
        if (recommendedFeed != null) {
            recommendedFeed.deleteObserver(this);
        }

        recommendedFeed = null;
        broadcastFeed = null;
        if (latestOnDemandFeed != null) {
            latestOnDemandFeed.deleteObserver(this);
        }

        latestOnDemandFeed = null;
        categoriesOnDemandFeed = null;
        // Feeds re-fetched after a cache start stop reporting here, and the list is emptied for
        // the next start-up.
        if (startupFeedsLoadedFromCache != null) {
            stopObservingFeeds(startupFeedsLoadedFromCache);
            startupFeedsLoadedFromCache.clear();
        }
        if (rpApp != null) {
            if (rpApp.getFeaturedCategoriesManager() != null) {
                stopObservingFeeds(rpApp.getFeaturedCategoriesManager().getFeeds());
            }
            if (rpApp.getFeaturedServicesManager() != null) {
                stopObservingFeeds(rpApp.getFeaturedServicesManager().getFeeds());
            }
            if (rpApp.getODBrandsManager() != null) {
                stopObservingFeeds(rpApp.getODBrandsManager().getFeeds());
            }
            if (rpApp.getPromotedODManager() != null) {
                stopObservingFeeds(rpApp.getPromotedODManager().getFeeds());
            }
            if (rpApp.getShowCategoriesManager() != null) {
                stopObservingFeeds(rpApp.getShowCategoriesManager().getFeeds());
            }
        }

        // This manager is detached from every start-up feed and the map is emptied; a
        // ConcurrentModificationException during that pass is caught so the rest of cleanUp still
        // runs.
        if (startUpFeeds != null) {
            try {
                for (RPFeedUtils.RPFeedType type : startUpFeeds.keySet()) {
                    if (type != null) {
                        type.deleteObserver(this);
                    }
                }
                startUpFeeds.clear();
            } catch (ConcurrentModificationException e) {

            }
        }
        if (alphabet != null) {
            alphabet.clear();
        }

        RPAdvertManager.getInstance(rpApp).deleteObserver(this);

        // Removes this manager's own observers. Resetting both flags lets the next initApp perform
        // a full start-up again; the static download lists are left as they are.
        deleteObservers();
        appInitialised = false;
        appInitialising = false;
        darkModeStateSent = false;
    }

    /**
     * Skips null or empty lists, and entries whose feed is null.
     */
    private void stopObservingFeeds(List<RPFeedUtils.RPFeedType> feeds) {
        if (Utils.isEmpty(feeds)) {
            return;
        }
        for (RPFeedUtils.RPFeedType fd : feeds) {
            if (fd != null && fd.getFeed() != null) {
                fd.getFeed().deleteObserver(this);
            }
        }
    }

    /**
     * The dark mode state goes to analytics once per start-up cycle; cleanUp clears the sent flag
     * so the next cycle reports it again.
     */
    public void notifyDarkModeState(boolean isDarkModeOn) {
        if (!darkModeStateSent) {
            RPAnalyticsManager.getInstance(rpApp).darkModeState(isDarkModeOn);
            darkModeStateSent = true;
        }
    }

    // SDL support is disabled
    public boolean isSDLEnabled() {
        return false;
    }
}
