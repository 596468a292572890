/*
 * Builds, for each page, an ordered map from section type to section, and answers which live item
 * and string lists feed each section type by asking the application object. init must run before
 * the maps hold anything: it clears them, builds them, and then hooks the favourite on-demand list
 * so that any change to it re-splits it into the favourite-shows and favourite-episodes lists.
 * Those two lists are refilled in place, so callers that took them earlier keep seeing current
 * contents. getSections and updateLocationSectionTitle search every page map plus the separate
 * downloads section. cleanUp detaches the hook and empties the maps.
 */
package uk.co.eldavan.base.manager.section;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.utils.SimpleOnListChangedCallback;

/**
 * The sections of each page (home, catch-up, search, TV, COVID-19, station "what's on") and the
 * items of each section type, taken from the managers that hold them. A country variant extends it
 * to add its own sections; the station "what's on" manager extends it and tells its observers
 * when a schedule arrives.
 */
public class RPSectionManager extends java.util.Observable {

    /**
     * Protected, so a subclass can store its own manager here before getInstance is first called;
     * getInstance then returns that one.
     */
    protected static RPSectionManager instance;

    protected final RPMainApplication rpApp;

    /**
     * Each page map holds at most one section per type. Iteration follows the order in which
     * buildSections put the sections in.
     */
    protected final LinkedHashMap<RPSection.SectionType, RPSection> homeSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> homeHeaderSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> catchupHeaderSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> catchupSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> searchSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> homeTVSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> tvSearchSections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> covid19Sections = new LinkedHashMap<>();
    protected final LinkedHashMap<RPSection.SectionType, RPSection> whatsOnSections = new LinkedHashMap<>();
    /**
     * The downloads section is built but placed in no page map, so allSectionMaps never reaches
     * it; getSections checks it on its own.
     */
    private RPSection downloadsSection;

