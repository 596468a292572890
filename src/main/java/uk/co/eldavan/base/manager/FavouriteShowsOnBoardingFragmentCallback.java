package uk.co.eldavan.base.manager;

/**
 * Marks the host of the onboarding favourite shows page.
 */
public interface FavouriteShowsOnBoardingFragmentCallback {
}
