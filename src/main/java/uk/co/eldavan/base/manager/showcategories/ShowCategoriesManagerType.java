package uk.co.eldavan.base.manager.showcategories;

import java.util.List;
import java.util.Observer;

import uk.co.eldavan.base.utils.RPFeedUtils;

/**
 * A country's manager of show (podcast) categories. The startup manager initialises it, starts its
 * feeds once startup is complete and passes it their results through update.
 */
public interface ShowCategoriesManagerType extends Observer {

    void init();

    List<RPFeedUtils.RPFeedType> getFeeds();
}
