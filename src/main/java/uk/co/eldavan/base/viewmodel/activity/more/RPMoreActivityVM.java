package uk.co.eldavan.base.viewmodel.activity.more;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The activity that holds a more page under its title, with the player.
 */
public class RPMoreActivityVM extends RPPlaybarActivityVM<RPMoreActivityVM.ViewInterface> {

    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPMoreActivityVM> {
    }

    @Bindable
    public String toolbarTitle;

    public void init(RPMainApplication rpApp, String title) {
        super.init(rpApp);
        toolbarTitle = title;
        bindData();
    }
}
