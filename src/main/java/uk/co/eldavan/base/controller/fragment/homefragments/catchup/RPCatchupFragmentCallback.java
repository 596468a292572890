package uk.co.eldavan.base.controller.fragment.homefragments.catchup;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * What the Shows tab asks of its activity, beyond page loading: the settings page, from the
 * toolbar.
 */
public interface RPCatchupFragmentCallback extends RPFragment.RPFragmentCallback {

    void loadSettingsPage();
}
