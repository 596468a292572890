/*
 * Declares a manager that also acts as an observer: it is set up through init and then reports its
 * list of feed types.
 */
package uk.co.eldavan.base.manager.promotedod;

import java.util.List;
import java.util.Observer;

import uk.co.eldavan.base.utils.RPFeedUtils;

public interface PromotedODManagerType extends Observer {

    void init();

    List<RPFeedUtils.RPFeedType> getFeeds();
}
