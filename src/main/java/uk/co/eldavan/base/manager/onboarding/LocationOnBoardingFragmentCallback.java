package uk.co.eldavan.base.manager.onboarding;

import android.location.Location;

/**
 * What the location page tells its host: the place chosen (as a name or a location), whether its
 * fields allow going on, and that the choice is saved.
 */
public interface LocationOnBoardingFragmentCallback {

    void onCustomLocationNameChanged(String name);

    void onCustomLocationChanged(Location location);

    void shouldShowContinue(boolean shouldShow);

    void onLocationSaved(String locationName);
}
