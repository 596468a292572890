/*
 * Runs one text search against three feeds at once (on-demand, live and series) and keeps results,
 * suggestions and recent searches in observable lists. A caller gets the single instance and calls
 * init to create the feeds and load stored recent searches, then calls searchForQuery. The manager
 * observes each feed. As each feed reports back in update, the manager copies that feed's items
 * into its result list and notifies its own observers. Three running flags, shared by
 * searchForQuery and update, let the last feed to finish send one analytics event. Recent searches
 * are stored in settings as one comma-joined string.
 */
package uk.co.eldavan.base.manager.search;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.model.Settings;
import com.renvolia.framework.debug.log.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.analytics.RPAnalyticsManager;
import uk.co.eldavan.base.model.SearchJSONFeed;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.SeriesSearchFeed;
import uk.co.eldavan.base.model.Services.Service;
import uk.co.eldavan.base.utils.RPUtils;

public class RPSearchManager extends Observable implements Observer {

    /**
     * Set on the first getInstance call and returned unchanged after that.
     */
    private static RPSearchManager instance;

    private SearchJSONFeed searchOnDemandFeed;
    private SearchJSONFeed searchLiveFeed;
    private SeriesSearchFeed searchSeriesFeed;
    /**
     * Each running flag is set true when searchForQuery starts the feeds and cleared when that
     * feed's callback reaches update; together they show which callback is the last of a search.
     */
    private boolean liveSearchRunning;
    private boolean odSearchRunning;
    private boolean seriesSearchRunning;

    private RPMainApplication rpApp;

    /**
     * Copies into the existing list instead of replacing it, so anything bound to the list from
     * getKeywordSuggestionItems sees the change; a null argument leaves the list untouched.
     */
    private synchronized void setKeywordSuggestionItems(ObservableArrayList<String> keywordSuggestions) {
        if (keywordSuggestions == null) {
            return;
        }
        this.keywordSuggestions.clear();
        this.keywordSuggestions.addAll(keywordSuggestions);
    }

    private ObservableArrayList<String> keywordSuggestions = new ObservableArrayList<>();

    public synchronized ObservableArrayList<String> getKeywordSuggestionItems() {
        return keywordSuggestions;
    }

    /**
     * Same in-place copy as the keyword setter; null is ignored.
     */
    private synchronized void setSearchStationSuggestions(ObservableArrayList<Service> searchStationSuggestions) {
        if (searchStationSuggestions == null) {
            return;
        }
        this.searchStationSuggestions.clear();
        this.searchStationSuggestions.addAll(searchStationSuggestions);
    }

    private ObservableArrayList<Service> searchStationSuggestions = new ObservableArrayList<>();

    public synchronized ObservableArrayList<Service> getSearchStationSuggestions() {
        return searchStationSuggestions;
    }

    /**
     * Same in-place copy as the keyword setter; null is ignored.
     */
    private synchronized void setSearchShowSuggestions(ObservableArrayList<Service> showSuggestions) {
        if (showSuggestions == null) {
            return;
        }
        this.searchShowSuggestions.clear();
        this.searchShowSuggestions.addAll(showSuggestions);
    }

    private ObservableArrayList<Service> searchShowSuggestions = new ObservableArrayList<>();

    public synchronized ObservableArrayList<Service> getSearchShowSuggestions() {
        return searchShowSuggestions;
    }

    private String query;

    /**
     * Unlike the suggestion lists, each result list is replaced by a new object on every callback,
     * so a caller holding an earlier list keeps the old contents and should fetch it again after a
     * notification; the live and on-demand lists stay null until their first callback.
     */
    private ObservableArrayList<Service> liveSearchResults;
    private ObservableArrayList<Service> odSearchResults;
    private ObservableArrayList<Service> searchSeries = new ObservableArrayList<>();
    private ObservableArrayList<Service> seriesSearchResults = new ObservableArrayList<>();

    private ObservableArrayList<String> recentSearches = new ObservableArrayList<>();
    /**
     * Taken from the application in init; while it is null, recent searches are not read from or
     * written to storage, and clearRecentSearches does nothing.
     */
    private Settings settings;

