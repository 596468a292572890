/*
 * Screen model for the data management page. All player behaviour comes from the base class; init
 * only adds the final bind.
 */
package uk.co.eldavan.base.viewmodel.activity.datamanagment;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The activity that holds the data management page, with the player.
 */
public class RPDataManagementActivityVM extends RPPlaybarActivityVM<RPDataManagementActivityVM.ViewInterface> {

    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPDataManagementActivityVM> {
    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        // Binds only after super.init has filled the player fields.
        bindData();
    }
}
