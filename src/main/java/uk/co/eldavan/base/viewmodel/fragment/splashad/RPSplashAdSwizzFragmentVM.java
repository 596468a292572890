/*
 * Decides what follows the splash screen. On init it goes straight home when there is no
 * application, handles a client-side ad that has already loaded, or registers itself to be told
 * when one loads. A missing ad response, ad completion and ad finish all lead to launchHome, which
 * asks the view to open either the TV home screen or the regular one. Clear-down removes the
 * callback registration.
 */
package uk.co.eldavan.base.viewmodel.fragment.splashad;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.advert.RPAdvertManager;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

public class RPSplashAdSwizzFragmentVM extends RPFragmentVM<RPSplashAdSwizzFragmentVM.ViewInterface> implements RPAdvertManager.RPAdSwizzClientSideAdCallback {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPSplashAdSwizzFragmentVM> {
        void startHomeActivity();

        void startTVHomeActivity();

    }

    @Override
    public void init(RPMainApplication rpApp) {
        super.init(rpApp);

        // With no application there is nothing to ask about the ad, so the splash is skipped.
        if (null == rpApp) {
            launchHome();
        } else if (rpApp.adSwizzClientSideAdHasLoaded()) {
            onAdLoaded();
        } else {
            // This registration is why onAdLoaded can arrive later; doClearDown removes it.
            rpApp.addAdSwizzClientSideAdCallback(this);
        }
        bindData();
    }

    @Override
    public void onAdLoaded() {
        // A null response means there is no ad to show, so the user is sent home rather than left
        // on the splash screen.
        if (null == rpApp.getAdSwizzClientSideAdRespsonse()) {
            launchHome();
        } else {
            showAd();
        }
    }

    @Override
    public void onAdComplete() {
        launchHome();
    }

    private void showAd() {
    }

    public void onAdFinished() {
        launchHome();
    }

    private void launchHome() {

        // Without the application the TV check cannot run, so the regular home screen is the
        // fallback.
        if (rpApp == null) {
            startHomeActivity();
            return;
        }

        if (rpApp.isTV()) {
            startTVHomeActivity();
        } else {
            startHomeActivity();
        }
    }

    public void startHomeActivity() {
        // With no view attached the navigation request is dropped.
        if (view == null) {
            return;
        }
        view.startHomeActivity();
    }

    public void startTVHomeActivity() {
        if (view == null) {
            return;
        }
        view.startTVHomeActivity();
    }

    @Override
    protected void doClearDown() {
        super.doClearDown();
        if (rpApp != null) {
            rpApp.removeAdSwizzClientSideAdCallback(this);
        }
    }
}
