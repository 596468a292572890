/*
 * Keeps per-series episode lists filled from on-demand feeds, copies episode counts from summary
 * feeds onto shows, and polls the favourite shows for new episodes on a main-thread handler. The
 * manager observes every feed it starts. update tells the feeds apart by type, and by identity
 * with the current summary and monitor feeds, then posts list changes and its own notifications to
 * the main thread. beginMonitoringShowsForNewEpisodes must run before any check, because it loads
 * the stored latest-episode times that markIfNew compares against and saves back. cleanUp stops
 * polling, detaches from the feeds and drops this manager's own observers.
 */
package uk.co.eldavan.base.manager.series;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.renvolia.framework.model.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.notification.RPNotificationManager;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.SeriesSummaryFeed;
import uk.co.eldavan.base.model.Services;

/**
 * Episodes of series and the watch on favourite shows for new episodes. Episode lists are kept per
 * series id; observers are told with a Pair of series id and total episode count once a list has
 * arrived (or the exception when it failed). Favourite shows are checked every
 * misc/series_notif_update_interval_min minutes: a show whose latest episode is newer than the
 * one last seen, and younger than misc/newEpisodeTimeIntervalDays days, is marked new and, with
 * reminders on, notified.
 */
public class RPSeriesManager extends Observable implements Observer {

    /**
     * Name of the settings store that holds, for each series id, the time in ms of the newest
     * episode already seen.
     */
    private static final String SETTINGS_LATEST_EPISODES = "SeriesLatestEpisodes";
    /**
     * One day in ms: 86,400,000.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static RPSeriesManager instance;

    private final RPMainApplication rpApp;
    /**
     * The poll loop, list updates and observer notifications all run on the main thread through
     * this handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guarded by the synchronized getter. Lists are created on demand, so a view can bind to one
     * before its feed answers.
     */
    private final HashMap<String, ObservableArrayList<Services.Service>> episodesBySeries = new HashMap<>();
    /**
     * Open episode feeds, kept so that cleanUp can stop them; every access locks on the list,
     * because update removes from it.
     */
    private final List<SeriesOnDemandFeed> episodeFeeds = new ArrayList<>();
    private final ObservableField<Boolean> newEpisodesAvailable = new ObservableField<>(false);

    private ObservableArrayList<Services.Service> monitoredShows;
    private SeriesSummaryFeed monitorFeed;
    private SeriesSummaryFeed summaryFeed;
    private List<Services.Service> summaryShows;
    private Settings latestEpisodes;

    /**
     * Checks now and then reposts itself. The interval in minutes is multiplied by 60,000; for
     * example, 15 gives 900,000 ms. Polling continues until this runnable is removed.
     */
    private final Runnable monitorRunnable = new Runnable() {
        @Override
        public void run() {
            checkForNewEpisodes();
            handler.postDelayed(this, rpApp.getSeriesNotificationUpdateInterval() * 60L * 1000L);
        }
    };

