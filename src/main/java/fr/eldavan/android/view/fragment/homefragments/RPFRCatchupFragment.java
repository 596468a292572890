/*
 * Customises how the catchup screen handles selections. A group selection opens the "more" page
 * for the first TERRITORY_SPECIFIC_SECTION_7 section. A "more" tap on an OD_CATEGORY section
 * switches it between its normal item count and an unlimited one. A service chosen from
 * TERRITORY_SPECIFIC_SECTION_8 to 15 opens the show page directly, and every other case falls back
 * to RPCatchupFragment.
 */
package fr.eldavan.android.view.fragment.homefragments;

import androidx.databinding.ObservableArrayList;

import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.fragment.homefragments.catchup.RPCatchupFragment;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

public class RPFRCatchupFragment extends RPCatchupFragment {

    /**
     * The item count an OD_CATEGORY section had before it was expanded, put back when it is
     * collapsed; it is one value for the whole fragment, so each expansion overwrites it.
     */
    private int odCategoriesMinItemsToDisplay;

    @Override
    public void onGroupSelected(Services.GroupService groupService) {
        // Only the first section of this type is used; if there are none, or no callback is
        // attached, the selection does nothing.
        final List<RPSection> searchSections = RPSectionManager.getInstance(rpApp).getSections(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_7);
        if (!Utils.isEmpty(searchSections) && fragmentCallback != null) {
            fragmentCallback.loadMorePage(searchSections.get(0), groupService);
        }
    }

    @Override
    public void onMoreSelected(final RPSection section, final Services.Service group) {

        if (section == null || getActivity() == null) return;

        if (section.sectionType == RPSection.SectionType.OD_CATEGORY) {
            // Integer.MAX_VALUE marks the expanded state. For example, a section showing 6 items
            // stores 6, switches to MAX_VALUE and shows "see less"; the next tap finds MAX_VALUE,
            // restores 6 and shows "see more".
            if (section.numOfItemsToDisplay < Integer.MAX_VALUE) {
                odCategoriesMinItemsToDisplay = section.numOfItemsToDisplay;
                section.numOfItemsToDisplay = Integer.MAX_VALUE;
                section.moreButtonText = rpApp.getString(R.string.see_less);
            } else {
                section.numOfItemsToDisplay = odCategoriesMinItemsToDisplay;
                section.moreButtonText = rpApp.getString(R.string.see_more);
            }

            // re-add the items so observers refresh the category list
            final ObservableArrayList strings = RPSectionManager.getInstance(rpApp).getStringsForType(RPSection.SectionType.OD_CATEGORY);
            // The copy has to be taken first because clear() empties the same list that is then
            // refilled; clearing and re-adding fires removal and insertion callbacks even though
            // the contents end up the same.
            final List arr = new ArrayList<>(strings);
            strings.clear();
            strings.addAll(arr);
        } else {
            // Sections other than OD_CATEGORY keep the base class behaviour.
            super.onMoreSelected(section, group);
        }
    }

    // OVERRIDE FROM SUPER

    @Override
    public void onServiceSelected(final Services.Service service, final RPSection.SectionType sectionType) {

        if (getActivity() == null) return;

        // A null section type is handed up before the switch, because switching on a null enum
        // throws a NullPointerException.
        if (sectionType == null) {
            super.onServiceSelected(service, sectionType);
            return;
        }

        // these sections open the show page directly
        switch (sectionType) {

            case TERRITORY_SPECIFIC_SECTION_8:
            case TERRITORY_SPECIFIC_SECTION_9:
            case TERRITORY_SPECIFIC_SECTION_10:
            case TERRITORY_SPECIFIC_SECTION_11:
            case TERRITORY_SPECIFIC_SECTION_12:
            case TERRITORY_SPECIFIC_SECTION_13:
            case TERRITORY_SPECIFIC_SECTION_14:
            case TERRITORY_SPECIFIC_SECTION_15:

                // With no callback attached the tap is ignored, and the base handler is not called
                // for these types either.
                if (fragmentCallback != null) {
                    fragmentCallback.loadShowPage(service, false);
                }

                break;

            default:
                super.onServiceSelected(service, sectionType);
                break;
        }
    }

}
