package uk.co.eldavan.base.controller.fragment.station;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * The host of the station page; the page loads other pages (schedule, more menu, show pages).
 */
public interface RPStationFragmentCallback extends RPFragment.RPFragmentCallback {
}
