package uk.co.eldavan.base.controller.fragment.datamanagment;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * The host of the data management page; the page itself resets the app's data.
 */
public interface RPDataManagementFragmentCallback extends RPFragment.RPFragmentCallback {
}
