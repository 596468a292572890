/*
 * Turns the on-demand brands feed into brand groups that the UI binds to, and hands the feed to
 * its caller through getFeeds once init has built it. Each feed result reaches update, which logs
 * exceptions and passes responses on to updateODBrandServices. That method rebuilds the brand list
 * and a brand-name-to-series map on the main thread and caches every series as it goes. It then
 * signals the startup manager with the feed that produced the data. getFeeds returns null until
 * init has run.
 */
package fr.eldavan.android.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import fr.eldavan.android.model.ODBrandsFeed;
import fr.eldavan.android.model.ODBrandsFeedResponse;
import fr.eldavan.android.model.SeriesItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.odbrands.ODBrandsManagerType;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class RPODBrandsManager implements ODBrandsManagerType {

    private ODBrandsFeed odBrandsFeed;

    /**
     * Bound by the UI, so it is refilled in place with clear/addAll and never reassigned;
     * observers keep watching the same instance.
     */
    ObservableArrayList<Services.Service> brands = new ObservableArrayList<>();
    /**
     * Keyed by brand name, so a later brand with the same name replaces the earlier entry's series
     * list.
     */
    HashMap<String, ObservableArrayList<Services.Service>> odBrandServicesMap = new HashMap<>();

    private ArrayList<RPFeedUtils.RPFeedType> feeds;

    private static RPODBrandsManager instance;

    /**
     * Created on the first call and reused after that; init must still be called on it before its
     * feed exists.
     */
    public static RPODBrandsManager getInstance() {
        if (instance == null) {
            instance = new RPODBrandsManager();
        }
        return instance;
    }

    @Override
    public void init() {
        odBrandsFeed = ODBrandsFeed.newInstance(RPMainApplication.getInstance());
        // A fresh list on each init, holding only the current brands feed.
        feeds = new ArrayList<>();
        feeds.add(odBrandsFeed);
    }

    public ObservableArrayList<Services.Service> getBrands() {
        Log.d("Brands :- " +  brands.size());
        return brands;
    }

    @Override
    public List<RPFeedUtils.RPFeedType> getFeeds() {
        return feeds;
    }

    @Override
    public void update(Observable observable, Object data) {
        // The exception test comes first, so an error payload is logged and never cast to a
        // response.
        if (data instanceof Exception) {
            // TODO - Look to use custom exception here?
            Log.e("Error loading featured services feed " + observable.getClass().getSimpleName(), (Throwable) data);
        } else if (observable instanceof ODBrandsFeed) {
                updateODBrandServices((ODBrandsFeedResponse) data, observable);
        }
    }

    private void updateODBrandServices(final ODBrandsFeedResponse odBrandsFeedResponse, final Observable observable) {
        if (odBrandsFeedResponse == null) return; // TODO - call update anyway?

        // Call the update on the main thread to allow binding etc to work
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Cleared first, so an empty response leaves the map empty as well as the brand
                // list.
                odBrandServicesMap.clear();

                final ObservableArrayList<Services.Service> brands = new ObservableArrayList<>();

                final List<ODBrandsFeedResponse.Brand> listItems;

                // An empty item list publishes an empty brand list and returns before the startup
                // manager is notified.
                if (Utils.isEmpty(odBrandsFeedResponse.item)) {
                    RPODBrandsManager.this.brands.clear();
                    RPODBrandsManager.this.brands.addAll(brands);
                    return;
                } else {
                    listItems = odBrandsFeedResponse.item;
                }

                for (int i = 0; i < listItems.size(); i++) {
                    ODBrandsFeedResponse.Brand brand = listItems.get(i);
                    ObservableArrayList<Services.Service> brandItems = new ObservableArrayList<>();
                    // The numeric rpId becomes a string key by concatenation; the image URL stays
                    // null when no live service has that id.
                    Services.Service liveService = Services.getInstance().getLiveServiceById(brand.rpId + "");
                    String imageUrl = null;
                    if (liveService != null) {
                        imageUrl = liveService.getImageUrl();
                    }
                    // brandItems is filled by the inner loop below, after the group has been
                    // created.
                    Services.GroupService odServices = Services.getInstance().newGroupServiceInstance(brand.rpId + "", brand.brandName, imageUrl, brandItems);
                    odServices.setServiceType(Services.ServiceType.OD);
                    brands.add(odServices);
                    for (int i1 = 0; i1 < brand.series.size(); i1++) {
                        SeriesItem item = brand.series.get(i1);
                        // Null series entries are skipped, so a brand can end up with fewer
                        // services than its series list.
                        if (item != null) {
                            Services.Service service = item.toService();
                            brandItems.add(service);

                            // Cache the series
                            SeriesOnDemandFeed.addSeries(SeriesOnDemandFeed.serviceToSeries(service));
                        }
                    }
                    odBrandServicesMap.put(brand.brandName, brandItems);
                }

                // Swapped in only after the whole list is built, so observers see one refill
                // rather than each brand added one by one.
                RPODBrandsManager.this.brands.clear();
                RPODBrandsManager.this.brands.addAll(brands);

                // java.util.Observable only delivers notifyObservers after setChanged, so these
                // two calls must stay in this order.
                RPStartupManager.getInstance(RPMainApplication.getInstance()).setChanged();
                RPStartupManager.getInstance(RPMainApplication.getInstance()).notifyObservers(observable);
            }
        });
    }

    /**
     * Returns null for an unknown brand name or before the first successful update.
     */
    public ObservableArrayList<Services.Service> getServicesForGroup(String brandName) {
        return odBrandServicesMap.get(brandName);
    }
}
