package uk.co.eldavan.base.controller.fragment.wwd;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * The host of the wrong-way driver settings page. Its location permission answer (request code
 * 7890) is handled by the activity.
 */
public interface RPWrongWayDriverSettingsFragmentCallback extends RPFragment.RPFragmentCallback {
}
