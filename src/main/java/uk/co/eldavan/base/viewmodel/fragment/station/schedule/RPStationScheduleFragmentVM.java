/*
 * Builds a station's schedule, split by the day each programme starts. init finds the service,
 * sets the title, registers with the shared what's-on manager, gives it the service and builds the
 * schedule straight away. setSchedule reads the manager's items for the station and builds a new
 * map from day label to programmes; update rebuilds it only for network results. A null item list
 * means loading, and a list with no dated items means no content.
 */
package uk.co.eldavan.base.viewmodel.fragment.station.schedule;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.BR;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.whatson.RPStationWhatsOnManager;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.utils.RPUtils;
import uk.co.eldavan.base.viewmodel.fragment.RPFragmentVM;

/**
 * A station's schedule, one tab per day: the programmes the what's-on manager holds for the
 * station, grouped by the day they start.
 */
public class RPStationScheduleFragmentVM extends RPFragmentVM<RPStationScheduleFragmentVM.ViewInterface> implements Observer {

    public interface ViewInterface extends RPFragmentVM.ViewInterface<RPStationScheduleFragmentVM> {
    }

    @Bindable
    public String toolbarTitle;
    @Bindable
    public LinkedHashMap<String, ObservableArrayList<Services.Service>> daysToServicesMap;
    @Bindable
    public boolean showLoading;
    @Bindable
    public boolean showNoContent;

    private Services.Service service;
    /**
     * Day label and map key, for example "Mon 3 Mar" in the device locale; items starting on the
     * same calendar day share one key.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE d MMM", Locale.getDefault());

    public void init(RPMainApplication rpApp, String serviceId) {
        super.init(rpApp);
        if (rpApp != null) {
            service = rpApp.getLiveServiceForId(serviceId);
            toolbarTitle = service != null ? service.getServiceName() : null;
            RPStationWhatsOnManager whatsOnManager = RPStationWhatsOnManager.getInstance(rpApp);
            // The observer is added before the service is set, and the schedule is read at once,
            // so items the manager already holds show without waiting for a notification.
            whatsOnManager.addObserver(this);
            whatsOnManager.setCurrentService(service);
            setSchedule();
        }
        bindData();
    }

    /**
     * Groups the station's schedule by day; while there is none yet the page shows loading.
     */
    private void setSchedule() {
        // Without a service the page shows no content; showLoading and the map are left as they
        // were.
        if (rpApp == null || service == null) {
            showNoContent = true;
            notifyPropertyChanged(BR.showNoContent);
            return;
        }
        List<Services.Service> items = RPStationWhatsOnManager.getInstance(rpApp).getScheduleItems(service.getLiveServiceId());
        LinkedHashMap<String, ObservableArrayList<Services.Service>> days = new LinkedHashMap<>();
        if (items != null) {
            for (Services.Service item : items) {
                RadioPlayerItem.Schedule schedule = item != null ? item.getSchedule() : null;
                // Items with no start time are skipped, so they are counted in no day and never
                // shown.
                if (schedule == null || schedule.scheduledStartTime == null) {
                    continue;
                }
                // Days keep the order in which they first occur in the list: items starting at
                // 23:30 on Monday and 00:30 on Tuesday give two keys, Monday first.
                String day = dayFormat.format(schedule.scheduledStartTime);
                ObservableArrayList<Services.Service> dayItems = days.get(day);
                if (dayItems == null) {
                    dayItems = new ObservableArrayList<>();
                    days.put(day, dayItems);
                }
                dayItems.add(item);
            }
        }
        // Three items, none with a start time, give an empty map from a non-null list: showLoading
        // false, showNoContent true.
        showLoading = items == null;
        notifyPropertyChanged(BR.showLoading);
        showNoContent = items != null && RPUtils.isEmpty(days);
        notifyPropertyChanged(BR.showNoContent);
        // A new map replaces the old one on each call rather than editing it, so anything showing
        // a day must read daysToServicesMap again.
        daysToServicesMap = days;
        notifyPropertyChanged(BR.daysToServicesMap);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Other notifications from the manager are ignored.
        if (arg instanceof RPStationWhatsOnManager.WhatsOnNetworkResult) {
            setSchedule();
        }
    }

    @Override
    protected void doClearDown() {
        if (rpApp != null) {
            RPStationWhatsOnManager.getInstance(rpApp).deleteObserver(this);
        }
        super.doClearDown();
    }
}
