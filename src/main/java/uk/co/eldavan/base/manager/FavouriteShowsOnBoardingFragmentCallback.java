package uk.co.eldavan.base.manager;

/**
 * What the onboarding favourite shows page tells its host: whether its choice allows going on.
 */
public interface FavouriteShowsOnBoardingFragmentCallback {

    void shouldShowContinue(boolean shouldShow);
}
