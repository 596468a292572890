package uk.co.eldavan.base.viewmodel.activity.az;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.viewmodel.activity.playbar.RPPlaybarActivityVM;

/**
 * The activity that holds an A-Z list under its title, with the player.
 */
public class RPAZActivityVM extends RPPlaybarActivityVM<RPAZActivityVM.ViewInterface> {

    public interface ViewInterface extends RPPlaybarActivityVM.ViewInterface<RPAZActivityVM> {
    }

    /**
     * The page title; with none the page is titled as all stations.
     */
    @Bindable
    public String title;

    public void init(RPMainApplication rpApp, String title) {
        super.init(rpApp);
        this.title = title;
        bindData();
    }
}
