/*
 * Sends two home-screen selections to the "more" page instead of the base behaviour. A group
 * selection uses the first TERRITORY_SPECIFIC_SECTION_6 section. An item string from
 * TERRITORY_SPECIFIC_SECTION_0 is passed along with the first section of that same type. A null
 * type, and every other type, is left to RPHomeFragment.
 */
package fr.eldavan.android.view.fragment.homefragments;

import com.renvolia.framework.utils.Utils;

import java.util.List;

import uk.co.eldavan.base.controller.fragment.homefragments.home.RPHomeFragment;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

public class RPFRHomeFragment extends RPHomeFragment {

    @Override
    public void onGroupSelected(Services.GroupService groupService) {
        final List<RPSection> searchSections = RPSectionManager.getInstance(rpApp).getSections(RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_6);
        if (!Utils.isEmpty(searchSections) && fragmentCallback != null) {
            fragmentCallback.loadMorePage(searchSections.get(0), groupService);
        }
    }

    @Override
    public void onItemSelected(String item, final RPSection.SectionType sectionType) {

        if (getActivity() == null) return;

        // The null check has to come before the switch, since switching on a null enum throws a
        // NullPointerException.
        if (sectionType == null) {
            super.onItemSelected(item, sectionType);
            return;
        }

        final List<RPSection> searchSections;

        switch (sectionType) {

            case TERRITORY_SPECIFIC_SECTION_0:
                searchSections = RPSectionManager.getInstance(rpApp).getSections(sectionType);
                // An empty section list or a missing callback turns the tap into a no-op, and the
                // base handler is not called.
                if (!Utils.isEmpty(searchSections) && fragmentCallback != null) {
                    fragmentCallback.loadMorePage(searchSections.get(0), item);
                }
                break;

            default:
                super.onItemSelected(item, sectionType);
                break;
        }

    }

}
