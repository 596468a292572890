package fr.eldavan.android.viewmodel.fragment.more;

import androidx.databinding.ObservableArrayList;

import fr.eldavan.android.manager.RPODBrandsManager;
import fr.eldavan.android.manager.RPOnBoardingManager;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM;

/**
 * The more page of this territory. Opened for a group of shows (a brand), it lists that group's
 * shows; opened for a station category, the stations of the category its title names; otherwise
 * it is the base more page.
 */
public class RPFRMoreFragmentVM extends RPMoreFragmentVM {

    private String serviceId;

    /**
     * @param id the id of the service the page was opened for, in place of the no-content text
     */
    @Override
    public void init(RPMainApplication rpApp, String title, RPSection.SectionType sectionType, RPSectionManager protocol, String id, boolean canRefresh) {
        serviceId = id;
        super.init(rpApp, title, sectionType, protocol, null, canRefresh);
    }

    @Override
    protected ObservableArrayList<Services.Service> getServices(RPSectionManager protocol) {
        if (serviceId != null) {
            for (Services.Service brand : RPODBrandsManager.getInstance().getBrands()) {
                if (brand instanceof Services.GroupService && serviceId.equals(brand.getId())
                        && ((Services.GroupService) brand).services instanceof ObservableArrayList) {
                    return (ObservableArrayList<Services.Service>) ((Services.GroupService) brand).services;
                }
            }
        }
        if (sectionType == RPSection.SectionType.TERRITORY_SPECIFIC_SECTION_0) {
            return RPOnBoardingManager.getInstance().getServicesForCategoryWithName(toolbarTitle);
        }
        return super.getServices(protocol);
    }
}