    /** Favourite shows (series) and favourite episodes, split from the favourite on-demand list. */
    private final ObservableArrayList<Services.Service> favouriteShows = new ObservableArrayList<>();
    private final ObservableArrayList<Services.Service> favouriteEpisodes = new ObservableArrayList<>();
    /**
     * Set by init and cleared by cleanUp. The callback is registered on this exact list object, so
     * cleanUp must remove it through the same reference.
     */
    private ObservableArrayList<Services.Service> favouriteOnDemand;
    /**
     * Each overridden event rebuilds both derived lists from the whole source list and ignores the
     * given positions and counts.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<Services.Service>> onFavouritesChanged = new SimpleOnListChangedCallback<ObservableList<Services.Service>>() {
        @Override
        public void onChanged(ObservableList<Services.Service> sender) {
            splitFavouriteOnDemand();
        }

        @Override
        public void onItemRangeInserted(ObservableList<Services.Service> sender, int positionStart, int itemCount) {
            splitFavouriteOnDemand();
        }

        @Override
        public void onItemRangeRemoved(ObservableList<Services.Service> sender, int positionStart, int itemCount) {
            splitFavouriteOnDemand();
        }

        @Override
        public void onItemRangeMoved(ObservableList<Services.Service> sender, int fromPosition, int toPosition, int itemCount) {
            splitFavouriteOnDemand();
        }
    };

    /**
     * Protected, so only subclasses and this package can build one; other code goes through
     * getInstance.
     */
    protected RPSectionManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept; a country variant may have put its own manager in place.
     */
    public static RPSectionManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPSectionManager(rpApp);
        }
        return instance;
    }

    /**
     * Builds every page's sections and starts following the favourites.
     */
    public void init() {
        // Without an application there are no string resources or lists to read, so the maps stay
        // empty.
        if (rpApp == null) return;
        // Clearing first means a second init rebuilds the maps, and a type that buildSections no
        // longer adds does not linger.
        clearSections();
        buildSections();
        favouriteOnDemand = rpApp.getFavouriteOnDemands();
        // The callback keeps both derived lists current after this point.
        favouriteOnDemand.addOnListChangedCallback(onFavouritesChanged);
        // The first split is needed because the callback only fires on later changes.
        splitFavouriteOnDemand();
        // Must come after buildSections, because it writes the subtitle of the nearby sections it
        // finds in the maps.
        updateLocationSectionTitle();
    }

    protected void clearSections() {
        homeSections.clear();
        homeHeaderSections.clear();
        catchupHeaderSections.clear();
        catchupSections.clear();
        searchSections.clear();
        homeTVSections.clear();
        tvSearchSections.clear();
        covid19Sections.clear();
        whatsOnSections.clear();
    }

    /**
     * The base pages; a variant overrides this and adds to them.
     */
    protected void buildSections() {
        // FAVOURITE_STATIONS goes into both the header map and the home map as two separate
        // sections with different layouts, so getSections returns both.
        put(homeHeaderSections, section(RPSection.SectionType.FAVOURITE_STATIONS, R.string.section_favourite_stations, RPSection.LayoutType.GRID_STYLE_HOME_HEADER));

        // more() marks the section and sets its threshold, then returns the same object, so the
        // call can be nested inside put.
        put(homeSections, more(section(RPSection.SectionType.FAVOURITE_STATIONS, R.string.section_favourite_stations, RPSection.LayoutType.GRID_STYLE_ONE)));
        put(homeSections, section(RPSection.SectionType.RECENT, R.string.section_recent, RPSection.LayoutType.GRID_STYLE_ONE));
        put(homeSections, more(section(RPSection.SectionType.RECOMMENDED, R.string.section_recommended, RPSection.LayoutType.GRID_STYLE_TWO)));
        // Only the nearby section carries empty-state texts. Its title and subtitle are read from
        // resources here.
        RPSection nearby = section(RPSection.SectionType.NEARBY, R.string.section_nearby, RPSection.LayoutType.GRID_STYLE_ONE);
        nearby.hasEmptyState = true;
        nearby.emptyStateTitle = rpApp.getString(R.string.section_nearby_empty_title);
        nearby.emptyStateSubTitle = rpApp.getString(R.string.section_nearby_empty_subtitle);
        put(homeSections, nearby);
        put(homeSections, section(RPSection.SectionType.TRENDING_STATIONS, R.string.section_trending, RPSection.LayoutType.GRID_STYLE_THREE));
        put(homeSections, more(section(RPSection.SectionType.A_Z_STATIONS, R.string.section_a_z, RPSection.LayoutType.LIST)));

        // the catch-up page shows its header, the favourite shows, in the second style only
        RPSection favouriteShowsHeader = section(RPSection.SectionType.FAVOURITE_SHOWS, R.string.section_favourite_shows, RPSection.LayoutType.GRID_STYLE_CATCHUP_HEADER);
        // isCatchupHeaderStyleTwo reads this field from the catch-up header map.
        favouriteShowsHeader.headerStyle = RPSection.HeaderStyle.STYLE_TWO;
        put(catchupHeaderSections, favouriteShowsHeader);

        put(catchupSections, more(section(RPSection.SectionType.RECOMMENDED_ON_DEMAND, R.string.section_recommended_on_demand, RPSection.LayoutType.GRID_STYLE_FOUR)));
        put(catchupSections, more(section(RPSection.SectionType.LATEST_EPISODES, R.string.section_latest_episodes, RPSection.LayoutType.LIST_SHOW)));
        put(catchupSections, more(section(RPSection.SectionType.FAVOURITE_EPISODES, R.string.section_favourite_episodes, RPSection.LayoutType.LIST_SHOW)));
        RPSection categories = more(section(RPSection.SectionType.OD_CATEGORY, R.string.section_categories, RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED));
        // The categories section also went through more(), so it has both a threshold of 4 and a
        // limit of 6 items with a see-more text.
        categories.numOfItemsToDisplay = 6;
        categories.moreButtonText = rpApp.getString(R.string.see_more);
        put(catchupSections, categories);
        // Kept only in downloadsSection and put into no map.
        downloadsSection = section(RPSection.SectionType.DOWNLOADS, R.string.section_downloads, RPSection.LayoutType.LIST_SHOW);

        put(searchSections, section(RPSection.SectionType.SEARCH_RECENT, R.string.section_search_recent, RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED));
        put(searchSections, more(section(RPSection.SectionType.SEARCH_STATIONS, R.string.section_search_stations, RPSection.LayoutType.LIST)));
        put(searchSections, more(section(RPSection.SectionType.SEARCH_SERIES, R.string.section_search_series, RPSection.LayoutType.GRID_STYLE_FOUR)));
        put(searchSections, more(section(RPSection.SectionType.SEARCH_EPISODES, R.string.section_search_episodes, RPSection.LayoutType.LIST_SHOW)));

        // The TV home page reuses the phone section types, all in GRID_STYLE_TWO and with no more
        // button.
        put(homeTVSections, section(RPSection.SectionType.FAVOURITE_STATIONS, R.string.section_favourite_stations, RPSection.LayoutType.GRID_STYLE_TWO));
        put(homeTVSections, section(RPSection.SectionType.RECENT, R.string.section_recent, RPSection.LayoutType.GRID_STYLE_TWO));
        put(homeTVSections, section(RPSection.SectionType.RECOMMENDED, R.string.section_recommended, RPSection.LayoutType.GRID_STYLE_TWO));
        put(homeTVSections, section(RPSection.SectionType.A_Z_STATIONS, R.string.section_a_z, RPSection.LayoutType.GRID_STYLE_TWO));

        put(tvSearchSections, section(RPSection.SectionType.SEARCH_STATIONS, R.string.section_search_stations, RPSection.LayoutType.GRID_STYLE_FIVE));
        put(tvSearchSections, section(RPSection.SectionType.SEARCH_EPISODES, R.string.section_search_episodes, RPSection.LayoutType.GRID_STYLE_FIVE));

        put(covid19Sections, more(section(RPSection.SectionType.COVID19_LIVE, R.string.section_covid19_live, RPSection.LayoutType.GRID_STYLE_ONE)));
        put(covid19Sections, more(section(RPSection.SectionType.COVID19_OD, R.string.section_covid19_od, RPSection.LayoutType.LIST_SHOW)));

        // getServicesForType in this class has no case for the WHATS_ON types and returns an empty
        // list for them.
        put(whatsOnSections, section(RPSection.SectionType.WHATS_ON_LIVE, R.string.section_whats_on_live, RPSection.LayoutType.LIST_STATION_SCHEDULE));
        put(whatsOnSections, more(section(RPSection.SectionType.WHATS_ON_COMING_UP, R.string.section_whats_on_coming_up, RPSection.LayoutType.LIST_STATION_SCHEDULE)));
        put(whatsOnSections, more(section(RPSection.SectionType.WHATS_ON_CATCHUP, R.string.section_whats_on_catchup, RPSection.LayoutType.LIST_SHOW)));
        put(whatsOnSections, section(RPSection.SectionType.WHATS_ON_SHOWS, R.string.section_whats_on_shows, RPSection.LayoutType.GRID_STYLE_FOUR));
    }

    /**
     * Needs a non-null rpApp to look up the title; init returns before buildSections when it is
     * null.
     */
    protected RPSection section(RPSection.SectionType type, int title, RPSection.LayoutType layoutType) {
        RPSection section = new RPSection(type, rpApp.getString(title));
        section.layoutType = layoutType;
        return section;
    }

    /**
     * Gives the section a "more" button once it has 4 items.
     */
    protected static RPSection more(RPSection section) {
        // Changes the section in place and returns it.
        section.more = true;
        section.minItemsForMore = 4;
        return section;
    }

    protected static void put(LinkedHashMap<RPSection.SectionType, RPSection> map, RPSection section) {
        // The key is the section's own type. Putting a second section of the same type into a map
        // replaces the first, and the new one keeps the first one's place in the order.
        map.put(section.sectionType, section);
    }

    /**
     * Both lists are built in full before the observable lists are touched, so the lists are never
     * left half-filled.
     */
    private void splitFavouriteOnDemand() {
        List<Services.Service> shows = new ArrayList<>();
        List<Services.Service> episodes = new ArrayList<>();
        if (favouriteOnDemand != null) {
            for (Services.Service service : favouriteOnDemand) {
                // A favourite counts as a show when it has a series or cannot be played; otherwise
                // it is an episode. For example, a playable item with no series goes to episodes,
                // and an unplayable item with no series goes to shows.
                if (service.series != null || !service.playable) shows.add(service); else episodes.add(service);
            }
        }
        // The same list objects are cleared and refilled rather than replaced, so references
        // handed out earlier stay live. With no source list, both lists end up empty.
        favouriteShows.clear();
        favouriteShows.addAll(shows);
        favouriteEpisodes.clear();
        favouriteEpisodes.addAll(episodes);
    }

    public void cleanUp() {
        // favouriteShows and favouriteEpisodes keep their last contents until a later split.
        if (favouriteOnDemand != null) favouriteOnDemand.removeOnListChangedCallback(onFavouritesChanged);
        favouriteOnDemand = null;
        // downloadsSection is not reset here; it stays until buildSections runs again.
        clearSections();
    }

    /**
     * These getters return the live maps rather than copies, so callers see a later rebuild and
     * any change they make affects the manager.
     */
    public LinkedHashMap<RPSection.SectionType, RPSection> getHomeSections() {
        return homeSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getHomeHeaderSections() {
        return homeHeaderSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getCatchupHeaderSections() {
        return catchupHeaderSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getCatchupSections() {
        return catchupSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getSearchSections() {
        return searchSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getHomeTVSections() {
        return homeTVSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getTVSearchSections() {
        return tvSearchSections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getCovid19Sections() {
        return covid19Sections;
    }

    public LinkedHashMap<RPSection.SectionType, RPSection> getWhatsOnSections() {
        return whatsOnSections;
    }

    public RPSection getDownloadsSection() {
        return downloadsSection;
    }

    /**
     * Every section of that type, on any page.
     */
    public List<RPSection> getSections(RPSection.SectionType type) {
        // The contains check stops a section that sits in more than one map from being added
        // twice.
        List<RPSection> found = new ArrayList<>();
        for (LinkedHashMap<RPSection.SectionType, RPSection> map : allSectionMaps()) {
            RPSection section = map.get(type);
            if (section != null && !found.contains(section)) found.add(section);
        }
        // Downloads is checked last, after every page map.
        if (downloadsSection != null && downloadsSection.sectionType == type) found.add(downloadsSection);
        return found;
    }

    /**
     * A fresh list is built on each call in a fixed order, with headers before bodies. A subclass
     * can override this to add its own maps to the search.
     */
    protected List<LinkedHashMap<RPSection.SectionType, RPSection>> allSectionMaps() {
        List<LinkedHashMap<RPSection.SectionType, RPSection>> maps = new ArrayList<>();
        maps.add(homeHeaderSections);
        maps.add(homeSections);
        maps.add(catchupHeaderSections);
        maps.add(catchupSections);
        maps.add(searchSections);
        maps.add(homeTVSections);
        maps.add(tvSearchSections);
        maps.add(covid19Sections);
        maps.add(whatsOnSections);
        return maps;
    }

    /**
     * The items of a section type; an empty list for a type with none.
     */
    public ObservableArrayList<Services.Service> getServicesForType(RPSection.SectionType type) {
        // Each such call returns a new empty list, which nothing else fills.
        if (rpApp == null || type == null) return new ObservableArrayList<>();
        ObservableArrayList<Services.Service> services = null;
        switch (type) {
            // Both types read the same recommended-stations list.
            case RECOMMENDED:
            case TV_NOW_PLAYING_SUGGESTIONS_LIVE:
                services = rpApp.getRecommendedStations();
                break;
            case RECENT:
                services = rpApp.getRecentServices();
                break;
            case NEARBY:
                services = rpApp.getNearbyStations();
                break;
            case FAVOURITE_STATIONS:
                services = rpApp.getFavouriteStations();
                break;
            case FAVOURITE_SHOWS:
                // The favourite types return this manager's own split lists rather than lists from
                // the application.
                services = favouriteShows;
                break;
            case FAVOURITE_EPISODES:
                services = favouriteEpisodes;
                break;
            case LATEST_EPISODES:
                services = rpApp.getLatestShows();
                break;
            case TRENDING_STATIONS:
                services = rpApp.getTrendingStations();
                break;
            case A_Z_STATIONS:
                services = rpApp.getLiveServices();
                break;
            case RECOMMENDED_ON_DEMAND:
            case TV_NOW_PLAYING_SUGGESTIONS_OD:
                services = rpApp.getRecommendedOnDemand();
                break;
            case SEARCH_STATIONS:
                services = rpApp.getLiveSearchResults();
                break;
            case SEARCH_EPISODES:
                services = rpApp.getODSearchResults();
                break;
            case SEARCH_SERIES:
                services = rpApp.getSeriesSearchResults();
                break;
            case SEARCH_SUGGESTION_STATIONS:
                services = rpApp.getSearchStationSuggestions();
                break;
            case SEARCH_SUGGESTION_EPISODES:
                services = rpApp.getSearchShowSuggestions();
                break;
            case DOWNLOADS:
                services = rpApp.getDownloads();
                break;
            case COVID19_LIVE:
                services = rpApp.getCovid19LiveItems();
                break;
            case COVID19_OD:
                services = rpApp.getCovid19ODItems();
                break;
            // Types with string items, such as OD_CATEGORY, and the WHATS_ON types land here and
            // get an empty list.
            default:
                break;
        }
        // A null from the application is replaced by a new empty list, so callers never receive
        // null.
        return services != null ? services : new ObservableArrayList<Services.Service>();
    }

    /**
     * Asks again for the items of a section type; the answer comes through the startup manager's
     * observers.
     */
    public void getUpdatedServicesForType(RPSection.SectionType type) {
        if (rpApp == null || type == null) return;
        switch (type) {
            // One request refreshes both recommended and trending stations.
            case RECOMMENDED:
            case TRENDING_STATIONS:
                rpApp.requestRecommendedServices();
                break;
            case LATEST_EPISODES:
                rpApp.requestLatestShows();
                break;
            default:
                // setChanged is needed because java.util.Observable only notifies after it is set.
                // The section type is passed as the argument so observers can tell which section
                // to reload.
                RPStartupManager.getInstance(rpApp).setChanged();
                RPStartupManager.getInstance(rpApp).notifyObservers(type);
                break;
        }
    }

    /**
     * The text items of a section type: category names, the A-Z index, or the recent searches.
     */
    public ObservableArrayList<String> getStringsForType(RPSection.SectionType type) {
        // With no application, or with any other type, the method falls through to a new empty
        // list.
        if (rpApp != null && type == RPSection.SectionType.OD_CATEGORY) return getCategories();
        if (rpApp != null && type == RPSection.SectionType.A_Z_STATIONS) return rpApp.getAZListForStations();
        if (rpApp != null && type == RPSection.SectionType.SEARCH_RECENT) return rpApp.getRecentSearches();
        return new ObservableArrayList<>();
    }

    public ObservableArrayList<String> getCategories() {
        // A missing application or a null list both give a new empty list.
        ObservableArrayList<String> categories = rpApp == null ? null : rpApp.getODCategories();
        return categories != null ? categories : new ObservableArrayList<String>();
    }

    public ObservableArrayList<Services.Service> getFavouriteShows() {
        return favouriteShows;
    }

    public ObservableArrayList<Services.Service> getRecommendedOnDemand() {
        // Unlike getServicesForType, a null list from the application is passed through unchanged
        // here.
        return rpApp == null ? new ObservableArrayList<Services.Service>() : rpApp.getRecommendedOnDemand();
    }

    /**
     * Whether the catch-up header uses the second style.
     */
    public boolean isCatchupHeaderStyleTwo() {
        // Gives false before init and after cleanUp, when the header map is empty.
        RPSection header = catchupHeaderSections.get(RPSection.SectionType.FAVOURITE_SHOWS);
        return header != null && header.headerStyle == RPSection.HeaderStyle.STYLE_TWO;
    }

    /**
     * Shows the current location's name under the nearby section's title.
     */
    public void updateLocationSectionTitle() {
        // A null name becomes an empty subtitle. Every NEARBY section on any page gets the same
        // text.
        String name = rpApp == null ? null : rpApp.getCurrentLocationName();
        for (RPSection section : getSections(RPSection.SectionType.NEARBY)) {
            section.subTitle.set(name == null ? "" : name);
        }
    }
}
