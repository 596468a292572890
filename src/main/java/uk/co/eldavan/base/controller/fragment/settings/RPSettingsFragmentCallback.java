package uk.co.eldavan.base.controller.fragment.settings;

import uk.co.eldavan.base.controller.fragment.RPFragment;

/**
 * What the settings page asks of its activity, beyond page loading: the data management page and
 * the move to the new app.
 */
public interface RPSettingsFragmentCallback extends RPFragment.RPFragmentCallback {

    void showDataManagementPage();

    void loadAlarmPage();

    void loadSleepTimerPage();

    void loadEasyModePage();

    void showV7MigrationUI();
}
