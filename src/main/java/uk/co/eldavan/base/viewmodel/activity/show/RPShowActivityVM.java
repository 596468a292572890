package uk.co.eldavan.base.viewmodel.activity.show;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The activity that holds a show or episode page, with the player.
 */
public class RPShowActivityVM extends RPPlaybarActivityVM<RPShowActivityVM.ViewInterface> {

    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPShowActivityVM> {
    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        bindData();
    }
}
