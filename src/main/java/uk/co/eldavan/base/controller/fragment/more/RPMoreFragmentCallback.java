package uk.co.eldavan.base.controller.fragment.more;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * The host of the more page (a section's full list); the page only loads other pages.
 */
public interface RPMoreFragmentCallback extends RPFragment.RPFragmentCallback {
}
