package uk.co.eldavan.base.manager.onair;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.renvolia.framework.player.StreamingApplication;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.OnAirItem;
import uk.co.eldavan.base.model.OnAirJSONFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.Services.Service;
import uk.co.eldavan.base.utils.RPUtils;

/**
 * Keeps a track of the on air items, and the currently playing tracks
 *
 */
@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class RPOnAirManager extends Observable implements Observer {

    //----------------------------------------------------------------------------------------------
    // static variables
    //----------------------------------------------------------------------------------------------

    private static RPOnAirManager instance;

    //----------------------------------------------------------------------------------------------
    // static constants
    //----------------------------------------------------------------------------------------------

    /**
     * Constant key passed to observers when now playing image is updated
     */
    public static final String KEY_NOW_PLAYING = "now_playing";

    /**
     * Constant key passed to observers when on air image is updated
     */
    public static final String KEY_ON_AIR = "on_air";

    //----------------------------------------------------------------------------------------------
    // private variables
    //----------------------------------------------------------------------------------------------

    /**
     * the main app
     */
    private final RPMainApplication rpApp;

    /**
     * the on air json feed
     */
    private OnAirJSONFeed onAirFeed;

    /**
     * the on air items map for each service
     */
    private Map<Service, OnAirItem[]> serviceOnAirItemMap;

    // Only STOPPED is handled. Clearing is posted to the main looper because these observable
    // lists are bound to views.
    private final AudioEventListener audioEventListener = new AudioEventListener() {

        @Override
        public void audioEventReceived(final AudioEvent event) {

            if (event.state == StreamingApplication.PlayerState.STOPPED)
                if (handler != null)
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("Stream stopped, clear now playing tracks");
                            // Get all now playing observable arrays
                            final List<ObservableArrayList<OnAirItem>> allLists =
                                    new ArrayList<>(nowPlayingTracks.values());
                            for (final ObservableArrayList<OnAirItem> list : allLists)
                                // Clear the now playing track list for the service
                                if (!Utils.isEmpty(list))
                                    list.clear();
                            // Notify any listeners that may remove now playing item
                            setChanged();
                            // The payload may be null if no feed update has populated the map yet.
                            notifyObservers(getServiceOnAirItemMap());
                        }
                    });
        }
    };

    private Handler handler;
    private ObservableArrayList<Service> nowPlaying = new ObservableArrayList<>();
    private HashMap<String, ObservableArrayList<OnAirItem>> nowPlayingTracks = new HashMap<>();
    private final ObservableField<Service> currentServiceObserver;

    /**
     * onCurrentServiceChange subscribes to the RPMainApplication's current service observer and
     * puts the current service into the nowPlaying ObservableArrayList that's observed by the
     * currently playing view.
     */
    private androidx.databinding.Observable.OnPropertyChangedCallback onCurrentServiceChange = new androidx.databinding.Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(final androidx.databinding.Observable sender, final int propertyId) {
            if (nowPlaying == null)
                return;
            // Clear then add keeps the list at exactly one entry, the current service, which may
            // be null.
            nowPlaying.clear();
            nowPlaying.add(currentServiceObserver.get());
        }
    };

    //----------------------------------------------------------------------------------------------
    // constructors
    //----------------------------------------------------------------------------------------------

    private RPOnAirManager(final RPMainApplication rpApp) {
        this.rpApp = rpApp;
        // A main-looper handler, so posted list and service mutations run on the main thread.
        handler = new Handler(Looper.getMainLooper());
        currentServiceObserver = rpApp.getCurrentServiceObserver();
        // Stream stopped = remove now playing track
        rpApp.addAudioEventListener(audioEventListener);
    }

    //----------------------------------------------------------------------------------------------
    // public methods
    //----------------------------------------------------------------------------------------------

    /**
     * Returns the singleton instance of the on air manager
     *
     * @param rpApp the RPMainApplication object
     * @return the singleton on air manager
     */
    public static RPOnAirManager getInstance(final RPMainApplication rpApp) {
        // Only the first caller's rpApp is used. Later arguments are ignored once the instance
        // exists.
        if (instance == null)
            instance = new RPOnAirManager(rpApp);
        return instance;
    }

    /**
     * Initializes the on air manager
     */
    public void init() {
        // The feed is created and observed before the service callback is registered.
        initOnAirFeed(rpApp);
        if (currentServiceObserver != null) {
            currentServiceObserver.addOnPropertyChangedCallback(onCurrentServiceChange);
        }
    }

    private void initOnAirFeed(final RPMainApplication rpApp) {
        if (rpApp == null)
            return;
        onAirFeed = OnAirJSONFeed.newInstance(rpApp);
        onAirFeed.addObserver(this);
    }

    public ObservableArrayList<OnAirItem> getNowPlayingTracks() {
        if (rpApp == null) {
            return null;
        }
        return getNowPlayingTracks(rpApp.getCurrentService().getLiveServiceId());
    }

    public ObservableArrayList<OnAirItem> getNowPlayingTracks(final String id) {
		if (id == null)
            return null;
        // The empty list is created and stored, so each id always maps to the same instance. Bound
        // views therefore see tracks added later.
        ObservableArrayList<OnAirItem> nowPlayingItems = nowPlayingTracks.get(id);
        if (nowPlayingItems == null) {
            nowPlayingItems = new ObservableArrayList<>();
            nowPlayingTracks.put(id, nowPlayingItems);
        }
        return nowPlayingItems;
    }

    /**
     * Gets the now playing and on air image urls
     *
     * @param service the service to get the image urls for
     * @return the image urls keyed by KEY_NOW_PLAYING and KEY_ON_AIR
     */
    public Map<String, String> getNowPlayingImgUrls(final Service service) {

        final Map<String, OnAirItem[]> onAirItems = getOnAirItems();
        Map<String, String> updateImages = new HashMap<>();

        // Returns an empty map rather than null. A key is present only when the matching item has
        // a non-null image URL.
        if (service == null || onAirItems == null || service.getLiveServiceId() == null)
            return updateImages;

        final OnAirItem onAirNow =
                OnAirJSONFeed.getOnAirNow(onAirItems.get(service.getLiveServiceId()));

        final OnAirItem nowPlaying =
                OnAirJSONFeed.getNowPlaying(onAirItems.get(service.getLiveServiceId()));


        if (nowPlaying != null && nowPlaying.imageUrl != null) {
            updateImages.put(KEY_NOW_PLAYING, nowPlaying.imageUrl);
        }

        if (onAirNow != null && onAirNow.imageUrl != null) {
            updateImages.put(KEY_ON_AIR, onAirNow.imageUrl);
        }

        return updateImages;
    }

    /**
     * Gets the now playing image
     *
     * @param service       the service to get the now playing image for
     * @param nowPlayingItem the current playing track for the service
     * @return the URL for the now playing image
     */
    private String getNowPlayingImageUrl(final Service service, final OnAirItem nowPlayingItem) {
        String imageUrl = "";
        if (service == null || nowPlayingItem == null)
            return imageUrl;
        imageUrl = nowPlayingItem.imageUrl;
        return imageUrl;
    }

    /**
     * Gets the on air image
     *
     * @param service the service to get the on air image for
     * @param onAirItem the current on air track for the service
     * @return the URL for the on air image
     */
    private String getOnAirImageUrl(final Service service, final OnAirItem onAirItem) {
        String imageUrl = "";
        if (service == null || onAirItem == null)
            return imageUrl;
        imageUrl = onAirItem.imageUrl;
        return imageUrl;
    }

    /**
     * Gets the on air start time
     *
     * @param service the service to get the on air start time for
     * @param onAirItem the current on air track for the service
     * @return the start time of the on air item
     */
    private Date getOnAirStartTime(final Service service, final OnAirItem onAirItem) {
        Date startTime = null;
        if (service == null || onAirItem == null)
            return startTime;
        startTime = onAirItem.startTime;
        return startTime;
    }

    /**
     * Gets the on air stop time
     *
     * @param service the service to get the on air stop time for
     * @param onAirItem the current on air track for the service
     * @return the end time of the on air item
     */
    private Date getOnAirStopTime(final Service service, final OnAirItem onAirItem) {
        Date stopTime = null;
        if (service == null || onAirItem == null)
            return stopTime;
        stopTime = onAirItem.endTime;
        return stopTime;
    }

    /**
     * Gets the now playing subtitle
     *
     * @param service                the service to get the subtitle for
     * @param nowPlayingSubTitle     the default now playing subtitle text for the service
     * @param onAirItem      the current on air track for the service
     * @param nowPlayingItem the current playing track for the service
     * @return the now playing subtitle
     */
    private String getNowPlayingSubTitle(final Service service, String nowPlayingSubTitle,
                                         final OnAirItem onAirItem, final OnAirItem nowPlayingItem) {
        // Precedence, lowest to highest: the default, then the on air description, then the track
        // artist. The artist wins only when the track has both a name and an artist. A null on air
        // description replaces the default.
        if (service == null)
            return "";

        if (nowPlayingSubTitle == null)
            nowPlayingSubTitle = "";

        if (onAirItem != null)
            nowPlayingSubTitle = onAirItem.description;

        if (nowPlayingItem != null)
            if (!RPUtils.isEmpty(nowPlayingItem.name) && !RPUtils.isEmpty(nowPlayingItem.artist))
                nowPlayingSubTitle = nowPlayingItem.artist;
            else if (onAirItem != null)
                nowPlayingSubTitle = onAirItem.description;

        return nowPlayingSubTitle;
    }

    /**
     * Gets the now playing title
     *
     * @param service                the service to get the title for
     * @param nowPlayingTitle     the default now playing title text for the service
     * @param onAirItem      the current on air track for the service
     * @param nowPlayingItem the current playing track for the service
     * @return the now playing title
     */
    private String getNowPlayingTitle(final Service service, String nowPlayingTitle,
                                   final OnAirItem onAirItem, final OnAirItem nowPlayingItem) {
        // Same precedence as the subtitle, using names. Example: default "Station", on air
        // "Breakfast", track "Song A" by "Artist B" gives "Song A".
        if (service == null)
            return "";

        if (nowPlayingTitle == null)
            nowPlayingTitle = "";

        if (onAirItem != null)
            nowPlayingTitle = onAirItem.name;

        if (nowPlayingItem != null)
            if (!RPUtils.isEmpty(nowPlayingItem.name) && !RPUtils.isEmpty(nowPlayingItem.artist))
                nowPlayingTitle = nowPlayingItem.name;
            else if (onAirItem != null)
                nowPlayingTitle = onAirItem.name;

        return nowPlayingTitle;
    }


    /**
     * Gets the now playing text
     *
     * @param service                the service to get now playing text for
     * @param nowPlaying     the default now playing text for the service
     * @return the now playing text
     */
    public String getNowPlayingText(final Service service, String nowPlaying) {
        if (service == null)
            return "";

        RPOnAirManager onAirManager = RPOnAirManager.getInstance(rpApp);

        ConcurrentHashMap<String, OnAirItem[]> onAirItemsMap = onAirManager.getOnAirItems();
        // When the map is missing or empty, or there is no live id, the caller's default text is
        // returned unchanged.
        if (onAirItemsMap != null && onAirItemsMap.size() > 0) {
            if (service.getLiveServiceId() != null) {
                OnAirItem onAirItem =
                        OnAirJSONFeed.getOnAirNow(onAirItemsMap.get(service.getLiveServiceId()));
                OnAirItem nowPlayingItem =
                        OnAirJSONFeed.getNowPlaying(onAirItemsMap.get(service.getLiveServiceId()));

                nowPlaying = getNowPlayingText(service, nowPlaying, onAirItem, nowPlayingItem);

            }
        }

        return nowPlaying;
    }

    /**
     * Gets the now playing text
     *
     * @param service                the service to get now playing text for
     * @param nowPlaying     the default now playing text for the service
     * @param onAirItem      the current on air track for the service
     * @param nowPlayingItem the current playing track for the service
     * @return the now playing text
     */
    public String getNowPlayingText(final Service service, String nowPlaying,
                                     final OnAirItem onAirItem, final OnAirItem nowPlayingItem) {
        // Example: track "Song A" with artist "Artist B" and a by_text of "by" gives "Song A by
        // Artist B". Without both name and artist, the on air name is used. That fallback below
        // applies even when the name is empty, unlike the on air name check above it.
        if (service == null)
            return "";

        if (nowPlaying == null)
            nowPlaying = "";

        if (onAirItem != null)
            if (!RPUtils.isEmpty(onAirItem.name))
                nowPlaying = onAirItem.name;

        if (nowPlayingItem != null)
            if (!RPUtils.isEmpty(nowPlayingItem.name) && !RPUtils.isEmpty(nowPlayingItem.artist))
                nowPlaying = nowPlayingItem.name + " " + rpApp.getResources().getString(R.string.by_text) + " " + nowPlayingItem.artist;
            else if (onAirItem != null)
                nowPlaying = onAirItem.name;

        return nowPlaying;
    }

    /**
     * Get on air items for a specific ID
     *
     * @param id the unique now playing id
     * @return an array of on air items
     */
    private OnAirItem[] getOnAirItemsForId(final String id) {
        // Null when the feed has not been initialised, the id is null, or the feed has no items
        // yet.
        if (onAirFeed == null || id == null)
            return null;
        final ConcurrentHashMap<String, OnAirItem[]> items = onAirFeed.getItems();
        if (items == null)
            return null;
        return items.get(id);
    }

    /**
     * Get the current on air item for a specific ID
     *
     * @param id the unique now playing id
     * @return the on air item
     */
    public OnAirItem getOnAirNow(final String id) {
        return OnAirJSONFeed.getOnAirNow(getOnAirItemsForId(id));
    }

    /**
     * Get the current now playing item for a specific ID
     *
     * @param id the unique now playing id
     * @return the now playing item
     */
    public OnAirItem getNowPlaying(final String id) {
        return OnAirJSONFeed.getNowPlaying(getOnAirItemsForId(id));
    }

    /**
     * Gets the on air items
     *
     * @return the map of on air items
     */
    public ConcurrentHashMap<String, OnAirItem[]> getOnAirItems() {
        return onAirFeed == null ? null : onAirFeed.getItems();
    }

    /**
     * Sets the current station id
     *
     * @param currentStationId the station id to set
     */
    public void setCurrentStationId(final String currentStationId) {
        if (onAirFeed == null)
            return;
        onAirFeed.setCurrentStationId(currentStationId);
    }

    /**
     * Sets the recommended station ids
     *
     * @param recommendedStationIds the recommended station ids to set
     */
    public void setRecommendedStationIds(final List<String> recommendedStationIds) {
        if (onAirFeed == null)
            return;
        onAirFeed.setRecommendedStationIds(recommendedStationIds);
    }

    /**
     * Sets the trending station ids
     *
     * @param trendingStationIds the trending station ids to set
     */
    public void setTrendingStationIds(final List<String> trendingStationIds) {
        if (onAirFeed == null)
            return;
        onAirFeed.setTrendingStationIds(trendingStationIds);
    }

    /**
     * Sets the recent station ids
     *
     * @param recentsStationIds the recent station ids to set
     */
    public void setRecentsStationIds(final List<String> recentsStationIds) {
        if (onAirFeed == null)
            return;
        onAirFeed.setRecentsStationIds(recentsStationIds);
    }

    /**
     * Sets the favourite station ids
     *
     * @param favouritesStationIds the favourite station ids to set
     */
    public void setFavouritesStationIds(final List<String> favouritesStationIds) {
        if (onAirFeed == null)
            return;
        onAirFeed.setFavouritesStationIds(favouritesStationIds);
    }

    /**
     * Cleans up the on air manager
     */
    public void cleanUp() {
		// Without a feed this returns early, so the service callback is removed only when a feed
		// exists.
		if (onAirFeed == null)
            return;
        // The observer is detached first, so stopping the feed cannot trigger update during
        // cleanup.
        onAirFeed.deleteObserver(this);
        onAirFeed.stopFeed();
        onAirFeed.cancelUpdateTimer();

        if (currentServiceObserver != null)
            currentServiceObserver.removeOnPropertyChangedCallback(onCurrentServiceChange);
    }

    @Override
    public void update(final Observable o, final Object data) {
        // A feed error arrives as an Exception payload. Existing state is kept and observers are
        // not notified.
        if (data instanceof Exception)
            return;

        if (onAirFeed != null) {
            // Rebuilds from the full item map on every update, replacing the previous service map.
            populateServiceOnAir(onAirFeed.getItems());
            setChanged();
            notifyObservers(getServiceOnAirItemMap());
        }
    }


    private void populateServiceOnAir(Map<String, OnAirItem[]> itemsMap) {
        if (itemsMap == null)
            return;

        final Map<Service, OnAirItem[]> serviceOnAirItemMap = new ConcurrentHashMap<>();

        for (Map.Entry<String, OnAirItem[]> pair : itemsMap.entrySet()) {
            if (pair == null)
                continue;
            final String serviceId = pair.getKey();
            // Ids that do not resolve to a known live service are skipped, and their services are
            // left untouched.
            final Service service = Services.getInstance().getLiveServiceById(serviceId);

            if (service == null)
                continue;

            // The items are read again from the feed's current map by live service id, rather than
            // taken from this entry's value.
            RPOnAirManager onAirManager = RPOnAirManager.getInstance(rpApp);

            ConcurrentHashMap<String, OnAirItem[]> onAirItemsMap = onAirManager.getOnAirItems();
            if (onAirItemsMap != null && onAirItemsMap.size() > 0) {
                if (service.getLiveServiceId() != null) {

                    final OnAirItem onAirItem =
                            OnAirJSONFeed.getOnAirNow(onAirItemsMap.get(service.getLiveServiceId()));
                    final OnAirItem nowPlayingItem =
                            OnAirJSONFeed.getNowPlaying(onAirItemsMap.get(service.getLiveServiceId()));

                    // The shared map is filled here, before it is published and sent to
                    // observers. The now playing updates below run later on the main looper.
                    serviceOnAirItemMap.put(service, pair.getValue());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // add the now playing item to the current service's track list if it isn't there yet
                            if (rpApp.isPlaying() && service == currentServiceObserver.get() && nowPlayingItem != null) {
                                ObservableArrayList<OnAirItem> nowPlayingItems = nowPlayingTracks.get(serviceId);
                                if (nowPlayingItems == null) {
                                    nowPlayingItems = new ObservableArrayList<>();
                                    nowPlayingTracks.put(serviceId, nowPlayingItems);
                                }
                                // Duplicates are judged by name plus artist, not by reference. The
                                // newest distinct track goes to index 0, so the list reads newest
                                // first.
                                boolean alreadyAdded = false;
                                for (OnAirItem item : nowPlayingItems) {
                                    if (Utils.safeStringCompare(item.name, nowPlayingItem.name) &&
                                            Utils.safeStringCompare(item.artist, nowPlayingItem.artist)) {
                                        Log.d("existing now playing item : " + nowPlayingItem.name + " - " + nowPlayingItem.artist);
                                        alreadyAdded = true;
                                    }
                                }
                                if (!alreadyAdded) {
                                    Log.d("add now playing item : " + nowPlayingItem.name + " - " + nowPlayingItem.artist);
                                    nowPlayingItems.add(0, nowPlayingItem);
                                }
                            }

                            final String nowPlayingTitle = getNowPlayingTitle(service, service.getServiceDescription(), onAirItem, nowPlayingItem);
                            final String nowPlayingSubTitle = getNowPlayingSubTitle(service, service.getServiceDescription(), onAirItem, nowPlayingItem);
                            String nowPlayingImageUrl = getNowPlayingImageUrl(service, nowPlayingItem);
                            // The fallback triggers when there is no now playing item, or when
                            // the now playing item has no image.
                            if (nowPlayingItem == null || nowPlayingImageUrl == null)
                                nowPlayingImageUrl = getOnAirImageUrl(service, onAirItem);
                            final String finalNowPlayingTitle = nowPlayingTitle;
                            // The subtitle is blanked when it equals the title, so the same text
                            // is not shown twice. Example: title "News" and subtitle "News" give
                            // subtitle "".
                            final String finalNowPlayingSubTitle = Utils.safeStringCompare(finalNowPlayingTitle, nowPlayingSubTitle) ? "" : nowPlayingSubTitle;
                            final String finalNowPlayingImageUrl = nowPlayingImageUrl;
                            final String nowPlaying = getNowPlayingText(service, service.getServiceDescription(), onAirItem, nowPlayingItem);
                            final Date onAirStartTime = getOnAirStartTime(service, onAirItem);
                            final Date onAirEndTime = getOnAirStopTime(service, onAirItem);
                            // This posts a second time, so the service setters run one handler
                            // turn after this runnable.
                            updateServiceNowPlayingOnMainLooper(
                                    service, nowPlaying, finalNowPlayingTitle, finalNowPlayingSubTitle, finalNowPlayingImageUrl, onAirStartTime, onAirEndTime);
                        }
                    });
                    continue;
                }
            }

            // Reached when the feed map is empty or the service has no live id. All now playing
            // fields are reset to empty strings and the times to null.
            updateServiceNowPlayingOnMainLooper(
                    service, "", "", "", "", null, null);
        }

        setServiceOnAirItemMap(serviceOnAirItemMap);
    }

    private void updateServiceNowPlayingOnMainLooper(
            final Service service, final String nowPlaying, final String nowPlayingTitle,
            final String nowPlayingSubTitle, final String nowPlayingImageUrl,
            final Date onAirStartTime, final Date onAirEndTime) {

        Log.d(service.getServiceName() + " Now Playing :- title : " + nowPlayingTitle + " subtitle : " + nowPlayingSubTitle + " imageUrl : " + nowPlayingImageUrl);

        if (handler == null)
            return;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (service == null)
                    return;
                service.setNowPlayingTitle(nowPlayingTitle);
                service.setNowPlayingSubTitle(nowPlayingSubTitle);
                service.setNowPlaying(nowPlaying);
                service.setNowPlayingImageUrl(nowPlayingImageUrl);
                service.setOnAirStartTime(onAirStartTime);
                service.setOnAirEndTime(onAirEndTime);
            }
        });
    }

    // Synchronized so the reference written after a feed update is visible to readers on other
    // threads, such as the main-looper runnable.
    private synchronized void setServiceOnAirItemMap(Map<Service, OnAirItem[]> serviceOnAirItemMap) {
        this.serviceOnAirItemMap = serviceOnAirItemMap;
    }

    private synchronized Map<Service, OnAirItem[]> getServiceOnAirItemMap() {
        return serviceOnAirItemMap;
    }

    public ObservableArrayList<Services.Service> getNowPlayingService() {
        return nowPlaying;
    }

}
