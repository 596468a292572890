/*
 * Keeps one bindable list of promoted on-demand series in step with a single promoted feed. init
 * creates that feed and exposes it through getFeeds, so it must run before the feed list is read.
 * Each parse result then arrives through update. On the main thread, a response is turned into
 * services that replace the list's contents, and each series is registered with
 * SeriesOnDemandFeed. The startup manager is then notified with the feed.
 */
package fr.eldavan.android.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import fr.eldavan.android.model.PromotedODFeed;
import fr.eldavan.android.model.PromotedODFeedResponse;
import fr.eldavan.android.model.SeriesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import uk.co.eldavan.base.PromotedODFeedType;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.promotedod.PromotedODManagerType;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPFeedUtils;

public class RPPromotedODManager implements PromotedODManagerType {
    /**
     * Created once and afterwards only cleared and refilled, so bindings to this same instance see
     * each update.
     */
    ObservableArrayList<Services.Service> promotedSeries = new ObservableArrayList<>();

    public ObservableArrayList<Services.Service> getPromotedSeries() {
        Log.d("promotedSeries :- " + promotedSeries.size());
                return promotedSeries;
    }

    // region Singleton
    private static RPPromotedODManager instance;

    /**
     * Creates the instance lazily on first call but does not call init, which callers must do
     * separately.
     */
    public static RPPromotedODManager getInstance() {
        if (instance == null) {
            instance = new RPPromotedODManager();
        }
        return instance;
    }
    // endregion

    // region Fields
    private ArrayList<RPFeedUtils.RPFeedType> feeds;
    private PromotedODFeed promotedODFeed;
    // endregion

    // region Init
    @Override
    public void init() {
        promotedODFeed = PromotedODFeed.newInstance(RPMainApplication.getInstance());

        feeds = new ArrayList<>();
        feeds.add(promotedODFeed);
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
        // A failed parse arrives as the exception itself; it is only logged and the list keeps its
        // previous contents.
        if (arg instanceof Exception) {
            Log.e("Error loading featured services feed " + o.getClass().getSimpleName(), (Throwable) arg);
        } else if (o instanceof PromotedODFeedType) {
            updateFeaturedODServices((PromotedODFeedResponse) arg, o);
        }
    }
    // endregion

    // region Featured Content Providers
    private void updateFeaturedODServices(final PromotedODFeedResponse promotedODFeedResponse, final Observable o) {
        // A null response leaves the list untouched and sends no startup notification.
        if (promotedODFeedResponse == null)
            return;
        final PromotedODFeedResponse response = promotedODFeedResponse;
        // Update content
        new Handler(Looper.getMainLooper()).post(() -> {
            // An empty or missing item list empties the shown list instead of leaving stale
            // entries.
            if (Utils.isEmpty(promotedODFeedResponse.item)) {
                promotedSeries.clear();
                promotedSeries.addAll(new ArrayList<>());
            } else {

                ArrayList<Services.Service> promotedSeriesList = new ArrayList<>();
                for (int x = 0; x < response.item.size(); x++) {
                    SeriesItem seriesItem = response.item.get(x);
                    // Null entries are skipped, so the list can be shorter than the response:
                    // three items with one null give two services.
                    if (seriesItem != null) {
                        Services.Service service = seriesItem.toService();
                        promotedSeriesList.add(service);
                        SeriesOnDemandFeed.addSeries(SeriesOnDemandFeed.serviceToSeries(service));
                    }
                }
                // The new list is built first and then swapped in with clear plus addAll, keeping
                // the same ObservableArrayList instance.
                promotedSeries.clear();
                promotedSeries.addAll(promotedSeriesList);
            }

            // Notify
            RPStartupManager.getInstance(RPMainApplication.getInstance()).setChanged();
            RPStartupManager.getInstance(RPMainApplication.getInstance()).notifyObservers(o);
        });
    }


}