    public ObservableArrayList<String> getRecentSearches() {
        return recentSearches;
    }

    private void persistRecentSearches(ObservableArrayList<String> recentSearches) {

        // An empty list is never written; the stored key is deleted instead, as in
        // clearRecentSearches.
        if (settings == null) {
            return;
        }
        if (recentSearches.size() == 0) {
            settings.delete("recent_searches");
            settings.saveAsync();
            return;
        }

        // Joins the entries with commas, for example ["rock", "jazz"] is stored as "rock,jazz".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < recentSearches.size(); i++) {
            sb.append(recentSearches.get(i));
            if (i < recentSearches.size() - 1) {
                sb.append(",");
            }
        }

        settings.set("recent_searches", sb.toString());
        settings.saveAsync();
    }

    private void populateRecentSearchesFromCache() {

        if (settings == null) {
            return;
        }

        // The in-memory list is replaced only when the key exists; split reverses the comma join
        // done by persistRecentSearches.
        final String recentSearchesStr = settings.getString("recent_searches");
        if (recentSearchesStr != null) {
            final String[] recentSearchesArray = recentSearchesStr.split(",");
            recentSearches.clear();
            recentSearches.addAll(Arrays.asList(recentSearchesArray));
        }
    }

    /**
     * Removes the stored key, then empties the in-memory list; with no settings, both are left as
     * they are.
     */
    public void clearRecentSearches() {

        if (settings == null) {
            return;
        }

        settings.delete("recent_searches");
        settings.saveAsync();
        recentSearches.clear();
    }

    /**
     * Empties the three suggestion lists in place and forgets the last suggestion query, so the
     * next setSuggestionQuery call counts as changed; observers receive the manager itself as the
     * argument.
     */
    public void clearSearchSuggestions() {
        if (keywordSuggestions != null) {
            keywordSuggestions.clear();
        }
        if (searchStationSuggestions != null) {
            searchStationSuggestions.clear();
        }
        if (searchShowSuggestions != null) {
            searchShowSuggestions.clear();
        }
        currentSuggestionQuery = null;
        setChanged();
        notifyObservers(this);
    }

    /**
     * Empties the result lists in place rather than replacing them, so lists already handed out
     * also become empty; getSearchQuery then returns null.
     */
    public void clearSearchResults() {
        if (liveSearchResults != null && liveSearchResults.size() > 0) {
            liveSearchResults.clear();
        }
        if (odSearchResults != null && odSearchResults.size() > 0) {
            odSearchResults.clear();
        }
        if (seriesSearchResults != null && seriesSearchResults.size() > 0) {
            seriesSearchResults.clear();
        }
        query = null;
        setChanged();
        notifyObservers(this);
    }

    private class SuggestionFeedRunnable implements Runnable {

        private final String query;

        public SuggestionFeedRunnable(String query) {
            this.query = query;
        }

        @Override
        public void run() {
        }
    }

    private String currentSuggestionQuery;
    private boolean suggestionQueryEnabled = true;

    private RPSearchManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * Not synchronized; once the instance exists, the application passed on later calls is
     * ignored.
     */
    public static RPSearchManager getInstance(RPMainApplication application) {
        if (instance == null) {
            instance = new RPSearchManager(application);
        }
        return instance;
    }

    /**
     * Must run before searchForQuery, which uses the three feeds directly; settings is only taken
     * from a non-null application.
     */
    public void init() {

        searchOnDemandFeed = SearchJSONFeed.newInstance(rpApp);
        searchLiveFeed = SearchJSONFeed.newInstance(rpApp);
        searchSeriesFeed = SeriesSearchFeed.newInstance(rpApp);

        if (rpApp != null) {
            settings = rpApp.settings;
        }

        populateRecentSearchesFromCache();
    }

    public String getSearchQuery() {
        return query;
    }

    /**
     * Example: "ja" clears suggestions and returns false; "jaz", if it differs from the last
     * suggestion query, starts a full search on the current live service without adding it to
     * recent searches and returns true (true even when rpApp is null and no search runs); an
     * unchanged query clears suggestions and returns false.
     */
    public boolean setSuggestionQuery(final String query, long threadPoolDelayInMilliseconds) {

        if (query == null || query.length() < 3) {
            clearSearchSuggestions();
            return false;
        }

        if (queryChanged(query)) {

            if (rpApp != null) {
                searchForQuery(query, rpApp.getCurrentLiveServiceId(), false);
            }
            return true;
        } else {
            clearSearchSuggestions();
        }
        return false;
    }

    /**
     * Comparison ignores case, so "Jazz" after "jazz" is unchanged; with no previous suggestion
     * query, any non-null query counts as changed.
     */
    private boolean queryChanged(String query) {
        return query != null &&
                (currentSuggestionQuery == null ||
                        !query.equalsIgnoreCase(currentSuggestionQuery));
    }

    public void stopRunningSuggestionQuery() {
    }

    @Override
    public void update(Observable observable, Object arg) {

        // An Exception argument returns here before any flag is cleared, so that feed stays
        // observed and its running flag stays true.
        if (rpApp == null || arg instanceof Exception) { return; }
        // Each branch clears its own flag, copies the results, detaches and stops that feed, then
        // sends analytics only if the other two flags are already false, so one event goes out per
        // search when all three complete.
        if (observable == searchLiveFeed) {
            liveSearchRunning = false;
            populateLiveSearchItems(searchLiveFeed.getQuery());
            searchLiveFeed.deleteObserver(this);
            searchLiveFeed.stopFeed();
            if (!odSearchRunning && !seriesSearchRunning) {
                sendAnalyticsForSearchResults();
            }
        } else if (observable == searchOnDemandFeed) {
            odSearchRunning = false;
            populateODSearchItems(searchLiveFeed.getQuery());
            searchOnDemandFeed.deleteObserver(this);
            searchOnDemandFeed.stopFeed();
            if (!liveSearchRunning && !seriesSearchRunning) {
                sendAnalyticsForSearchResults();
            }
        } else if (observable == searchSeriesFeed) {
            seriesSearchRunning = false;
            populateSeriesSearchItems(searchSeriesFeed.getQuery());
            searchSeriesFeed.deleteObserver(this);
            searchSeriesFeed.stopFeed();
            if (!liveSearchRunning && !odSearchRunning) {
                sendAnalyticsForSearchResults();
            }
        }
    }

    private void sendAnalyticsForSearchResults() {
        // Only the live and on-demand counts are reported; the query comes from the live feed, or
        // an empty string if that feed was never created.
        int liveCount = RPUtils.isEmpty(liveSearchResults) ? 0 : liveSearchResults.size();
        int odCount = RPUtils.isEmpty(odSearchResults) ? 0 : odSearchResults.size();
        RPAnalyticsManager.getInstance(rpApp).search(searchLiveFeed != null ? searchLiveFeed.getQuery() : "", odCount, liveCount);
    }

    private void populateSeriesSearchItems(String query) {
        if (searchSeriesFeed == null) {
            return;
        }
        // Series are converted to Service entries; an empty result logs a Failed Search event with
        // the query.
        final List<SeriesOnDemandFeed.Series> series = searchSeriesFeed.getSeries();
        final ObservableArrayList<Service> services = new ObservableArrayList<>();
        services.addAll(SeriesOnDemandFeed.seriesToServiceList(series));
        Log.d(services.size() + " series search results");
        if (RPUtils.isEmpty(services) && rpApp != null) {
            rpApp.sendAnalyticsEvent("Search", "Failed Search", query, -1L);
        }
        setSearchSeriesSearchResults(services);
        setChanged();
        notifyObservers(this);
    }

    private synchronized void setSearchSeriesSearchResults(ObservableArrayList<Service> seriesSearchResults) {
        this.seriesSearchResults = seriesSearchResults;
    }

    public ObservableArrayList<Service> getSeriesSearchResults() {
        return seriesSearchResults;
    }

    private void populateODSearchItems(final String query) {

        if (searchOnDemandFeed == null) {
            return;
        }

        // Each non-null service gets its favourite flag from the application before it is listed.
        Service[] services = searchOnDemandFeed.getItems();
        if (!RPUtils.isEmpty(services)) {
            for (int i = 0; i < services.length; i++) {
                final Service service = services[i];
                if (service != null) {
                    service.setFavourite(rpApp.isFavourite(service));
                }
            }
        }
        // A new list is built and swapped in rather than refilling the old one.
        final ObservableArrayList<Service> odSearchResultsContent = new ObservableArrayList<>();
        odSearchResultsContent.addAll(Arrays.asList(services));
        setSearchODSearchResults(odSearchResultsContent);

        Log.d(odSearchResultsContent.size() + " od search results");
        if (RPUtils.isEmpty(odSearchResultsContent) && rpApp != null) {
            rpApp.sendAnalyticsEvent("Search", "Failed Search", query, -1L);
        }

        setChanged();
        notifyObservers(this);

    }

    private void populateSuggestedItems() {

    }

    private synchronized void setSearchODSearchResults(ObservableArrayList<Service> odSearchResults) {
        this.odSearchResults = odSearchResults;
    }

    public synchronized ObservableArrayList<Service> getODSearchResults() {
        return this.odSearchResults;
    }

    private void populateLiveSearchItems(final String query) {

        if (searchLiveFeed == null) {
            return;
        }

        Service[] services = searchLiveFeed.getItems();
        final ObservableArrayList<Service> liveSearchResultsContent = new ObservableArrayList<>();
        liveSearchResultsContent.addAll(Arrays.asList(services));
        setSearchLiveSearchResults(liveSearchResultsContent);

        Log.d(liveSearchResultsContent.size() + " live search results");
        if (RPUtils.isEmpty(liveSearchResultsContent) && rpApp != null) {
            rpApp.sendAnalyticsEvent("Search", "Failed Search", query, -1L);
        }

        setChanged();
        notifyObservers(this);
    }

    private synchronized void setSearchLiveSearchResults(ObservableArrayList<Service> liveSearchResults) {
        this.liveSearchResults = liveSearchResults;
    }

    public synchronized ObservableArrayList<Service> getLiveSearchResults() {
        return this.liveSearchResults;
    }

    /**
     * Form used for a submitted search; it always records the query in recent searches.
     */
    public void searchForQuery(String query, String currentServiceId) {
        searchForQuery(query, currentServiceId, true);
    }

    /**
     * All three flags are raised before any feed starts, so a callback that arrives early still
     * sees the others as running.
     */
    public void searchForQuery(String query, String currentServiceId, boolean addToRecents) {

        this.query = query;
        liveSearchRunning = true;
        odSearchRunning = true;
        seriesSearchRunning = true;

        searchOnDemandFeed.setQueryOD(query, currentServiceId);
        searchOnDemandFeed.addObserver(this);
        searchOnDemandFeed.startFeed();

        searchLiveFeed.setQueryLive(query, currentServiceId);
        searchLiveFeed.addObserver(this);
        searchLiveFeed.startFeed();

        searchSeriesFeed.setQuery(query);
        searchSeriesFeed.addObserver(this);
        searchSeriesFeed.startFeed();

        // Recents hold no duplicates: searching b in [a, b, c] gives [b, a, c], while with
        // addToRecents false the same call leaves [a, c]; the list is persisted on every call.
        if (recentSearches.contains(query)) {
            recentSearches.remove(query);
        }
        if (addToRecents) {
            recentSearches.add(0, query);
        }
        persistRecentSearches(recentSearches);
    }

    /**
     * Detaches the manager from all three feeds and stops them, then removes every observer of the
     * manager itself, so screens must register again; the flags are reset so a later search starts
     * from a clean state.
     */
    public void cleanUp() {

        if (searchOnDemandFeed != null) {
            searchOnDemandFeed.deleteObserver(this);
            searchOnDemandFeed.stopFeed();
        }

        if (searchLiveFeed != null) {
            searchLiveFeed.deleteObserver(this);
            searchLiveFeed.stopFeed();
        }

        if (searchSeriesFeed != null) {
            searchSeriesFeed.deleteObserver(this);
            searchSeriesFeed.stopFeed();
        }

        deleteObservers();
        liveSearchRunning = false;
        odSearchRunning = false;
        seriesSearchRunning = false;
    }
}
