/*
 * Defines a manager that observes updates, can be initialised, and lists its feed types.
 */
package uk.co.eldavan.base.manager.odbrands;

import java.util.List;
import java.util.Observer;

import uk.co.eldavan.base.utils.RPFeedUtils;

public interface ODBrandsManagerType extends Observer {

    void init();

    List<RPFeedUtils.RPFeedType> getFeeds();
}
