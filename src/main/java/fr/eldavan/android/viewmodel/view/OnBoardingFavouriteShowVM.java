package fr.eldavan.android.viewmodel.view;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;

/**
 * A show offered during onboarding: its image, ticked while it is a favourite. Tapping it adds
 * or removes the favourite show.
 */
public class OnBoardingFavouriteShowVM extends OnBoardingFavouriteStationVM {

    public OnBoardingFavouriteShowVM(RPMainApplication rpApp, Services.Service service) {
        super(rpApp, service);
    }

    @Override
    public void onServiceSelected() {
        if (rpApp == null || service == null) {
            return;
        }
        rpApp.addRemoveFavouriteOD(service);
    }
}
