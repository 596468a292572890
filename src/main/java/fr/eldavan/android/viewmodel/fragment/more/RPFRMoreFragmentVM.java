package fr.eldavan.android.viewmodel.fragment.more;

import androidx.databinding.ObservableArrayList;

import fr.eldavan.android.manager.RPODBrandsManager;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;
import uk.co.eldavan.base.viewmodel.fragment.more.RPMoreFragmentVM;

/**
 * The more page of this territory. Opened for a group of shows (a brand), it lists that group's
 * shows; otherwise it is the base more page.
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
        return super.getServices(protocol);
    }
}
