/*
 * Turns a single show-categories feed into the data the app shows: one location category with its
 * services, and an ordered map from each genre category to its services. init must run before
 * getFeeds returns the feed. update hands each parse result to updateShowCategories and then stops
 * observing that feed. All state changes happen in a task posted to the main thread, after which
 * the startup manager is notified with the feed. Section titles in RPFRSectionManager are set as
 * categories are found, using each genre's position in the map as its section index.
 */
package fr.eldavan.android.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import fr.eldavan.android.model.SeriesItem;
import fr.eldavan.android.model.ShowCategoriesFeed;
import fr.eldavan.android.model.ShowCategoriesResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.showcategories.ShowCategoriesManagerType;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.ShowCategoriesFeedType;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class RPShowCategoriesManager implements ShowCategoriesManagerType {
    // region Singleton
    private static RPShowCategoriesManager instance;

    public ShowCategoriesFeed getShowCategoriesFeed() {
        return showCategoriesFeed;
    }

    public List<ShowCategoriesResponse.Category> getGenreCategories() {
        return genreCategories;
    }

    public ShowCategoriesResponse.Category getLocationCategory() {
        return locationCategory;
    }

    public ObservableArrayList<Services.Service> getLocationCategoryServices() {
        return locationCategoryServices;
    }

    public static RPShowCategoriesManager getInstance() {
        if (instance == null) {
            instance = new RPShowCategoriesManager();
        }
        return instance;
    }
    // endregion

    // region Fields
    public LinkedHashMap<ShowCategoriesResponse.Category, ArrayList<Services.Service>> featuredCategoryServicesMap = new LinkedHashMap<>();
    private ShowCategoriesFeed showCategoriesFeed;
    private ArrayList<RPFeedUtils.RPFeedType> feeds;
    /**
     * Filled by name on each update and never cleared, so names from earlier responses still
     * resolve; a duplicate name keeps the last category seen.
     */
    private HashMap<String, ShowCategoriesResponse.Category> categoryNameMap = new HashMap<>();
    private List<ShowCategoriesResponse.Category> genreCategories;
    private ShowCategoriesResponse.Category locationCategory;
    /**
     * Replaced by a new list whenever a response has categories; an empty response leaves it as it
     * was.
     */
    private ObservableArrayList<Services.Service> locationCategoryServices = new ObservableArrayList<>();

    // endregion

    // region Init
    @Override
    public void init() {
        showCategoriesFeed = ShowCategoriesFeed.newInstance(RPMainApplication.getInstance());
        feeds = new ArrayList<>();
        feeds.add(showCategoriesFeed);
    }
    // endregion

    // region Feeds
    @Override
    public List<RPFeedUtils.RPFeedType> getFeeds() {
        return feeds;
    }

    // endregion

    // region Update
    @Override
    public void update(Observable o, Object arg) {
        // An exception is only logged, and the manager stays registered on the feed.
        if (arg instanceof Exception) {
            Log.e("Error loading featured services feed " + o.getClass().getSimpleName(), (Throwable) arg);
        } else if (o instanceof ShowCategoriesFeedType) {
            updateShowCategories((ShowCategoriesResponse) arg, o);
            // Any other notification from the feed, a null response included, unregisters the
            // manager, so later results from this same feed object are not processed.
            o.deleteObserver(this);
        }
    }
    // endregion

    // region Categories
    private void updateShowCategories(final ShowCategoriesResponse showCategories, final Observable o) {
        if (showCategories == null)
            return;
        // Update content
        new Handler(Looper.getMainLooper()).post(() -> {

            LinkedHashMap<ShowCategoriesResponse.Category, ArrayList<Services.Service>> mapCatServices =
                    new LinkedHashMap<>();

            // With no categories the map is emptied and the location category cleared, but
            // genreCategories and locationCategoryServices keep their previous values.
            if (Utils.isEmpty(showCategories.categories)) {
                featuredCategoryServicesMap = mapCatServices;
                locationCategory = null;
            } else {
                //getLocationCategory
                locationCategory = getLocationCategory(showCategories.categories);
                // The location section title is only updated when a category of type local exists.
                if (locationCategory != null) {
                    ((RPFRSectionManager) RPFRSectionManager.getInstance(RPMainApplication.getInstance())).updateTitleForShowLocationCategorySection(locationCategory.name);
                }
                //getServicesForLocationCategory
                locationCategoryServices = getServicesForCategory(locationCategory);
                //getShowCategories
                genreCategories = getGenreCategories(showCategories.categories);
                if (!Utils.isEmpty(genreCategories)) {

                    for (int x = 0; x < genreCategories.size(); x++) {
                        ShowCategoriesResponse.Category category = genreCategories.get(x);
                        if (category != null) {
                            ((RPFRSectionManager) RPFRSectionManager.getInstance(RPMainApplication.getInstance())).updateTitleForShowCategorySection(mapCatServices.size(), category.name);
                            categoryNameMap.put(category.name, category);
                            mapCatServices.put(category, getServicesForCategory(category));
                        }
                    }
                }
                featuredCategoryServicesMap = mapCatServices;
            }

            // Notify
            RPStartupManager.getInstance(RPMainApplication.getInstance()).setChanged();
            RPStartupManager.getInstance(RPMainApplication.getInstance()).notifyObservers(o);
        });
    }

    private List<ShowCategoriesResponse.Category> getGenreCategories(ArrayList<ShowCategoriesResponse.Category> categories) {
        // Keeps only categories whose type equals genre, in response order, and drops null
        // entries.
        if (Utils.isEmpty(categories))
            return new ArrayList<>();

        ArrayList<ShowCategoriesResponse.Category> list = new ArrayList<>();
        for (int x = 0; x < categories.size(); x++) {
            ShowCategoriesResponse.Category cat = categories.get(x);
            if (cat != null) {
                if (Utils.safeStringCompare(cat.type, "genre")) {
                    list.add(cat);
                }
            }
        }
        return list;
    }

    private ShowCategoriesResponse.Category getLocationCategory(ArrayList<ShowCategoriesResponse.Category> categories) {
        if (Utils.isEmpty(categories))
            return null;
        // Returns the first category of type local; any later ones are ignored.
        for (int x = 0; x < categories.size(); x++) {
            ShowCategoriesResponse.Category cat = categories.get(x);
            if (cat != null) {
                if (Utils.safeStringCompare(cat.type, "local")) {
                    return cat;
                }
            }
        }
        return null;
    }


    public ObservableArrayList<Services.Service> getServicesForCategoryWithName(String categoryName) {

        // Rebuilds the services from the stored category on each call, so each call also registers
        // its series again; an unknown name gives a new empty list.
        ShowCategoriesResponse.Category category = categoryNameMap.get(categoryName);
        if (category == null) {
            return new ObservableArrayList<>();
        }
        return getServicesForCategory(category);
    }

    private ObservableArrayList<Services.Service> getServicesForCategory(ShowCategoriesResponse.Category category) {

        // A null category, or one without series, gives a new empty list and never null.
        if (category == null || Utils.isEmpty(category.series)) {

            return new ObservableArrayList<>();
        }
        ObservableArrayList<Services.Service> list = new ObservableArrayList<>();
        for (int x = 0; x < category.series.size(); x++) {
            SeriesItem seriesItem = category.series.get(x);
            if (seriesItem != null) {
                Services.Service service = seriesItem.toService();
                list.add(service);
                // Building the list also registers each series with SeriesOnDemandFeed.
                SeriesOnDemandFeed.addSeries(SeriesOnDemandFeed.serviceToSeries(service));
            }
        }
        return list;
    }

    public ObservableArrayList<Services.Service> getCategoryServicesAtIdx(int idx) {
        // Returns null when idx is past the last category: with three genres, idx 3 gives null.
        if (featuredCategoryServicesMap == null || idx >= featuredCategoryServicesMap.size()) {
            return null;
        }

        // The values are copied into a list so they can be reached by position in insertion order.
        // The services are then copied into a new observable list, so changes to the returned list
        // do not touch the map.
        ArrayList<Services.Service> categoryServices = (ArrayList<Services.Service>) new ArrayList<>(featuredCategoryServicesMap.values()).get(idx);
        ObservableArrayList<Services.Service> observableList = new ObservableArrayList<>();
        observableList.addAll(categoryServices);

        return observableList;
    }
    // endregion
}