    private RPSeriesManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPSeriesManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPSeriesManager(rpApp);
        }
        return instance;
    }

    /**
     * The episodes of the series, filled when a feed for it answers; the same list every time.
     */
    public synchronized ObservableArrayList<Services.Service> getEpisodesForSeries(String seriesId) {
        ObservableArrayList<Services.Service> episodes = episodesBySeries.get(seriesId);
        if (episodes == null) {
            episodes = new ObservableArrayList<>();
            episodesBySeries.put(seriesId, episodes);
        }
        return episodes;
    }

    /**
     * Fetches the latest numberOfItems episodes of the series.
     */
    public void startEpisodesFeed(String seriesId, String showTitle, int numberOfItems) {
        startFeed(seriesId, numberOfItems);
    }

    /**
     * Fetches every episode of the series.
     */
    public void startEpisodesFeedAllEpisodes(String seriesId, String showTitle) {
        startFeed(seriesId, 0);
    }

    private void startFeed(String seriesId, int limit) {
        if (rpApp == null || seriesId == null) return;
        SeriesOnDemandFeed feed = SeriesOnDemandFeed.newInstance(rpApp, seriesId, limit);
        // The feed is recorded before it starts, so cleanUp can stop it even if it has not
        // answered.
        synchronized (episodeFeeds) {
            episodeFeeds.add(feed);
        }
        feed.addObserver(this);
        feed.startFeed();
    }

    /**
     * Fetches the summaries of the shows, updating their episode counts.
     */
    public void startSeriesSummaryFeed(ObservableArrayList<Services.Service> shows) {
        if (rpApp == null || shows == null) return;
        // Detaching from the previous feed means update no longer receives its answer, and the
        // identity check would ignore it anyway. The shows are copied so later changes to the
        // caller's list do not change which shows receive counts.
        if (summaryFeed != null) summaryFeed.deleteObserver(this);
        summaryShows = new ArrayList<>(shows);
        summaryFeed = SeriesSummaryFeed.newInstance(rpApp);
        summaryFeed.setPostData(SeriesSummaryFeed.getSeriesSummaryPostBody(summaryShows));
        summaryFeed.addObserver(this);
        summaryFeed.startFeed();
    }

    /**
     * Starts the periodic check of the favourite shows for new episodes.
     */
    public void beginMonitoringShowsForNewEpisodes(ObservableArrayList<Services.Service> favouriteShows) {
        if (rpApp == null) return;
        monitoredShows = favouriteShows;
        latestEpisodes = new Settings();
        latestEpisodes.load(rpApp, SETTINGS_LATEST_EPISODES);
        // Removing first means a repeated call restarts the loop instead of running two loops.
        handler.removeCallbacks(monitorRunnable);
        handler.post(monitorRunnable);
    }

    private void checkForNewEpisodes() {
        // With no shows there is no request; the runnable still reschedules itself.
        if (monitoredShows == null || monitoredShows.isEmpty()) return;
        if (monitorFeed != null) monitorFeed.deleteObserver(this);
        monitorFeed = SeriesSummaryFeed.newInstance(rpApp);
        monitorFeed.setPostData(SeriesSummaryFeed.getSeriesSummaryPostBody(new ArrayList<>(monitoredShows)));
        monitorFeed.addObserver(this);
        monitorFeed.startFeed();
    }

    public ObservableField<Boolean> newEpisodesAvailableFoFavouriteShows() {
        return newEpisodesAvailable;
    }

    @Override
    public void update(final Observable observable, final Object arg) {
        if (observable instanceof SeriesOnDemandFeed) {
            final SeriesOnDemandFeed feed = (SeriesOnDemandFeed) observable;
            // A feed is detached and dropped after its single answer, whether it succeeded or
            // failed.
            feed.deleteObserver(this);
            synchronized (episodeFeeds) {
                episodeFeeds.remove(feed);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // On failure the episode list is left as it was, but observers are still
                    // notified with the exception.
                    if (!(arg instanceof Exception)) {
                        ObservableArrayList<Services.Service> services = Services.getODServicesForBearers(feed.getEpisodes());
                        for (Services.Service service : services) {
                            service.setFavourite(rpApp.isFavourite(service));
                        }
                        // The same list that getEpisodesForSeries returned earlier is refilled, so
                        // bound views update.
                        ObservableArrayList<Services.Service> episodes = getEpisodesForSeries(feed.getSeriesId());
                        episodes.clear();
                        episodes.addAll(services);
                    }
                    setChanged();
                    notifyObservers(arg instanceof Exception ? arg : new Pair<>(feed.getSeriesId(), feed.getTotal()));
                }
            });
        } else if (observable == summaryFeed && !(arg instanceof Exception)) {
            applySummaries(summaryFeed.getSeries(), summaryShows, false);
        } else if (observable == monitorFeed && !(arg instanceof Exception) && monitoredShows != null) {
            applySummaries(monitorFeed.getSeries(), new ArrayList<>(monitoredShows), true);
        }
    }

    /**
     * Copies each summary's episode count to the shows of that series; when monitoring, also marks
     * shows with an episode not seen before.
     */
    private void applySummaries(final List<SeriesOnDemandFeed.Series> summaries, final List<Services.Service> shows, final boolean monitoring) {
        if (summaries == null || shows == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (SeriesOnDemandFeed.Series series : summaries) {
                    for (Services.Service show : shows) {
                        // A count is set only for shows whose series id matches and that have a
                        // number-of-episodes field.
                        if (series.id != null && series.id.equals(show.getSeriesId()) && show.getNumberOfEpisodes() != null) {
                            show.getNumberOfEpisodes().set(series.episodeCount);
                        }
                    }
                    if (monitoring) markIfNew(series, shows);
                }
                // The store is saved once per answer, after every series has been checked.
                if (monitoring) latestEpisodes.saveAsync();
            }
        });
    }

    private void markIfNew(SeriesOnDemandFeed.Series series, List<Services.Service> shows) {
        if (series.latestEpisodeDate == null) return;
        long latest = series.latestEpisodeDate.getTime();
        long lastSeen = latestEpisodes.contains(series.id) ? latestEpisodes.getLong(series.id) : 0;
        // A negative interval setting is treated as 0. For example, an interval of 7 days gives
        // 604,800,000 ms, so an episode from 2 days ago that is newer than the stored time is
        // marked new.
        long maxAgeMs = Math.max(0, rpApp.getNewEpisodeInterval()) * DAY_MS;
        if (latest <= lastSeen || System.currentTimeMillis() - latest > maxAgeMs) return;
        // The newest time is stored before the shows are marked, so the next poll does not report
        // the same episode again.
        latestEpisodes.set(series.id, latest);
        for (Services.Service show : shows) {
            if (series.id.equals(show.getSeriesId())) {
                show.isNewService.set(true);
                newEpisodesAvailable.set(true);
                // A series seen for the first time, with a stored time of 0, is marked new but
                // raises no notification.
                if (lastSeen > 0 && rpApp.isShowRemindersEnabled()) {
                    RPNotificationManager.getInstance(rpApp).showNewEpisodeNotification(series.id, series.name);
                }
            }
        }
    }

    public void cleanUp() {
        handler.removeCallbacks(monitorRunnable);
        synchronized (episodeFeeds) {
            for (SeriesOnDemandFeed feed : episodeFeeds) {
                feed.deleteObserver(this);
                feed.stopFeed();
            }
            episodeFeeds.clear();
        }
        // The monitor and summary feeds are only detached here, not stopped.
        if (monitorFeed != null) monitorFeed.deleteObserver(this);
        if (summaryFeed != null) summaryFeed.deleteObserver(this);
        monitoredShows = null;
        // This removes every observer of this manager, not only those added by one caller.
        deleteObservers();
    }
}
