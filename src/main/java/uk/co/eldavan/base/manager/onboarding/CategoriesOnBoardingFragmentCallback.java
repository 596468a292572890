package uk.co.eldavan.base.manager.onboarding;

import java.util.List;

/**
 * What the category page tells its host: the categories ticked so far, and the ones saved.
 */
public interface CategoriesOnBoardingFragmentCallback {

    void onSelectedCategoryIdsChanged(List<String> ids);

    void onCategoriesSaved(List<String> ids);
}
