package fr.eldavan.android.manager;

import androidx.databinding.ObservableArrayList;

import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * The French pages: the base sections plus the station categories on the home page (territory
 * section 0), and on the catch-up page the promoted series (1), the podcast brands (7), the
 * podcasts of the user's area (8) and up to seven podcast genres (9 to 15), whose titles follow
 * the show categories feed.
 */
public class RPFRSectionManager extends RPSectionManager {

    /** The genre sections, in the order of the feed's genres. */
    private static final RPSection.SectionType[] GENRE_SECTIONS = {
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_9,
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_10,
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_11,
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_12,
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_13,
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_14,
            RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_15
    };

    protected RPFRSectionManager(RPMainApplication rpApp) {
        super(rpApp);
    }

    /**
     * Puts the French manager in place of the base one, so every caller of
     * RPSectionManager.getInstance gets it.
     */
    public static RPSectionManager getInstance(RPMainApplication rpApp) {
        if (!(instance instanceof RPFRSectionManager)) {
            instance = new RPFRSectionManager(rpApp);
        }
        return instance;
    }

    @Override
    protected void buildSections() {
        super.buildSections();
        RPSection categories = more(section(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_0, R.string.section_station_categories, RPSection.LayoutType.GENERIC_ITEM_GRID));
        put(homeSections, categories);

        put(catchupSections, more(section(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_1, R.string.section_promoted_series, RPSection.LayoutType.GRID_STYLE_FOUR)));
        put(catchupSections, more(section(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_7, R.string.section_brands, RPSection.LayoutType.GRID_STYLE_FOUR)));
        put(catchupSections, more(section(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_8, R.string.section_local_podcasts, RPSection.LayoutType.GRID_STYLE_FOUR)));
        for (RPSection.SectionType type : GENRE_SECTIONS) {
            put(catchupSections, more(section(type, R.string.section_podcast_genre, RPSection.LayoutType.GRID_STYLE_FOUR)));
        }
    }

    @Override
    public ObservableArrayList<Services.Service> getServicesForType(RPSection.SectionType type) {
        if (type == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_1) {
            return RPPromotedODManager.getInstance().getPromotedSeries();
        } else if (type == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_7) {
            return RPODBrandsManager.getInstance().getBrands();
        } else if (type == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_8) {
            ObservableArrayList<Services.Service> local = RPShowCategoriesManager.getInstance().getLocationCategoryServices();
            return local != null ? local : new ObservableArrayList<Services.Service>();
        }
        for (int i = 0; i < GENRE_SECTIONS.length; i++) {
            if (GENRE_SECTIONS[i] == type) {
                ObservableArrayList<Services.Service> genre = RPShowCategoriesManager.getInstance().getCategoryServicesAtIdx(i);
                return genre != null ? genre : new ObservableArrayList<Services.Service>();
            }
        }
        return super.getServicesForType(type);
    }

    @Override
    public ObservableArrayList<String> getStringsForType(RPSection.SectionType type) {
        if (type == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_0) {
            return RPOnBoardingManager.getInstance().getCategoryNames();
        }
        return super.getStringsForType(type);
    }

    /**
     * Names the area's podcast section after the area, e.g. "Paris".
     */
    public void updateTitleForShowLocationCategorySection(String name) {
        setTitle(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_8, name);
    }

    /**
     * Names the genre section at that position after the genre.
     */
    public void updateTitleForShowCategorySection(int index, String name) {
        if (index < 0 || index >= GENRE_SECTIONS.length) return;
        setTitle(GENRE_SECTIONS[index], name);
    }

    private void setTitle(RPSection.SectionType type, String title) {
        List<RPSection> sections = getSections(type);
        for (RPSection section : sections) {
            section.title.set(title == null ? "" : title);
        }
    }
}
