package uk.co.eldavan.base.model;

/**
 * Marks a feed whose results go to the onboarding manager.
 */
public interface OnBoardingFeed {
}
