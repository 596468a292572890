package uk.co.eldavan.base.manager.onboarding;

/**
 * What the onboarding favourite stations page tells its host: whether its choice allows going on.
 */
public interface FavouriteStationsOnBoardingFragmentCallback {

    void shouldShowContinue(boolean shouldShow);
}
