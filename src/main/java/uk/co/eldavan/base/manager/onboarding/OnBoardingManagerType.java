package uk.co.eldavan.base.manager.onboarding;

import com.renvolia.framework.controller.activity.AimFragmentActivity;

import java.util.List;
import java.util.Observer;

import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * A country's onboarding: its feeds are part of startup and their results reach it through update;
 * once the stations are known it maps the favourite stations chosen; settings can reopen its
 * category and location pages.
 */
public interface OnBoardingManagerType extends Observer {

    void init();

    List<RPFeedUtils.RPFeedType> getFeeds();

    void mapFavouriteStations();

    void launchCategoryPreferences(AimFragmentActivity aimFragmentActivity);

    void launchLocationPreferences(AimFragmentActivity aimFragmentActivity);
}
