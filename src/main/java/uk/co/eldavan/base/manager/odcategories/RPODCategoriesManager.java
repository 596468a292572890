/*
 * Keeps one observable episode list and one A-Z letter list per on-demand category name, and fills
 * them from a LatestOnDemandJSONFeed started on request. startCategoryOnDemandFeed records each
 * feed against its category. update, called by the feed, removes that record, builds the new
 * contents and posts them to the main looper. There the shared lists are refilled in place, so
 * views already bound to them see the change. cleanUp stops and forgets every feed that has not
 * yet answered.
 */
package uk.co.eldavan.base.manager.odcategories;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeSet;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.LatestOnDemandJSONFeed;
import uk.co.eldavan.base.model.Services;

/**
 * The episodes of each on-demand category, fetched from the category's address in the categories
 * feed (same shape as LatestOnDemandJSONFeed), with the A-Z index of their names.
 */
public class RPODCategoriesManager implements Observer {

    private static RPODCategoriesManager instance;

    private final RPMainApplication rpApp;
    /**
     * List changes notify data-binding observers, so they are applied on the main thread through
     * this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, ObservableArrayList<Services.Service>> servicesByCategory = new HashMap<>();
    private final HashMap<String, ObservableArrayList<String>> azByCategory = new HashMap<>();
    /**
     * Maps each pending feed to its category so a reply can be matched back. An entry lives only
     * until that feed's first reply or cleanUp.
     */
    private final HashMap<LatestOnDemandJSONFeed, String> feeds = new HashMap<>();

    private RPODCategoriesManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPODCategoriesManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPODCategoriesManager(rpApp);
        }
        return instance;
    }

    /**
     * The episodes of the named category; the same list every time, filled when its feed answers.
     */
    public synchronized ObservableArrayList<Services.Service> getServicesForCategory(String category) {
        // The list is created on first request and kept, so a caller asking before the feed
        // answers holds the same instance that update fills later.
        ObservableArrayList<Services.Service> services = servicesByCategory.get(category);
        if (services == null) {
            services = new ObservableArrayList<>();
            servicesByCategory.put(category, services);
        }
        return services;
    }

    /**
     * The first letters of the category's episode names, upper case and sorted.
     */
    public synchronized ObservableArrayList<String> getAZListForCategory(String category) {
        ObservableArrayList<String> letters = azByCategory.get(category);
        if (letters == null) {
            letters = new ObservableArrayList<>();
            azByCategory.put(category, letters);
        }
        return letters;
    }

    /**
     * Fetches the episodes of the named category; nothing happens for an unknown category.
     */
    public void startCategoryOnDemandFeed(String category) {
        if (rpApp == null) return;
        String href = rpApp.getCategoryHref(rpApp.getCategoryIdx(category));
        // An unknown category yields no href, so no feed is started.
        if (href == null) return;
        LatestOnDemandJSONFeed feed = LatestOnDemandJSONFeed.newInstance(rpApp);
        feed.setUrl(href);
        // The entry is recorded before startFeed, so the feed's reply can always find its
        // category.
        synchronized (feeds) {
            feeds.put(feed, category);
        }
        feed.addObserver(this);
        feed.startFeed();
    }

    @Override
    public void update(Observable observable, Object arg) {
        final String category;
        synchronized (feeds) {
            // Null here means the feed was already handled or cleared by cleanUp, and such a late
            // call is dropped.
            category = feeds.remove(observable);
        }
        observable.deleteObserver(this);
        // A failed feed passes an Exception, and the category keeps whatever it showed before.
        if (category == null || arg instanceof Exception) return;
        final ObservableArrayList<Services.Service> found = Services.getODServicesForBearers(((LatestOnDemandJSONFeed) observable).getItems());
        final TreeSet<String> letters = new TreeSet<>();
        for (Services.Service service : found) {
            service.setFavourite(rpApp.isFavourite(service));
            String name = service.getServiceName();
            // Locale.ENGLISH keeps case mapping independent of the device language. The TreeSet
            // drops duplicates and sorts, so "news", "Nation" and "arts" give A, N.
            if (name != null && !name.isEmpty()) letters.add(name.substring(0, 1).toUpperCase(Locale.ENGLISH));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ObservableArrayList<Services.Service> services = getServicesForCategory(category);
                // Clearing and refilling the existing list, rather than replacing it, keeps
                // observers attached.
                services.clear();
                services.addAll(found);
                ObservableArrayList<String> az = getAZListForCategory(category);
                az.clear();
                az.addAll(letters);
            }
        });
    }

    public void cleanUp() {
        synchronized (feeds) {
            // Removing the observer before stopping means a stopped feed cannot reach update.
            // Runnables already posted still run.
            for (LatestOnDemandJSONFeed feed : feeds.keySet()) {
                feed.deleteObserver(this);
                feed.stopFeed();
            }
            feeds.clear();
        }
    }
}
