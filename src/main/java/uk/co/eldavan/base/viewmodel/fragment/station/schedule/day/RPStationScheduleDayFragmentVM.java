/*
 * Shows one day of a station's programmes. It keeps no state of its own: init binds, then gives
 * the view the list it was passed, so the page shows whatever that list holds.
 */
package uk.co.eldavan.base.viewmodel.fragment.station.schedule.day;

import androidx.databinding.ObservableArrayList;

import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * One day of a station's schedule: its programmes in order.
 */
public class RPStationScheduleDayFragmentVM extends RPFragmentVM<RPStationScheduleDayFragmentVM.ViewInterface> {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPStationScheduleDayFragmentVM> {
        void setItems(ObservableArrayList<Services.Service> services);
    }

    public void init(RPMainApplication rpApp, ObservableArrayList<Services.Service> services) {
        super.init(rpApp);
        bindData();
        // The list is passed after bindData; with no view attached it is dropped.
        if (view != null) {
            view.setItems(services);
        }
    }
}
