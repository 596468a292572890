/*
 * Screen model for a station page. The player base does the work, and init binds once that base is
 * set up.
 */
package uk.co.eldavan.base.viewmodel.activity.station;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The activity that holds a station page, with the player.
 */
public class RPStationActivityVM extends RPPlaybarActivityVM<RPStationActivityVM.ViewInterface> {

    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPStationActivityVM> {
    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);
        // Binds after super.init so the player state is already in place.
        bindData();
    }
}
