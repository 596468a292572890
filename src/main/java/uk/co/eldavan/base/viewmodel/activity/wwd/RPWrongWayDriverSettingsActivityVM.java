package uk.co.eldavan.base.viewmodel.activity.wwd;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The activity that holds the wrong-way driver settings page, with the player.
 */
public class RPWrongWayDriverSettingsActivityVM extends RPPlaybarActivityVM<RPWrongWayDriverSettingsActivityVM.ViewInterface> {

    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPWrongWayDriverSettingsActivityVM> {
    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        bindData();
    }
}
