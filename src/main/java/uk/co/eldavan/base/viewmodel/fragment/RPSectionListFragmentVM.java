package uk.co.eldavan.base.viewmodel.fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * Base for pages made of a vertical list of sections. It hands the view the sections that have
 * something to show, and handles what the list reports back.
 */
public abstract class RPSectionListFragmentVM<T extends RPSectionListFragmentVM.ViewInterface> extends RPFragmentVM<T> {

    public interface ViewInterface<Z extends RPSectionListFragmentVM> extends RPFragmentVM.ViewInterface<Z> {
        void setVerticalItems(LinkedHashMap<RPSection.SectionType, RPSection> sections, RPSectionManager protocol);

        void updateVerticalItem(List<RPSection> sections);
    }

    /**
     * Builds the list from the sections given, with protocol supplying their items.
     */
    protected void setVerticalItems(LinkedHashMap<RPSection.SectionType, RPSection> sections, RPSectionManager protocol) {
        if (view == null) {
            return;
        }
        view.setVerticalItems(sections, protocol);
    }

    /**
     * Replaces the sections of a list already built.
     */
    protected void updateVerticalItems(List<RPSection> sections) {
        if (view == null) {
            return;
        }
        view.updateVerticalItem(sections);
    }

    /**
     * The sections, in order, that have items or show an empty state. A section whose type has no
     * item list (a tooltip, for example) always counts.
     */
    protected LinkedHashMap<RPSection.SectionType, RPSection> getAvailableSectionsMap(RPSectionManager protocol, LinkedHashMap<RPSection.SectionType, RPSection> sections) {
        LinkedHashMap<RPSection.SectionType, RPSection> available = new LinkedHashMap<>();
        if (sections == null) {
            return available;
        }
        for (Map.Entry<RPSection.SectionType, RPSection> entry : sections.entrySet()) {
            if (isSectionAvailable(protocol, entry.getValue())) {
                available.put(entry.getKey(), entry.getValue());
            }
        }
        return available;
    }

    protected List<RPSection> getAvailableSectionsList(RPSectionManager protocol, LinkedHashMap<RPSection.SectionType, RPSection> sections) {
        return new ArrayList<>(getAvailableSectionsMap(protocol, sections).values());
    }

    private boolean isSectionAvailable(RPSectionManager protocol, RPSection section) {
        if (section == null) {
            return false;
        }
        if (section.hasEmptyState || protocol == null) {
            return true;
        }
        List<?> items;
        if (section.layoutType == RPSection.LayoutType.GENERIC_ITEM_LIST
                || section.layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID
                || section.layoutType == RPSection.LayoutType.GENERIC_ITEM_GRID_FIXED) {
            items = protocol.getStringsForType(section.sectionType);
        } else {
            items = protocol.getServicesForType(section.sectionType);
        }
        return items == null || !items.isEmpty();
    }

    /**
     * A section of the list was scrolled; the scroll is recorded for analytics.
     */
    public void onSectionScroll(RPSection section, boolean setTrack, boolean setScroll) {
        if (rpApp == null || section == null || !setScroll) {
            return;
        }
        rpApp.sendAnalyticsEvent("Navigation", "Section scroll", section.title.get(), -1);
    }

    /**
     * A plain text item other than an A-Z letter or a category was picked: a recent search or a
     * keyword suggestion, which is searched for.
     */
    public void onSimpleListItemSelected(String itemId, RPSection.SectionType sectionType) {
        if (rpApp == null || itemId == null) {
            return;
        }
        rpApp.searchForQuery(itemId);
    }
}
