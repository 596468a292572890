package uk.co.eldavan.base.manager.onboarding;

/**
 * Marks the host of the onboarding favourite stations page.
 */
public interface FavouriteStationsOnBoardingFragmentCallback {
}
