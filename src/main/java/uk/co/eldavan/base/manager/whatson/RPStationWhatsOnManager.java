package uk.co.eldavan.base.manager.whatson;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.section.RPSectionManager;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.LatestOnDemandJSONFeed;
import uk.co.eldavan.base.model.RadioPlayerItem;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.model.section.RPSection;

/**
 * What is on the station shown on the station page: its schedule, fetched when the station is set
 * and every scheduleFeedUpdateIntervalSecs seconds after, split into the programme on now, those
 * coming up, past ones to catch up on and the shows they belong to. Observers get a
 * WhatsOnNetworkResult each time a schedule arrives.
 *
 * The schedule is read from {urls/apiUrl}schedule/{rpId}?limit=64 in the shape of
 * LatestOnDemandJSONFeed, each item with "locations": [{"rpId", "scheduledStart",
 * "scheduledStop"}] and, for past programmes still available, "onDemandStreams".
 */
public class RPStationWhatsOnManager extends RPSectionManager implements Observer {

    /**
     * A schedule answer for a station; success is false when the request failed.
     */
    public static class WhatsOnNetworkResult {
        public final String rpId;
        public final boolean success;

        public WhatsOnNetworkResult(String rpId, boolean success) {
            this.rpId = rpId;
            this.success = success;
        }
    }

    private static RPStationWhatsOnManager whatsOnInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, ObservableArrayList<Services.Service>> scheduleByStation = new HashMap<>();
    private final ObservableArrayList<Services.Service> live = new ObservableArrayList<>();
    private final ObservableArrayList<Services.Service> comingUp = new ObservableArrayList<>();
    private final ObservableArrayList<Services.Service> catchup = new ObservableArrayList<>();
    private final ObservableArrayList<Services.Service> shows = new ObservableArrayList<>();

    private String currentStationId;
    private LatestOnDemandJSONFeed scheduleFeed;

    private RPStationWhatsOnManager(RPMainApplication rpApp) {
        super(rpApp);
    }

    /**
     * The first caller's app is kept.
     */
    public static RPStationWhatsOnManager getInstance(RPMainApplication rpApp) {
        if (whatsOnInstance == null) {
            whatsOnInstance = new RPStationWhatsOnManager(rpApp);
        }
        return whatsOnInstance;
    }

    /**
     * Follows the schedule of this station from now on; null stops following.
     */
    public void setCurrentService(Services.Service service) {
        if (scheduleFeed != null) {
            scheduleFeed.deleteObserver(this);
            scheduleFeed.stopFeed();
            scheduleFeed = null;
        }
        currentStationId = service == null ? null : service.getLiveServiceId();
        live.clear();
        comingUp.clear();
        catchup.clear();
        shows.clear();
        if (rpApp == null || currentStationId == null) return;
        scheduleFeed = LatestOnDemandJSONFeed.newInstance(rpApp);
        scheduleFeed.setUrl(uk.co.eldavan.base.manager.api.APIManager.getApiUrl() + "schedule/" + currentStationId + "?limit=" + Constants.SCHEDULE_PAGE_SIZE);
        scheduleFeed.addObserver(this);
        scheduleFeed.setUpdateInterval(Math.max(1, rpApp.getScheduleFeedUpdateInterval()));
        scheduleFeed.startFeed();
    }

    /**
     * The last schedule read for the station; the same list every time.
     */
    public synchronized ObservableArrayList<Services.Service> getScheduleItems(String rpId) {
        ObservableArrayList<Services.Service> items = scheduleByStation.get(rpId);
        if (items == null) {
            items = new ObservableArrayList<>();
            scheduleByStation.put(rpId, items);
        }
        return items;
    }

    @Override
    public ObservableArrayList<Services.Service> getServicesForType(RPSection.SectionType type) {
        if (type == RPSection.SectionType.WHATS_ON_LIVE) return live;
        if (type == RPSection.SectionType.WHATS_ON_COMING_UP || type == RPSection.SectionType.SCHEDULE_EPISODES) return comingUp;
        if (type == RPSection.SectionType.WHATS_ON_CATCHUP) return catchup;
        if (type == RPSection.SectionType.WHATS_ON_SHOWS) return shows;
        return super.getServicesForType(type);
    }

    @Override
    public void getUpdatedServicesForType(RPSection.SectionType type) {
        if (scheduleFeed != null) scheduleFeed.startFeed();
    }

    @Override
    public void update(Observable observable, final Object arg) {
        if (observable != scheduleFeed) return;
        final String stationId = currentStationId;
        final List<BearerIP> items = arg instanceof Exception ? null : scheduleFeed.getItems();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (items != null) applySchedule(stationId, items);
                setChanged();
                notifyObservers(new WhatsOnNetworkResult(stationId, items != null));
            }
        });
    }

    private void applySchedule(String stationId, List<BearerIP> items) {
        List<Services.Service> all = new ArrayList<>();
        List<Services.Service> nowItems = new ArrayList<>();
        List<Services.Service> upcoming = new ArrayList<>();
        List<Services.Service> past = new ArrayList<>();
        List<Services.Service> series = new ArrayList<>();
        List<String> seriesIds = new ArrayList<>();
        for (BearerIP bearer : items) {
            Services.Service service = Services.getODServiceForBearer(bearer);
            if (service == null) continue;
            all.add(service);
            RadioPlayerItem.Schedule schedule = service.getSchedule();
            if (schedule != null && schedule.isLive()) {
                nowItems.add(service);
            } else if (schedule != null && schedule.isFutureContent()) {
                upcoming.add(service);
            } else if (bearer.onDemandStreams != null && service.isContentAvailable()) {
                service.setFavourite(rpApp.isFavourite(service));
                past.add(service);
            }
            if (bearer.seriesId != null && !seriesIds.contains(bearer.seriesId)) {
                seriesIds.add(bearer.seriesId);
                series.add(SeriesOnDemandFeed.seriesServiceFor(bearer));
            }
        }
        ObservableArrayList<Services.Service> schedule = getScheduleItems(stationId);
        schedule.clear();
        schedule.addAll(all);
        if (!stationId.equals(currentStationId)) return;
        replace(live, nowItems);
        replace(comingUp, upcoming);
        replace(catchup, past);
        replace(shows, series);
    }

    private static void replace(ObservableArrayList<Services.Service> list, List<Services.Service> items) {
        list.clear();
        list.addAll(items);
    }

    @Override
    public void cleanUp() {
        setCurrentService(null);
        deleteObservers();
    }
}
