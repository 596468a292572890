package uk.co.eldavan.base.model.section;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

/**
 * One section of a page (home, catch-up, search, station, show...): its title, how its items are
 * laid out, how many show before "more", and what to show when it is empty. The items themselves
 * come from the section manager by sectionType.
 */
public class RPSection {

    /**
     * What a section holds. The order is fixed: RPPlayableItemVM picks analytics origins by the
     * ordinal (1 recommended, 2 recent, 3 nearby, 4-6 favourites, 7 latest episodes, 8 trending,
     * 10-15 and 39 search, 16 A-Z, 17-20, 27 and 36 station page, 26, 33 and 37 show page,
     * 38 downloads), and getValue, passed in fragment arguments, is the ordinal.
     */
    public enum SectionType {
        NONE,
        RECOMMENDED,
        RECENT,
        NEARBY,
        FAVOURITE_STATIONS,
        FAVOURITE_SHOWS,
        FAVOURITE_EPISODES,
        LATEST_EPISODES,
        TRENDING_STATIONS,
        OD_CATEGORY,
        SEARCH_SUGGESTION_KEYWORDS,
        SEARCH_RECENT,
        SEARCH_SUGGESTION_STATIONS,
        SEARCH_SUGGESTION_EPISODES,
        SEARCH_STATIONS,
        SEARCH_EPISODES,
        A_Z_STATIONS,
        WHATS_ON_LIVE,
        WHATS_ON_COMING_UP,
        WHATS_ON_CATCHUP,
        WHATS_ON_MORE_FROM,
        COVID19_LIVE,
        COVID19_OD,
        TV_NOW_PLAYING_SUGGESTIONS_LIVE,
        TV_NOW_PLAYING_SUGGESTIONS_OD,
        RECOMMENDED_ON_DEMAND,
        SHOW_EPISODES,
        SCHEDULE_EPISODES,
        WHATS_ON_SHOWS,
        WWD_TOOL_TIP,
        TERRITORY_SPECIFIC_SECTION_0,
        TERRITORY_SPECIFIC_SECTION_1,
        TERRITORY_SPECIFIC_SECTION_2,
        SHOW_PAGE_HEADER,
        TERRITORY_SPECIFIC_SECTION_3,
        TERRITORY_SPECIFIC_SECTION_4,
        STATION_PAGE_HEADER,
        EPISODE_PAGE_HEADER,
        DOWNLOADS,
        SEARCH_SERIES,
        TERRITORY_SPECIFIC_SECTION_5,
        TERRITORY_SPECIFIC_SECTION_6,
        TERRITORY_SPECIFIC_SECTION_7,
        TERRITORY_SPECIFIC_SECTION_8,
        TERRITORY_SPECIFIC_SECTION_9,
        TERRITORY_SPECIFIC_SECTION_10,
        TERRITORY_SPECIFIC_SECTION_11,
        TERRITORY_SPECIFIC_SECTION_12,
        TERRITORY_SPECIFIC_SECTION_13,
        TERRITORY_SPECIFIC_SECTION_14,
        TERRITORY_SPECIFIC_SECTION_15;

        public int getValue() {
            return ordinal();
        }
    }

    /**
     * How a section lays out its items. The playable styles carry the names of
     * RPPlayableItemAdapter.LayoutType, so a section adapter can map one to the other by name; the
     * generic ones lay out plain text items such as categories.
     */
    public enum LayoutType {
        GRID_STYLE_HOME_HEADER, GRID_STYLE_CATCHUP_HEADER, GRID_STYLE_ONE, GRID_STYLE_TWO, GRID_STYLE_THREE,
        GRID_STYLE_FOUR, GRID_STYLE_FIVE, GRID_STYLE_SIX, GRID_STYLE_SEVEN, LIST, LIST_SHOW, LIST_STATION_SCHEDULE,
        GENERIC_ITEM_LIST, GENERIC_ITEM_GRID, GENERIC_ITEM_GRID_FIXED
    }

    /**
     * How a section's header is drawn.
     */
    public enum HeaderStyle {
        STYLE_ONE,
        STYLE_TWO
    }

    public SectionType sectionType;
    public LayoutType layoutType = LayoutType.LIST;
    public HeaderStyle headerStyle = HeaderStyle.STYLE_ONE;

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subTitle = new ObservableField<>("");

    /** Whether a "more" button may show, once there are minItemsForMore items. */
    public boolean more;
    public int minItemsForMore = 1;
    public String moreButtonText;
    public boolean forceShowMoreAsFullWidthButton;

    /** Items shown before "more"; Integer.MAX_VALUE shows them all. */
    public int numOfItemsToDisplay = Integer.MAX_VALUE;

    /** Left inset of the section's content in pixels; null for none. */
    public ObservableField<Integer> contentInset;

    public boolean canManualRefresh;

    public boolean hasEmptyState;
    public String emptyStateTitle;
    public String emptyStateSubTitle;
    public Drawable emptyStateDrawable;

    public RPSection(SectionType sectionType, String title) {
        this.sectionType = sectionType;
        this.title.set(title);
    }
}
