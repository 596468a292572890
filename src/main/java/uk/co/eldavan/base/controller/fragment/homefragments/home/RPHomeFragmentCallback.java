package uk.co.eldavan.base.controller.fragment.homefragments.home;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * What the Live tab asks of its activity, beyond page loading: the settings page, from the
 * toolbar.
 */
public interface RPHomeFragmentCallback extends RPFragment.RPFragmentCallback {

    void loadSettingsPage();
}
