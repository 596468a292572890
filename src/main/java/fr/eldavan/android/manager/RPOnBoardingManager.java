/*
 * Holds onboarding state for stations, shows, station categories and locations, fed by four feeds
 * that init creates and getFeeds exposes. Feed results arrive in update and are routed by feed
 * type to handlers that publish to LiveData or fields, mostly on the main thread. At init the
 * selected category ids are restored from Settings, and every change to them is written back as
 * JSON. Location search runs an AsyncTask over a copy of the suggestions and reports to registered
 * listeners, first the exact match and then the prefix matches. setOnBoardingComplete starts the
 * featured and show-category feeds and records completion in Settings.
 */
package fr.eldavan.android.manager;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvolia.framework.controller.activity.AimFragmentActivity;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.utils.AIMFragmentTransaction;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import fr.eldavan.android.model.FeaturedCategoriesFeed;
import fr.eldavan.android.model.FeaturedServicesFeed;
import fr.eldavan.android.model.OnBoardingFavouriteShowsFeed;
import fr.eldavan.android.model.OnBoardingFavouriteShowsResponse;
import fr.eldavan.android.model.OnBoardingFavouritesFeed;
import fr.eldavan.android.model.OnBoardingFavouritesResponse;
import fr.eldavan.android.model.OnBoardingLocationFeed;
import fr.eldavan.android.model.OnBoardingLocationResponse;
import fr.eldavan.android.model.OnBoardingLocationResponse.LocationSuggestion;
import fr.eldavan.android.model.OnBoardingStationCategoriesFeed;
import fr.eldavan.android.model.SeriesItem;
import fr.eldavan.android.model.ShowCategoriesFeed;
import fr.eldavan.android.model.StationCategory;
import fr.eldavan.android.view.fragment.RPCategoriesOnBoardingFragment;
import fr.eldavan.android.view.fragment.RPLocationOnBoardingFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.onboarding.OnBoardingManagerType;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class RPOnBoardingManager implements OnBoardingManagerType {

    private OnBoardingFavouritesFeed favouritesFeed;
    private OnBoardingFavouriteShowsFeed favouriteShowsFeed;
    private OnBoardingStationCategoriesFeed stationCategoriesFeed;
    private OnBoardingLocationFeed locationsFeed;

    private List<RPFeedUtils.RPFeedType> feeds = new ArrayList<>();

    /**
     * Every category from the feed, including those not flagged for onboarding.
     */
    public MutableLiveData<List<StationCategory>> stationCategories = new MutableLiveData<>();
    /**
     * Only the categories whose onboarding flag is set.
     */
    public MutableLiveData<List<StationCategory>> stationCategoriesOnBoarding = new MutableLiveData<>();
    public MutableLiveData<List<Services.Service>> favouriteStations = new MutableLiveData<>();//Radios favorites
    public MutableLiveData<List<Services.Service>> favouriteShows = new MutableLiveData<>();
    /**
     * Replaced as a whole by updateLocations rather than changed in place.
     */
    public List<LocationSuggestion> locationSuggestions = new ArrayList<>();

    /**
     * Kept so mapFavouriteStations can resolve the ids again later against the live services.
     */
    private List<String> favouriteStationIds;

    //Categories
    private ObservableArrayList<String> categoryNames = new ObservableArrayList<>();//NAmes of categories
    /**
     * addRemoveSelectedStationCategory holds this to three ids; setSelectedCategories applies no
     * such cap.
     */
    private ObservableArrayList<String> selectedCategoryIds = new ObservableArrayList<>();
    /**
     * Keyed by the same display name added to categoryNames, which is the category name or else
     * its id.
     */
    private HashMap<String, StationCategory> categoryNameMap = new HashMap<>();

    /**
     * addFilterLocationsTaskListener rejects duplicates, as judged by equals.
     */
    private ArrayList<FilterLocationsTaskListener> filterLocationsTaskListeners = new ArrayList<>();

    private static RPOnBoardingManager instance;

    public static RPOnBoardingManager getInstance() {
        if (instance == null) {
            instance = new RPOnBoardingManager();
        }
        return instance;
    }

    @Override
    public void init() {
        RPMainApplication app = RPMainApplication.getInstance();
        favouritesFeed = OnBoardingFavouritesFeed.newInstance(app);
        favouriteShowsFeed = OnBoardingFavouriteShowsFeed.newInstance(app);
        stationCategoriesFeed = OnBoardingStationCategoriesFeed.newInstance(app);
        locationsFeed = OnBoardingLocationFeed.newInstance(app);

        feeds.add(favouritesFeed);
        feeds.add(favouriteShowsFeed);
        feeds.add(stationCategoriesFeed);
        feeds.add(locationsFeed);
        // Runs after the feeds are registered and replaces selectedCategoryIds with the stored
        // selection when one exists.
        restoreSelectedCategoryIds();
    }


    /**
     * Null when the application or its config is not yet available.
     */
    public String getCosmosAPIUrl() {
        String cosmosAPIUrl = null;
        RPMainApplication mainApp = RPMainApplication.getInstance();
        if (mainApp != null && mainApp.config != null) {
            cosmosAPIUrl = mainApp.config.getValue("urls", "cosmosApiUrl");
        }
        return cosmosAPIUrl;
    }

    public ObservableArrayList<String> getCategoryNames() {
        return categoryNames;
    }

    public ObservableArrayList<String> getSelectedCategoryIds() {
        return selectedCategoryIds;
    }

    //Recuperer les categories stockes dans Settings
    private void restoreSelectedCategoryIds() {
        // With no stored key the initial empty list stays in place. A parse error, including
        // addAll throwing NullPointerException on a null result, leaves the fresh list empty.
        Settings settings = RPMainApplication.getInstance().settings;
        if(settings != null && settings.contains("selected_station_categories")) {
            selectedCategoryIds = new ObservableArrayList<>();
            Gson gson = new Gson();
            try {
                Type ttype = new TypeToken<ArrayList<String>>(){}.getType();
                List<String> tmp = gson.fromJson(settings.getString("selected_station_categories"), ttype);
                selectedCategoryIds.addAll(tmp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void getFilteredLocations(String locationQuery) {
        // A copy is passed so the background task keeps a stable list even if updateLocations
        // replaces the field while it runs.
        new FilterLocationsTask(new ArrayList<>(locationSuggestions)).execute(locationQuery);
    }

    public ObservableArrayList<Services.Service> getServicesForCategoryWithName(String categoryName) {
        StationCategory stationCategory = categoryNameMap.get(categoryName);
        // An unknown name gives an empty list rather than null, so callers can bind it directly.
        if(stationCategory == null) return new ObservableArrayList<>();

        return getServicesForCategory(stationCategory);
    }

    private ObservableArrayList<Services.Service> getServicesForCategory(StationCategory stationCategory) {
        ObservableArrayList<Services.Service> tmp = new ObservableArrayList<>();
        List<String> serviceIds = stationCategory.services;
        // Ids are resolved against the live services. Unresolved ids are dropped and repeated
        // services are added once, keeping first-seen order.
        for(int i = 0; i < serviceIds.size(); i++) {
            Services.Service service = Services.getInstance().getLiveServiceById(serviceIds.get(i));
            if(service != null && !tmp.contains(service)) {
                tmp.add(service);
            }
        }
        return tmp;
    }

    public void addFilterLocationsTaskListener(FilterLocationsTaskListener listener) {
        if(!filterLocationsTaskListeners.contains(listener)) {
            filterLocationsTaskListeners.add(listener);
        }
    }

    public void removeFilterLocationsTaskListener(FilterLocationsTaskListener listener) {
        filterLocationsTaskListeners.remove(listener);
    }

    /**
     * Called with the exact match, which may be null; null listener entries are skipped.
     */
    protected void notifyFilterLocationsTaskListeners(LocationSuggestion locationSuggestion) {
        for (FilterLocationsTaskListener listener : filterLocationsTaskListeners) {
            if(listener != null) {
                listener.onExactMatchFound(locationSuggestion);
            }
        }
    }

    /**
     * Called with the prefix matches after the exact-match call has gone out.
     */
    protected void notifyFilterLocationsTaskListeners(List<LocationSuggestion> locationSuggestions) {
        for (FilterLocationsTaskListener listener : filterLocationsTaskListeners) {
            if(listener != null) {
                listener.onComplete(locationSuggestions);
            }
        }
    }

    @Override
    public List<RPFeedUtils.RPFeedType> getFeeds() {
        return feeds;
    }

    @Override
    public void launchCategoryPreferences(AimFragmentActivity aimFragmentActivity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("coming_from_settings_page", true);
        // Opened on the back stack with fade animations for both enter and pop, flagged as coming
        // from the settings page.
        new AIMFragmentTransaction.Builder(RPCategoriesOnBoardingFragment.class, aimFragmentActivity).setAnim(new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out}).setAddToBackStack(true).setArgs(bundle).build().execute();
    }

    @Override
    public void launchLocationPreferences(AimFragmentActivity aimFragmentActivity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("coming_from_settings_page", true);
        new AIMFragmentTransaction.Builder(RPLocationOnBoardingFragment.class, aimFragmentActivity).setAnim(new int[]{R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out}).setAddToBackStack(true).setArgs(bundle).build().execute();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Exceptions are checked first; otherwise the payload is cast by feed type, and the
        // category list cast is unchecked.
        if (data instanceof Exception) {
            // TODO - Look to use custom exception here?
            Log.e("Error loading on boarding feed " + observable.getClass().getSimpleName(), (Throwable) data);
        } else if (observable instanceof OnBoardingFavouritesFeed) {
            updateFavouriteStations((OnBoardingFavouritesResponse) data);
        } else if (observable instanceof OnBoardingFavouriteShowsFeed) {
            updateFavouriteShows((OnBoardingFavouriteShowsResponse) data);
        } else if (observable instanceof OnBoardingStationCategoriesFeed) {
            updateStationCategories((List<StationCategory>) data);
        } else if (observable instanceof OnBoardingLocationFeed) {
            updateLocations((OnBoardingLocationResponse) data);
        }
    }

    /**
     * A null response empties the suggestions, so later searches find nothing.
     */
    private void updateLocations(OnBoardingLocationResponse data) {
        if(data != null) {
            locationSuggestions = data.locations;
        } else {
            locationSuggestions = new ArrayList<>();
        }
    }

    private void updateStationCategories(final List<StationCategory> stationCategoriesResponse) {
        // Picks out the categories flagged for onboarding, skipping null entries.
        final List<StationCategory> onboardingStationCategories = new ArrayList<>();
        for (int i = 0; i < stationCategoriesResponse.size(); i++) {
            StationCategory stationCategory = stationCategoriesResponse.get(i);
            if(stationCategory != null && stationCategory.onboarding) {
                onboardingStationCategories.add(stationCategory);
            }
        }

        // When no category is flagged for onboarding, the earlier published values and names stay
        // in place.
        if(Utils.isEmpty(stationCategoriesResponse) || Utils.isEmpty(onboardingStationCategories)) {
            return;
        }

        // Call the update on the main thread to allow binding etc to work
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                categoryNames.clear();
                categoryNameMap.clear();
                // All categories feed the name list and map below, not only the onboarding subset.
                stationCategories.postValue(stationCategoriesResponse);
                stationCategoriesOnBoarding.postValue(onboardingStationCategories);
                for (StationCategory stationCategory : stationCategoriesResponse) {
                    if(stationCategory == null) continue;
                    String name;

                    // Falls back to the id when there is no name. Two categories with the same
                    // name both appear in categoryNames, but the map keeps the later one.
                    if(stationCategory.name != null) {
                        name = stationCategory.name;
                    } else {
                        name = stationCategory.id;
                    }

                    categoryNames.add(name);
                    categoryNameMap.put(name, stationCategory);
                }
            }
        });
    }

    private void updateFavouriteShows(final OnBoardingFavouriteShowsResponse response) {
        // A null response leaves the previously published shows untouched.
        if (response == null) return; // TODO - call update anyway?

        // Call the update on the main thread to allow binding etc to work
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty or null item list publishes an empty list, so observers are cleared
                // rather than left with old shows. Both branches publish with setValue, so the
                // answers land in the order they came.
                if (Utils.isEmpty(response.item)) {
                    favouriteShows.setValue(new ArrayList<>());
                } else {
                    List<Services.Service> seriesList = new ArrayList<>();
                    for (int i = 0; i < response.item.size(); i++) {
                        SeriesItem series = response.item.get(i);
                        if(series != null) {
                            Services.Service service = series.toService();
                            seriesList.add(service);

                            // Cache the series
                            SeriesOnDemandFeed.addSeries(SeriesOnDemandFeed.serviceToSeries(service));
                        }
                    }
                    favouriteShows.setValue(seriesList);
                }
            }
        });
    }

    private void updateFavouriteStations(OnBoardingFavouritesResponse favouritesResponse) {
        // A null response keeps the previous ids and publishes nothing.
        if(favouritesResponse == null) return; // TODO - call update anyway?

        this.favouriteStationIds = favouritesResponse.services;

        mapFavouriteStations();
    }

    /**
     * Public so the favourites can be mapped again once live services change. The ids are read
     * when the posted runnable runs, not when it is posted.
     */
    @Override
    public void mapFavouriteStations() {
        // Call the update on the main thread to allow binding etc to work
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Utils.isEmpty(favouriteStationIds)) {
                    favouriteStations.setValue(new ArrayList<>());
                } else {
                    // Keeps the order of the ids and drops any id with no live service.
                    List<Services.Service> services = new ArrayList<>();
                    for (int i = 0; i < favouriteStationIds.size(); i++) {
                        Services.Service serviceById = Services.getInstance().getLiveServiceById(favouriteStationIds.get(i));
                        if (serviceById != null) {
                            services.add(serviceById);
                        }
                    }
                    favouriteStations.setValue(services);
                }
            }
        });
    }

    /**
     * Starts the featured category and service feeds and, as the location is chosen by now, the
     * show categories feed, all observed by the startup manager. It then
     * records in Settings that onboarding is complete, saved asynchronously.
     */
    public void setOnBoardingComplete() {
        RPMainApplication mainApp = RPMainApplication.getInstance();
        FeaturedCategoriesFeed featuredCategoriesFeed = FeaturedCategoriesFeed.newInstance(mainApp);
        // Each feed gets the startup manager as observer before startFeed, so the manager is
        // already registered when results come back.
        featuredCategoriesFeed.addObserver(RPStartupManager.getInstance(mainApp));
        FeaturedServicesFeed featuredServicesFeed = FeaturedServicesFeed.newInstance(mainApp);
        featuredServicesFeed.addObserver(RPStartupManager.getInstance(mainApp));
        featuredCategoriesFeed.startFeed();
        featuredServicesFeed.startFeed();
        // The show categories again, for the location chosen in onboarding
        ShowCategoriesFeed showCategoriesFeed = ShowCategoriesFeed.newInstance(mainApp);
        showCategoriesFeed.addObserver(RPStartupManager.getInstance(mainApp));
        showCategoriesFeed.startFeed();

        // The feeds are started even when Settings is missing; only the completion flag depends on
        // it.
        if(mainApp != null && mainApp.settings != null) {
            mainApp.settings.set("on_boarding_complete", true);
            mainApp.settings.saveAsync();
        }
    }

    /**
     * Stops only the favourites and station-category feeds. The selection is cleared in memory but
     * not persisted, so the stored ids come back on the next restore.
     */
    public void cleanUp() {
        if(favouritesFeed != null) {
            favouritesFeed.stopFeed();
            favouritesFeed = null;
        }

        if(stationCategoriesFeed != null) {
            stationCategoriesFeed.stopFeed();
            stationCategoriesFeed = null;
        }

        if(selectedCategoryIds != null) {
            selectedCategoryIds.clear();
        }
    }

    /**
     * Ignored until the categories have loaded or when given null. Null ids are skipped, and the
     * result is persisted without the three-item cap.
     */
    public void setSelectedCategories(List<String> categoryIds) {
        // Sanity check
        if(Utils.isEmpty(stationCategories.getValue()) || categoryIds == null) {
            return;
        }

        if(selectedCategoryIds != null) {
            selectedCategoryIds.clear();

            for (String categoryId : categoryIds) {
                if(categoryId != null) {
                    selectedCategoryIds.add(categoryId);
                }
            }

            persistSelectedCategoryIds();
        }
    }

    /**
     * Toggles one category. For example, with [a, b, c] selected, adding d only shows the limit
     * toast, while toggling b leaves [a, c]. The selection is persisted in every case except the
     * early return.
     */
    public void addRemoveSelectedStationCategory(StationCategory stationCategory) {
        // Sanity check
        if(stationCategory == null || Utils.isEmpty(stationCategory.id)) {
            return;
        }

        if(!selectedCategoryIds.contains(stationCategory.id)) {
            if (selectedCategoryIds.size() < 3) {
                selectedCategoryIds.add(stationCategory.id);
            } else {
                Toast.makeText(RPMainApplication.getInstance(), R.string.ob_max_categories_selected, Toast.LENGTH_SHORT).show();
            }
        } else {
            selectedCategoryIds.remove(stationCategory.id);
        }

        persistSelectedCategoryIds();
    }

    private void persistSelectedCategoryIds() {
        Settings settings = RPMainApplication.getInstance().settings;
        if(settings == null) return;

        Gson gson = new Gson();
        // Stored as a JSON array string under the same key restoreSelectedCategoryIds reads.
        settings.set("selected_station_categories", gson.toJson(selectedCategoryIds));

        settings.saveAsync();
    }

    /**
     * Yields a pair: first the exact match or null, second every suggestion whose name starts with
     * the query.
     */
    private static class FilterLocationsTask extends AsyncTask<String, Integer, Pair<LocationSuggestion, List<LocationSuggestion>>> {

        private List<LocationSuggestion> locationSuggestions;

        public FilterLocationsTask(List<LocationSuggestion> locationSuggestions) {
            this.locationSuggestions = locationSuggestions;
        }

        /*
         * Do the work on a background thread
         */
        @Override
        protected Pair<LocationSuggestion, List<LocationSuggestion>> doInBackground(String... params) {
            // Sanity check
            if(Utils.isEmpty(locationSuggestions)) {
                return new Pair<>(null, new ArrayList<>());
            }

            if(Utils.isEmpty(params)) {
                return new Pair<>(null, new ArrayList<>());
            }

            String filter = params[0];

            // Queries shorter than three characters give no results. For example, "Lo" returns
            // nothing, while "Lon" matches "London" by prefix.
            if(Utils.isEmpty(filter) || filter.length() < 3) {
                return new Pair<>(null, new ArrayList<>());
            }

            LocationSuggestion exactMatch = null;

            String filterLower = filter.toLowerCase();

            List<LocationSuggestion> startWithMatches = new ArrayList<>();

            // Suggestions without a name are skipped.
            for(LocationSuggestion locationSuggestion : locationSuggestions) {
                if(Utils.isEmpty(locationSuggestion.name)) {
                    continue;
                }

                // Check for prefix match
                if(locationSuggestion.name.toLowerCase().startsWith(filterLower)) {
                    startWithMatches.add(locationSuggestion);
                }

                // Check for exact match
                if(locationSuggestion.name.toLowerCase().equals(filterLower)) {
                    // With several exact matches, the last one in list order wins.
                    exactMatch = locationSuggestion;
                }
            }

            return new Pair<>(exactMatch, startWithMatches);
        }

        /*
         * Post the result to the main thread for registered listeners to handle
         */
        @Override
        protected void onPostExecute(Pair<LocationSuggestion, List<LocationSuggestion>> result) {
            // Runs on the main thread, so listeners are called there: the exact match first, then
            // the list.
            locationSuggestions = null; //allow this instance of locationSuggestions list to be gc'd

            RPOnBoardingManager.getInstance().notifyFilterLocationsTaskListeners(result.first);
            RPOnBoardingManager.getInstance().notifyFilterLocationsTaskListeners(result.second);
        }
    }

    /**
     * Expose the task listener API so that listeners can be notified on the main thread.
     */
    public interface FilterLocationsTaskListener {
        void onExactMatchFound(LocationSuggestion locationSuggestion);
        void onComplete(List<LocationSuggestion> locationSuggestions);
    }
}
