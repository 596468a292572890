/*
 * Gives the "more" screen the territory's own view model and decides which section types open a
 * show page directly. initVM builds an RPFRMoreFragmentVM, gives it this fragment as its view,
 * then initialises it with the section manager. Services from TERRITORY_SPECIFIC_SECTION_7 to 15
 * go to loadShowPage; a null type or any other type goes to RPMoreFragment.
 */
package fr.eldavan.android.view.fragment.more;

import fr.eldavan.android.viewmodel.fragment.more.RPFRMoreFragmentVM;

import uk.co.eldavan.base.controller.fragment.more.RPMoreFragment;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM;

public class RPFRMoreFragment extends RPMoreFragment {

    @Override
    protected void initVM(String id,
                          boolean isCustomisable,
                          String title,
                          RPSection.SectionType sectionType,
                          String ageRatingDescription) {
        // The view is attached to the new view model before init is called on it.
        vm = new RPFRMoreFragmentVM();
        ((RPMoreFragmentVM) vm).setView(this);
        vm.init(rpApp, title, sectionType, RPSectionManager.getInstance(rpApp), id, isCustomisable);
    }

    @Override
    public void onServiceSelected(final Services.Service service, final RPSection.SectionType sectionType) {

        // Unlike the catchup fragment, this also drops a null service and a missing application
        // before any section type is checked.
        if (rpApp == null || getActivity() == null || service == null) return;

        // A null type is passed up before the switch, which would otherwise throw on a null enum.
        if (sectionType == null) {
            super.onServiceSelected(service, sectionType);
            return;
        }

        // these sections open the show page directly
        switch (sectionType) {

            // This list includes TERRITORY_SPECIFIC_SECTION_7 as well as 8 to 15, so a service
            // from that section opens its show page here.
            case TERRITORY_SPECIFIC_SECTION_7:
            case TERRITORY_SPECIFIC_SECTION_8:
            case TERRITORY_SPECIFIC_SECTION_9:
            case TERRITORY_SPECIFIC_SECTION_10:
            case TERRITORY_SPECIFIC_SECTION_11:
            case TERRITORY_SPECIFIC_SECTION_12:
            case TERRITORY_SPECIFIC_SECTION_13:
            case TERRITORY_SPECIFIC_SECTION_14:
            case TERRITORY_SPECIFIC_SECTION_15:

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
