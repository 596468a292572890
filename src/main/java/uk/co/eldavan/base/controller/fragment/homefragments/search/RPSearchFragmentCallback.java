package uk.co.eldavan.base.controller.fragment.homefragments.search;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * What the Search tab asks of its activity, beyond page loading: the settings page, from the
 * toolbar, and word that the search box gained or lost focus (the activity hides its tabs while
 * typing).
 */
public interface RPSearchFragmentCallback extends RPFragment.RPFragmentCallback {

    void loadSettingsPage();

    void searchFocusChanged(boolean hasFocus);
}
