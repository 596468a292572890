package uk.co.eldavan.base.controller.adapter.playableitem;

import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.model.Services;

/**
 * Lays a list of services out as one flat list in which each run of services sharing a first
 * letter is headed by a section row with that letter, e.g. A, ABC, Absolute, B, Boom. The
 * services keep the order they are given in (the A-Z list comes sorted). Services whose key does
 * not start with a letter or digit are headed "#".
 */
public class RPSectionedPlayableItemDataProvider {

    /**
     * One position of the flat list: a section title or a service row.
     */
    public static class SectionOrRow {
        private final Services.Service row;
        private final String section;

        private SectionOrRow(Services.Service row, String section) {
            this.row = row;
            this.section = section;
        }

        public boolean isRow() {
            return row != null;
        }

        public Services.Service getRow() {
            return row;
        }

        /**
         * The title of the section this position belongs to.
         */
        public String getSection() {
            return section;
        }
    }

    private final ObservableArrayList<Services.Service> services;
    private final List<SectionOrRow> items = new ArrayList<>();

    public RPSectionedPlayableItemDataProvider(ObservableArrayList<Services.Service> services) {
        this.services = services;
        if (services == null) {
            return;
        }
        String currentSection = null;
        for (Services.Service service : services) {
            if (service == null) {
                continue;
            }
            final String section = sectionTitleFor(service);
            if (!section.equals(currentSection)) {
                currentSection = section;
                items.add(new SectionOrRow(null, section));
            }
            items.add(new SectionOrRow(service, section));
        }
    }

    private static String sectionTitleFor(Services.Service service) {
        final String key = service.getAlphanumericKey();
        if (key == null || key.isEmpty() || !Character.isLetterOrDigit(key.charAt(0))) {
            return "#";
        }
        return key.substring(0, 1).toUpperCase();
    }

    /**
     * The services shown, as given; the rows' playlist.
     */
    public ObservableArrayList<Services.Service> getServices() {
        return services;
    }

    public SectionOrRow getItemAtPosition(int position) {
        return items.get(position);
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * The title of the section the position belongs to, as the fast scroller shows it.
     */
    public String getSectionTitle(int position) {
        if (position < 0 || position >= items.size()) {
            return "";
        }
        return items.get(position).getSection();
    }

    /**
     * The position of the section titled sectionTitle (case ignored), or -1 when there is none.
     */
    public int getPositionForSection(String sectionTitle) {
        for (int i = 0; i < items.size(); i++) {
            final SectionOrRow item = items.get(i);
            if (!item.isRow() && item.getSection().equalsIgnoreCase(sectionTitle)) {
                return i;
            }
        }
        return -1;
    }
}
