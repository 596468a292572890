/*
 * Drives the advert splash screen: init binds data and then, only when the advert manager reports
 * the AdSwizz interstitial as enabled and a view is attached, asks the view to load the AdSwizz
 * splash fragment.
 */
package uk.co.eldavan.base.viewmodel.activity.splashad;

import androidx.databinding.Bindable;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.advert.RPAdvertManager;
import uk.co.eldavan.base.viewmodel.activity.RPActivityVM;

/**
 * Advert splash VM that controls the view
 */
public class RPSplashAdvertActivityVM extends RPActivityVM<RPSplashAdvertActivityVM.ViewInterface> {

    @Bindable
    public Boolean declined = false;

    public interface ViewInterface extends RPActivityVM.ViewInterface<RPSplashAdvertActivityVM> {
        void loadSplashAdFragment();
        void loadSplashAdSwizzFragment();
    }

    //
    //************* CONTRUCTORS //*************
    //

    @Override
    public void init(RPMainApplication application) {
        super.init(application);
        bindData();

        if (RPAdvertManager.getInstance(application).adSwizzInterstitialEnabled() && view != null) {
            view.loadSplashAdSwizzFragment();
        }
    }

    //*************
    //************* DESTROY //*************
    //

    @Override
    public void doClearDown() {
        // Adds no teardown of its own beyond the base class.
        super.doClearDown();
    }

}
