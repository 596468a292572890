package uk.co.eldavan.base.controller.fragment.moremenu;

import uk.co.eldavan.base.model.Services;

/**
 * What the more menu of a service asks of its activity: the service's schedule page, and sharing
 * the service.
 */
public interface MoreMenuSheetDialogCallback {

    void showStationSchedule(Services.Service service);

    void onShare(Services.Service service);
}
