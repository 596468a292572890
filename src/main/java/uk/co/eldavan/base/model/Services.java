/*
 * Keeps a process-wide registry of radio services, with one observable list for live services and
 * one for on-demand services, and builds Service objects from incoming IP, DAB and FM bearers. For
 * each incoming bearer, the addBearerSourceToServices and addODBearerSourceToServices methods look
 * for an existing Service that already holds a matching bearer id or service id. If one is found
 * the bearer joins it as another source; otherwise a new Service is appended. Service answers
 * name, image, schedule and playback-mode questions from its grouped bearers, and starts playback
 * through ServicePlaybackInterface. GroupService and AlarmService change what some of those
 * answers return, and Service also supplies what a download needs through
 * AIMDownloadableContentType.
 */
package uk.co.eldavan.base.model;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.renvolia.framework.base.download.AIMDownloadableContentType;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.startup.RPStartupManager;
import uk.co.eldavan.base.utils.FuzzyDate;
import uk.co.eldavan.base.utils.OnDemandUtils;
import uk.co.eldavan.base.utils.RPUtils;

public class Services implements java.io.Serializable {
    public Services() {
    }

    /**
     * Live services. setLiveServices and the sort methods reorder this list in place, so views
     * bound to it get change notifications instead of losing the list.
     */
    public ObservableArrayList<Service> services = new ObservableArrayList<>();
    /**
     * On-demand services, looked up by odId rather than by the live id.
     */
    public ObservableArrayList<Service> odServices = new ObservableArrayList<>();

    /**
     * Service is a non-static inner class, so it can only be made through a Services object, and
     * each Service keeps a reference to it. getLiveService and the on-demand image fallbacks use
     * that reference to search this object's live list.
     */
    public Service newServiceInstance() {
        return new Service();
    }

    public GroupService newGroupServiceInstance(final String id, final String groupName, final String imageUrl, final List<Service> services) {
        return new GroupService(id, groupName, imageUrl, services);
    }

    public AlarmService newAlarmServiceInstance() {
        return new AlarmService();
    }

    private static volatile Services instance = null;

    /**
     * Lazily creates the single shared instance on first call; synchronization keeps two threads
     * from each creating one.
     */
    public static synchronized Services getInstance() {
        if (instance == null) {
            instance = new Services();
        }
        return instance;
    }

    /**
     * Service does not override equals, so this finds the exact object; -1 covers both an empty
     * list and an absent service.
     */
    public int getIndexOfOdService(Service service) {
        if (RPUtils.isEmpty(odServices)) return -1;
        return odServices.indexOf(service);
    }

    /**
     * Replaces the contents of the existing list rather than the field itself, so anything
     * observing services stays attached; the result is then ordered by name.
     */
    public void setLiveServices(List<Services.Service> liveServices) {
        services.clear();
        services.addAll(liveServices);
        sortAlphabetically();
    }

    /**
     * A new Random is made per call and picks uniformly; null when there are no live services.
     */
    public Services.Service getRandomLiveService() {
        if (RPUtils.isEmpty(services)) return null;
        final Random random = new Random();
        final int max = services.size();
        if (max > 0)
            return services.get(random.nextInt(max));
        else
            return null;
    }

    /**
     * Returns null for a null seriesId and an empty list when nothing matches. Only on-demand
     * services can match, since getSeriesId returns null for LIVE services.
     */
    public List<Services.Service> getServicesWithSeriesId(String seriesId) {
        if (odServices == null || seriesId == null) return null;
        List<Service> result = new ArrayList<>();
        for (int i = 0; i < odServices.size(); i++) {
            Service service = odServices.get(i);
            if (service != null && RPUtils.areStringsEqual(service.getSeriesId(), seriesId)) {
                result.add(service);
            }
        }
        return result;
    }

    /**
     * Case-sensitive exact match on the live id; a null id argument never matches because
     * equals(null) is false.
     */
    public Services.Service getLiveServiceById(String id) {
        if (services == null || services.size() == 0) return null;

        for (int i = 0; i < services.size(); i++) {
            Services.Service service = services.get(i);
            if (service != null
                    && service.id != null
                    && service.id.equals(id)) {
                return service;
            }
        }

        return null;
    }

    /**
     * An empty odServices list returns null at once, without asking the startup manager. Otherwise
     * the manager is asked first for a restored downloaded service with this id. If it has one,
     * that service is appended to odServices and returned, without checking whether the list
     * already holds one with the same odId. Only when it has none is the list scanned by odId.
     */
    public Services.Service getODServiceById(String id) {
        if (odServices == null || odServices.size() == 0) return null;
        Service restoredService = RPStartupManager.getInstance(RPMainApplication.getInstance()).getODDownloadServiceById(id);
        if (restoredService != null) {
            odServices.add(restoredService);
            return restoredService;
        }

        for (int i = 0; i < odServices.size(); i++) {
            Services.Service service = odServices.get(i);
            if (service != null
                    && service.odId != null
                    && service.odId.equals(id)) {
                return service;
            }
        }

        return null;
    }

    /**
     * Create and return a list of Services for the bearers
     *
     * @param bearers array of ip bearers
     * @return a list of Service
     */
    public static ObservableArrayList<Service> getODServicesForBearers(final BearerIP[] bearers) {
        // Arrays.asList keeps the array order, so results line up with the bearers that produced
        // them.
        return getODServicesForBearers(Arrays.asList(bearers));
    }

    /**
     * Create and return a list of Services for the bearers
     *
     * @param bearers list of ip bearers
     * @return a list of Service
     */
    public static ObservableArrayList<Service> getODServicesForBearers(final List<BearerIP> bearers) {
        // Bearers that are null, or that resolve to no service, are skipped, so the result can be
        // shorter than the input.
        ObservableArrayList<Services.Service> odServices = new ObservableArrayList<>();
        for (final BearerIP bearer : bearers) {
            final Services.Service odService = Services.getODServiceForBearer(bearer);
            if (odService != null)
                odServices.add(odService);
        }
        return odServices;
    }

    /**
     * Create and return a Service for the bearer
     *
     * @param bearer the ip bearer
     * @return a Service or null
     */
    public static Services.Service getODServiceForBearer(final BearerIP bearer) {
        // Finds or creates the on-demand service for this bearer. If the first lookup by unique id
        // misses, the bearer is added as a new OD service. The second lookup then succeeds,
        // because odServices is no longer empty and the new entry carries that odId.
        if (bearer == null) return null;
        final String uniqueId = OnDemandUtils.generateODUniqueId(bearer.json);
        Services.Service service = Services.getInstance().getODServiceById(uniqueId);
        if (service == null) {
            Services.getInstance().addODBearerSourceToServices(bearer);
            service = Services.getInstance().getODServiceById(uniqueId);
        }
        return service;
    }

    /**
     * Keeps only LIVE entries, in list order, and skips nulls; a null list yields an empty result
     * rather than null.
     */
    public static List<String> getLiveServiceIds(List<Service> service) {
        List<String> liveServiceIds = new ArrayList<>();
        if (service == null) return liveServiceIds;
        for (int i = 0; i < service.size(); i++) {
            Service s = service.get(i);
            if (s == null || s.getServiceType() != ServiceType.LIVE) continue;
            liveServiceIds.add(s.id);
        }
        return liveServiceIds;
    }

    public void sortByAlphaIndex() {
        if (RPUtils.isEmpty(services)) return;
        // SECONDARY strength in the default locale ignores case but not accents. So "abc" and
        // "ABC" compare equal, while "a" and "á" do not.
        final Collator noCollator = Collator.getInstance();
        noCollator.setStrength(Collator.SECONDARY);
        Collections.sort(services, new Comparator<Services.Service>() {
            @Override
            public int compare(Services.Service lhs, Services.Service rhs) {
                // Every service in the list must have an IP bearer, or this comparator
                // dereferences null. mapIpBearerSourcesToServices wraps the call in a catch for
                // that reason.
                return noCollator.compare(lhs.getIPBearer().alphanumericKey, rhs.getIPBearer().alphanumericKey);
            }
        });
    }

    public void sortAlphabetically() {
        if (RPUtils.isEmpty(services)) return;
        Collections.sort(services, new Comparator<Services.Service>() {
            @Override
            public int compare(Services.Service lhs, Services.Service rhs) {
                // If either name is null the pair is treated as equal, so such services are not
                // moved relative to each other by this comparison.
                if (lhs.getServiceName() != null && rhs.getServiceName() != null)
                    return lhs.getServiceName().compareToIgnoreCase(rhs.getServiceName());
                return 0;
            }
        });
    }

    /**
     * Matching uses each service's bearersFM index, and the FM bearer joins only the first service
     * whose index holds its id.
     */
    public void addBearerSourceToServices(BearerFM bearer) {
        if (bearer == null) return;
        boolean bearerAdded = false;
        for (int i = 0; i < services.size(); i++) {
            Services.Service service = services.get(i);
            if (service == null || !service.containsBearerForSource(bearer)) continue;
            service.addSource(bearer);
            bearerAdded = true;
            break;
        }
        // if bearer not found, add a new service
        if (!bearerAdded) {
            final Services.Service service = new Service();
            service.addSource(bearer);
            // Recording the id in the index means a later FM bearer with the same id matches this
            // service instead of creating another one.
            service.bearersFM.put(bearer.getBearerId(), bearer);
            services.add(service);
        }
    }

    /**
     * Null entries are skipped. After every bearer is placed, the live list is re-sorted by
     * alphanumeric key, and any exception from that sort is printed and dropped.
     */
    public void mapIpBearerSourcesToServices(BearerIP[] bearersIP) {
        if (bearersIP == null) return;
        for (int i = 0; i < bearersIP.length; i++) {
            final BearerIP bearer = bearersIP[i];
            if (bearer == null) continue;
            addBearerSourceToServices(bearer);
        }
        try {
            sortByAlphaIndex();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps bearerIP(OD) bearers to Service objects in the odServices array list
     *
     * @param bearersIP array of bearerIP objects
     */
    public void mapIpODBearerSourcesToServices(BearerIP[] bearersIP) {
        // Unlike the live version this does not sort, so odServices keeps insertion order.
        if (bearersIP == null) return;
        for (int i = 0; i < bearersIP.length; i++) {
            final BearerIP bearer = bearersIP[i];
            if (bearer == null) continue;
            addODBearerSourceToServices(bearer);
        }
    }

    /**
     * Drops live services that have neither a live IP nor an on-demand IP source.
     */
    public void removeServicesWithoutIpSource() {
        if (RPUtils.isEmpty(services)) return;
        for (int i = 0; i < services.size(); i++) {
            final Services.Service service = services.get(i);
            if (service == null) continue;
            if (!service.hasIpSource()) {
                services.remove(service);
                // Stepping back makes the next pass look at the element that shifted into the
                // removed slot. Example: for [A, B] where A has no IP source, A is removed at
                // index 0, i becomes -1 then 0, and B is checked.
                i--;
            }
        }
    }

    /**
     * Returns the service the DAB bearer ended up in. It returns null for a null bearer or list, a
     * missing channel, or a channel whose op_mode is not 1.
     */
    public Service addBearerSourceToServices(BearerDAB bearer) {
        if (bearer == null || services == null) return null;
        if (bearer.lgDABChannel == null || bearer.lgDABChannel.op_mode != 1) // only channels in mode 1 are mapped
            return null;
        Log.d("BEARER: " + bearer.toString());

        for (int i = 0; i < services.size(); i++) {
            final Services.Service service = services.get(i);
            if (service == null || !service.containsBearerForSource(bearer)) continue;
            service.addSource(bearer);
            service.reset("");  // Only reset signal acceptability on service level, not across all services
            Log.d("BEARER_ADD_TO_SERVICE: " + service.id);
            return service;
        }
        // if bearer not found, add a new service
        final Services.Service service = new Service();
        service.addSource(bearer);
        service.bearersDAB.put(bearer.getBearerId(), bearer);
        services.add(service);
        return service;
    }

    /**
     * For IP bearers, matching compares the service's live id with bearer.id rather than any
     * bearer index.
     */
    public void addBearerSourceToServices(BearerIP bearer) {
        if (bearer == null) return;
        boolean bearerAdded = false;
        for (int i = 0; i < services.size(); i++) {
            final Services.Service service = services.get(i);
            if (service == null || !service.containsBearerForSource(bearer)) continue;
            service.addSource(bearer);
            bearerAdded = true;
            break;
        }

        if (!bearerAdded) {
            // if bearer not found, add a new service
            final Services.Service service = new Service();
            // Giving the new service this id lets later IP bearers for the same service match it
            // through containsBearerForSource.
            service.id = bearer.getLiveServiceId(); // additionally provide the parent id
            service.addSource(bearer);
            services.add(service);
        }
    }

    /**
     * De-duplicates by on-demand unique id. The lookup can itself append a restored downloaded
     * service, in which case no new service is built. A new service is typed OD and carries both
     * the unique id and the live service id.
     */
    public void addODBearerSourceToServices(BearerIP bearer) {
        if (bearer == null) return;
        final String uniqueId = OnDemandUtils.generateODUniqueId(bearer.getJSONObject());
        final Services.Service foundService = getODServiceById(uniqueId);
        if (foundService == null) {
            final Services.Service service = new Service();
            service.setServiceType(ServiceType.OD);
            service.odId = uniqueId;
            service.id = bearer.getLiveServiceId();
            service.addODSource(bearer);
            odServices.add(service);
        }
    }

    /**
     * Case-insensitive comparison; a null on either side counts as unequal.
     */
    private boolean areIdsEqual(String idOne, String idTwo) {
        if (idTwo == null
                || idOne == null)
            return false;

        return idOne.equalsIgnoreCase(idTwo);
    }

    /**
     * A service counts as broadcast when it has at least one FM or DAB source. A null or empty
     * input gives an empty list, and order is kept.
     */
    public ArrayList<Services.Service> getBroadcastServices(ArrayList<Services.Service> services) {
        ArrayList<Services.Service> broadcastServices = new ArrayList<>();

        if (services == null || services.size() == 0) {
            return broadcastServices;
        }

        for (int i = 0; i < services.size(); i++) {
            Services.Service service = services.get(i);
            if (service != null
                    && service.isAvailableViaBroadcast())
                broadcastServices.add(service);
        }

        return broadcastServices;
    }

    /**
     * Same filter as getBroadcastServices, but a service must also have an IP bearer.
     */
    public ArrayList<Services.Service> getIPBroadcastServices(ArrayList<Services.Service> services) {
        ArrayList<Services.Service> broadcastServices = new ArrayList<>();

        if (services == null || services.size() == 0) {
            return broadcastServices;
        }

        for (int i = 0; i < services.size(); i++) {
            Services.Service service = services.get(i);
            if (service != null
                    && service.isAvailableViaBroadcast()
                    && service.getIPBearer() != null)
                broadcastServices.add(service);
        }

        return broadcastServices;
    }

    /**
     * getId gives odId for on-demand and id for live services. So a live and an on-demand service
     * that share a live id are never equal, and the type check stops that anyway.
     */
    public boolean areServicesEqual(Services.Service serviceOne, Services.Service serviceTwo) {
        if (serviceOne == null
                || serviceTwo == null)
            return false;

        if (serviceOne.serviceType != serviceTwo.serviceType) return false;
        return RPUtils.areStringsEqual(serviceOne.getId(), serviceTwo.getId());
    }

    public AudioStreamItem getAudioStreamItem(final BearerIP bearer, final Service service) {
        return getAudioStreamItem(bearer, false, service);
    }


    /**
     * Picks high or low quality. Off Wi-Fi/LAN, with the always-HQ setting off, low quality is
     * returned when hdOnly is false or no HQ stream exists, unless the service has a downloaded
     * file. For example, on mobile data with hdOnly false and no download, the result is LQ. With
     * hdOnly true and an HQ stream, it is HQ. On Wi-Fi it is always the HQ item, which may be
     * null.
     */
    public AudioStreamItem getAudioStreamItem(final BearerIP bearer, boolean hdOnly, final Service service) {
        if (bearer == null || service == null) return null;
        AudioStreamItem audioStreamItemHQ = bearer.getOnDemandStream(true);
        AudioStreamItem audioStreamItemLQ = bearer.getOnDemandStream(false);

        // If we are on wifi, use HQ if available
        final RPMainApplication context = RPMainApplication.getInstance();
        if (!Utils.isNetworkWiFiOrLan(context) && !context.isUsingHQAlways()) {
            if (!hdOnly || audioStreamItemHQ == null) {
                // use low quality unless the item has been downloaded
                if (service.getDownloadFileUri() == null)
                    return audioStreamItemLQ;
            }
        }

        return audioStreamItemHQ;
    }

    /**
     * Useful class for services - for cases where we want to provide a few services as a group
     */
    public class GroupService extends Service implements java.io.Serializable {
        public final String groupName;
        public final List<Service> services;
        private final String imageUrl;

        /**
         * The services list is held by reference, not copied, and id is the group's own id.
         * getImageUrl and getServiceName are overridden because the group is created without
         * bearers.
         */
        public GroupService(final String id, final String groupName, final String imageUrl, final List<Service> services) {
            super();
            this.id = id;
            this.groupName = groupName;
            this.imageUrl = imageUrl;
            this.services = services;
        }

        @Override
        public String getImageUrl() {
            return this.imageUrl;
        }

        @Override
        public String getServiceName() {
            return this.groupName;
        }

        /**
         * The group's own id, whatever its service type (an on-demand group has no on-demand id).
         */
        @Override
        public String getId() {
            return this.id;
        }
    }

    /**
     * A station or programme made of bearers grouped by source. bearersFM and bearersDAB are id
     * indexes used only for matching, while bearersWithSource holds the bearers that count as
     * sources. id is the live service id and odId the on-demand id.
     */
    public class Service implements java.io.Serializable, AIMDownloadableContentType {

        /**
         * the extra used to add a bearer json when publishing to the player
         */
        public static final String EXTRA_BEARER_JSON = "bearer_json";

        /**
         * the extra used to add a ondemand id when publishing to the player
         */
        public static final String EXTRA_OD_ID = "od_id";

        /**
         * the extra used to add a series id when publishing to the player
         */
        public static final String EXTRA_SERIES_ID = "series_id";

        /**
         * the extra used to add a timestamp when publishing to the player
         */
        public static final String EXTRA_TIMESTAMP = "time_stamp";

        /**
         * Keys into bearersWithSource. The constructor creates a map for each one, and the
         * accessors call get on them without a null check, so these entries must always exist.
         */
        private static final String KEY_BEARER_SOURCE_IP = "bearersIP";
        private static final String KEY_BEARER_SOURCE_DAB = "bearersDAB";
        private static final String KEY_BEARER_SOURCE_FM = "bearersFM";
        private static final String KEY_BEARER_OD_SOURCE_IP = "bearerIPOD";


        private static final String JSON_ATTR_BEARERS = "bearers";
        private static final String JSON_ATTR_BEARER_ID = "id";

        private static final String JSON_ATTR_ID = "id";

        /**
         * Updated by play to the primary broadcast source whenever playback is not IP-only.
         */
        public String lastKnownBroadcastSource = "dab".toUpperCase();
        public boolean playable = true;

        /**
         * Matching indexes for containsBearerForSource. They are filled by populateFromJSON and
         * when Services creates a new service for a DAB or FM bearer, and an entry here does not
         * by itself make a source count.
         */
        private HashMap<String, BearerFM> bearersFM = new HashMap<>();
        private HashMap<String, BearerDAB> bearersDAB = new HashMap<>();
        /**
         * Source key mapped to bearers keyed by bearer id; the on-demand map is keyed by the
         * on-demand unique id instead.
         */
        private HashMap<String, HashMap<String, Bearer>> bearersWithSource = new HashMap<>();
        private ServiceType serviceType = ServiceType.LIVE;

        public ObservableField<String> nowPlayingImageUrl = new ObservableField<>();
        public ObservableField<String> nowPlayingText = new ObservableField<>();
        public ObservableField<String> nowPlayingTextTitle = new ObservableField<>();
        public ObservableField<String> nowPlayingTextSubTitle = new ObservableField<>();
        public ObservableField<Date> onAirStartTime = new ObservableField<>();
        public ObservableField<Date> onAirStopTime = new ObservableField<>();
        public ObservableField<String> tags = new ObservableField<>();
        public ObservableField<Boolean> isFavourite = new ObservableField<>(false);
        /**
         * Holds the time this service object was created.
         */
        public ObservableField<Long> serviceInfoFreshness = new ObservableField<>(System.currentTimeMillis());

        public ObservableField<Boolean> isNewService = new ObservableField<>(false);
        public ObservableField<String> programStartTimeText = new ObservableField<>();

        /**
         * Live service id
         */
        public String id;
        /**
         * Marked transient so default serialization skips them; writeObject and readObject carry
         * them as strings.
         */
        public transient Uri downloadedImageUri, downloadedFileUri;
        public String odId;
        public SeriesOnDemandFeed.Series series;

        private void writeObject(ObjectOutputStream out) throws IOException {
            // Uri is not Serializable, so the download Uris are written as their string forms.
            out.defaultWriteObject();
            out.writeObject(downloadedImageUri != null ? downloadedImageUri.toString() : null);
            out.writeObject(downloadedFileUri != null ? downloadedFileUri.toString() : null);
        }

        /**
         * Must read in the same order writeObject wrote, image then file; a null string becomes a
         * null Uri again.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            String image = (String) in.readObject();
            String file = (String) in.readObject();
            downloadedImageUri = image != null ? Uri.parse(image) : null;
            downloadedFileUri = file != null ? Uri.parse(file) : null;
        }

        /**
         * Creates all four source maps up front, which every source accessor below relies on.
         */
        public Service() {
            bearersWithSource.put(KEY_BEARER_SOURCE_IP, new HashMap<String, Bearer>());
            bearersWithSource.put(KEY_BEARER_SOURCE_DAB, new HashMap<String, Bearer>());
            bearersWithSource.put(KEY_BEARER_SOURCE_FM, new HashMap<String, Bearer>());
            bearersWithSource.put(KEY_BEARER_OD_SOURCE_IP, new HashMap<String, Bearer>());
        }

        public void setServiceType(final ServiceType serviceType) {
            this.serviceType = serviceType;
        }

        public ServiceType getServiceType() {
            return serviceType;
        }

        public String getLiveServiceId() {
            return this.id;
        }

        public String getODServiceId() {
            return this.odId;
        }

        public void play(final ServicePlaybackInterface servicePlaybackInterface, final String playSource) {
            play(servicePlaybackInterface, null, playSource);
        }

        /**
         * The playlist is handed over before playback starts, and may be null. isIPOnly decides
         * the ipPlayback flag. Broadcast playback first records which broadcast source is primary.
         */
        public void play(final ServicePlaybackInterface servicePlaybackInterface, List<Services.Service> services, final String playSource) {
            if (servicePlaybackInterface == null) return;
            final boolean isIpOnly = isIPOnly();
            servicePlaybackInterface.setPlayList(services);
            if (isIpOnly)
                servicePlaybackInterface.startServicePlayback(this, true, this.getServiceType(), playSource);
            else {
                this.lastKnownBroadcastSource = getPrimaryServiceSource(); // store the broadcast source
                servicePlaybackInterface.startServicePlayback(this, false, this.getServiceType(), playSource);
            }
        }

        public void stop(final ServicePlaybackInterface servicePlaybackInterface) {
            if (servicePlaybackInterface == null) return;
            servicePlaybackInterface.stopServicePlayback();
        }

        /**
         * DAB takes priority over FM, so a service with both reports "DAB"; "-" means neither
         * exists.
         */
        public String getPrimaryServiceSource() {
            if (bearersWithSource.get(KEY_BEARER_SOURCE_DAB).size() > 0) {
                return "dab".toUpperCase();
            } else if (bearersWithSource.get(KEY_BEARER_SOURCE_FM).size() > 0) {
                return "fm".toUpperCase();
            }
            return "-";
        }

        /**
         * Takes the short name from the first source kind that has bearers, in the order live IP,
         * DAB, FM, on-demand IP. Within one map the first bearer is whichever the HashMap yields
         * first. A missing short name or no bearers gives "".
         */
        public String getServiceName() {
            String result = "";
            if (bearersWithSource.get(KEY_BEARER_SOURCE_IP).values().size() > 0) {
                ArrayList<Bearer> bearers = new ArrayList<>(bearersWithSource.get(KEY_BEARER_SOURCE_IP).values());
                return bearers.get(0).getShortName() != null ? bearers.get(0).getShortName() : result;
            } else if (bearersWithSource.get(KEY_BEARER_SOURCE_DAB).values().size() > 0) {
                ArrayList<Bearer> bearers = new ArrayList<>(bearersWithSource.get(KEY_BEARER_SOURCE_DAB).values());
                return bearers.get(0).getShortName() != null ? bearers.get(0).getShortName() : result;
            } else if (bearersWithSource.get(KEY_BEARER_SOURCE_FM).values().size() > 0) {
                ArrayList<Bearer> bearers = new ArrayList<>(bearersWithSource.get(KEY_BEARER_SOURCE_FM).values());
                return bearers.get(0).getShortName() != null ? bearers.get(0).getShortName() : result;
            } else if (bearersWithSource.get(KEY_BEARER_OD_SOURCE_IP).values().size() > 0) {
                ArrayList<Bearer> bearers = new ArrayList<>(bearersWithSource.get(KEY_BEARER_OD_SOURCE_IP).values());
                return bearers.get(0).getShortName() != null ? bearers.get(0).getShortName() : result;
            }
            return result;
        }

        /**
         * Only FM and DAB sources count; IP sources do not make a service broadcast.
         */
        public boolean isAvailableViaBroadcast() {
            return bearersWithSource.get(KEY_BEARER_SOURCE_FM).values().size() > 0
                    || bearersWithSource.get(KEY_BEARER_SOURCE_DAB).values().size() > 0;
        }

        /**
         * Reads "id" and the "bearers" array and indexes DAB and FM bearers by id. These go only
         * into the matching indexes, not into bearersWithSource.
         */
        public void populateFromJSON(final JSONObject jsonObject) {
            try {
                id = jsonObject.getString(JSON_ATTR_ID);
                JSONArray bearers = jsonObject.getJSONArray(JSON_ATTR_BEARERS);
                if (bearers != null) {
                    for (int i = 0; i < bearers.length(); i++) {
                        final JSONObject bearer = bearers.getJSONObject(i);
                        if (bearer == null) continue;
                        final String bearerId = bearer.getString(JSON_ATTR_BEARER_ID);
                        if (bearerId == null) continue;
                        // An id such as "dab:X" splits into type "dab" and content "X". Ids with
                        // no colon or with more than one colon give a length other than 2 and are
                        // skipped.
                        final String[] values = bearerId.split(":");
                        if (values == null || values.length != 2) continue;
                        final String bearerType = values[0];
                        if (bearerType == null) continue;
                        final String bearerContent = values[1];
                        if (bearerContent == null) continue;

                        // The type match is case-sensitive, and types other than "dab" and "fm"
                        // are ignored.
                        if (bearerType.equals("dab")) {
                            final BearerDAB bearerDAB = new BearerDAB(bearerContent);
                            bearersDAB.put(bearerDAB.getBearerId(), bearerDAB);
                        } else if (bearerType.equals("fm")) {
                            final BearerFM bearerFM = new BearerFM(bearerContent);
                            bearersFM.put(bearerFM.getBearerId(), bearerFM);
                        }
                    }
                }

                for (final BearerDAB bearer : bearersDAB.values()) {
                    Log.d("BEARER_DAB: " + bearer.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean containsBearerForSource(BearerFM bearer) {
            return bearersFM.containsKey(bearer.getBearerId());
        }

        public boolean containsBearerForSource(BearerDAB bearer) {
            return bearersDAB.containsKey(bearer.getBearerId());
        }

        /**
         * IP bearers match on the service's live id, not on a bearer id, so a service with a null
         * id never matches.
         */
        public boolean containsBearerForSource(BearerIP bearer) {
            return this.id != null && this.id.equals(bearer.id);
        }

        public void addSource(BearerFM bearer) {
            if (bearer == null) return;
            bearersWithSource.get(KEY_BEARER_SOURCE_FM).put(bearer.getBearerId(), bearer);
        }

        public void addSource(BearerDAB bearer) {
            if (bearer == null) return;
            bearersWithSource.get(KEY_BEARER_SOURCE_DAB).put(bearer.getBearerId(), bearer);
        }

        public void addSource(BearerIP bearer) {
            if (bearer == null) return;
            bearersWithSource.get(KEY_BEARER_SOURCE_IP).put(bearer.getBearerId(), bearer);
        }

        /**
         * Keyed by the on-demand unique id, so the same episode added twice replaces the earlier
         * entry.
         */
        public void addODSource(BearerIP bearer) {
            if (bearer == null) return;
            bearersWithSource.get(KEY_BEARER_OD_SOURCE_IP).put(OnDemandUtils.generateODUniqueId(bearer.getJSONObject()), bearer);
        }

        /**
         * Marks the signal acceptable without replaying, because no playback interface is passed
         * and switching is off.
         */
        public void reset(String playSource) {
            setSignalAcceptability(ACCEPTABLE, null, false, playSource);
        }

        /**
         * Starts as ACCEPTABLE and is read by isIPOnly to choose IP or broadcast playback.
         */
        int signalAcceptability = ACCEPTABLE; // Used to tell if a signal is acceptable / unacceptable

        /**
         * Values other than ACCEPTABLE or UNACCEPTABLE are ignored, and setting the current value
         * does nothing. On a real change with switchToPlayback set, play runs again. isIPOnly then
         * sees the new value, so a change to UNACCEPTABLE restarts over IP.
         */
        public void setSignalAcceptability(final int acceptability, final ServicePlaybackInterface servicePlaybackInterface, final boolean switchToPlayback, String playSource) {
            if (acceptability != ACCEPTABLE && acceptability != UNACCEPTABLE) return;
            Log.d("SIG_ACCEPT_NEW: " + String.valueOf(acceptability));
            Log.d("SIG_ACCEPT_OLD: " + String.valueOf(signalAcceptability));
            if (acceptability != signalAcceptability) {
                signalAcceptability = acceptability;
                // if mode has been compromised - switch to playback
                if (switchToPlayback) {
                    Log.d("SWITCHING");
                    play(servicePlaybackInterface, playSource);
                }
            }
        }

        public BearerIP getIPBearer() {

            // On-demand services answer with their on-demand bearer, so callers such as
            // getSchedule work for both types.
            if(serviceType == ServiceType.OD) return getIPODBearer();

            if (bearersWithSource.get(KEY_BEARER_SOURCE_IP).size() > 0) {
                List<Bearer> bearers = new ArrayList<>();
                bearers.addAll(bearersWithSource.get(KEY_BEARER_SOURCE_IP).values());
                return (BearerIP) bearers.get(0);
            }
            return null;
        }

        public BearerDAB getDABBearer() {
            if (bearersWithSource.get(KEY_BEARER_SOURCE_DAB).size() > 0) {
                List<Bearer> bearers = new ArrayList<>();
                bearers.addAll(bearersWithSource.get(KEY_BEARER_SOURCE_DAB).values());
                return (BearerDAB) bearers.get(0);
            }
            return null;
        }

        public BearerIP getIPODBearer() {
            if (bearersWithSource.get(KEY_BEARER_OD_SOURCE_IP).size() > 0) {
                List<Bearer> bearers = new ArrayList<>();
                bearers.addAll(bearersWithSource.get(KEY_BEARER_OD_SOURCE_IP).values());
                return (BearerIP) bearers.get(0);
            }
            return null;
        }

        /**
         * True when there is no DAB source or the signal is unacceptable. Example: an FM-only
         * service is IP-only, and a DAB service with an acceptable signal is not.
         */
        public boolean isIPOnly() {
            return bearersWithSource.get(KEY_BEARER_SOURCE_DAB).size() == 0
                    || signalAcceptability == UNACCEPTABLE;
        }

        public static final int ACCEPTABLE = 1;
        public static final int UNACCEPTABLE = 0;

        public int getSignalAcceptability() {
            return signalAcceptability;
        }

        /**
         * "FFFFFF" is used only when there is no IP bearer; a bearer without a hint gives null.
         */
        public String getBackgroundColorHint() {
            final BearerIP bearer = getIPBearer();
            if (bearer == null) return "FFFFFF";
            else return bearer.backgroundColourHint;
        }

        public String getServiceDescription() {
            final BearerIP bearer = getIPBearer();
            if (bearer == null) return "";
            return bearer.description;
        }

        /**
         * On-demand fallback chain: the bearer's own image, then the live service for
         * bearer.stationId, then the live service for this.id. The live service found takes the
         * LIVE branch when asked for its image.
         */
        public String getImageUrl() {
            if(serviceType == ServiceType.OD) {
                final BearerIP bearer = getIPODBearer();
                if(bearer != null) {
                    if(bearer.imageUrl != null) return bearer.imageUrl;
                    Service liveService = getLiveServiceById(bearer.stationId);
                    if(liveService == null) liveService = getLiveServiceById(this.id);
                    if(liveService != null) return liveService.getImageUrl();
                }
            }
            else{
                final BearerIP bearer = getIPBearer();
                if (bearer != null) return bearer.imageUrl;
            }
            return null;
        }

        /**
         * Same fallback chain as getImageUrl, applied to the rectangular image.
         */
        public String getRectangularImage() {
            if(serviceType == ServiceType.OD) {
                final BearerIP bearer = getIPODBearer();
                if(bearer != null) {
                    if(bearer.rectangularImage != null) return bearer.rectangularImage;
                    Service liveService = getLiveServiceById(bearer.stationId);
                    if(liveService == null) liveService = getLiveServiceById(this.id);
                    if(liveService != null) return liveService.getRectangularImage();
                }
            }
            else {
                final BearerIP bearer = getIPBearer();
                if (bearer != null) return bearer.rectangularImage;
            }
            return null;
        }

        /**
         * The fuzzy date text is parsed as HTML and returned as plain text; live services always
         * give "".
         */
        public String getServicePublishDate() {
            if(serviceType == ServiceType.OD) {
                final BearerIP bearer = getIPODBearer();

                if(bearer != null) {
                    Spanned fuzzyDate = Html.fromHtml(FuzzyDate.getFuzzyDate(bearer.startTime));
                    return fuzzyDate == null ? null : fuzzyDate.toString();
                }
                return "";
            }
            else{
                return "";
            }
        }

        public String getServicePublishDateFull() {
            if(serviceType == ServiceType.OD) {
                final BearerIP bearer = getIPODBearer();
                if(bearer != null) return bearer.firstBroadcastDateLegacy;
                return "";
            }
            else return "";
        }

        public void setNowPlayingTitle(String nowPlayingTitle) {
            this.nowPlayingTextTitle.set(nowPlayingTitle);
        }

        public void setNowPlayingSubTitle(String nowPlayingSubTitle) {
            this.nowPlayingTextSubTitle.set(nowPlayingSubTitle);
        }

        public String getNowPlayingSubTitle() {
            return nowPlayingTextSubTitle.get();
        }

        public String getNowPlayingTitle() {
            return nowPlayingTextTitle.get();
        }

        public void setNowPlaying(String nowPlaying) {
            this.nowPlayingText.set(nowPlaying);
        }

        public String getNowPlayingImageUrl() {
            return this.nowPlayingImageUrl.get();
        }

        public void setNowPlayingImageUrl(String imageUrl) {
            this.nowPlayingImageUrl.set(imageUrl);
        }

        public String getNowPlaying() {
            return this.nowPlayingText.get();
        }

        /**
         * The end time is stored in onAirStopTime, which getOnAirStopTime reads.
         */
        public void setOnAirStartTime(final Date date) {
            this.onAirStartTime.set(date);
        }

        public Date getOnAirStartTime() {
            return this.onAirStartTime.get();
        }

        public void setOnAirEndTime(final Date date) {
            this.onAirStopTime.set(date);
        }

        public Date getOnAirStopTime() {
            return this.onAirStopTime.get();
        }

        public void setTags(final String tags) {
            this.tags.set(tags);
        }

        public String getTags() {
            return this.tags.get();
        }

        public boolean isFavourite() {
            return this.isFavourite.get();
        }

        public void setFavourite(boolean isFavourite) {
            this.isFavourite.set(isFavourite);
        }

        public void setCurrentProgramTime(String programTime) {
            this.programStartTimeText.set(programTime);
        }

        public String getCurrentProgramTime() {
            return this.programStartTimeText.get();
        }

        /**
         * -1 stands for a live service or a missing on-demand bearer.
         */
        public int getExpiryTimestamp() {
            if(serviceType == ServiceType.OD) {
                final BearerIP ipodBearer = getIPODBearer();
                if (ipodBearer != null)
                    return ipodBearer.expiryTimestamp;
            }
            return -1;
        }

        public String getJSON() {
            if(serviceType == ServiceType.OD) {
                final BearerIP ipodBearer = getIPODBearer();
                if (ipodBearer != null && ipodBearer.json != null)
                    return ipodBearer.json.toString();
            }
            return "";
        }

        /**
         * The id that identifies this service within its own type: odId for on-demand, the live id
         * otherwise.
         */
        public String getId() {
            if(serviceType == ServiceType.OD) return odId;
            return id;
        }

        /**
         * Chooses the bearer explicitly by type; any non-LIVE type reads the on-demand bearer.
         */
        public String getAlphanumericKey() {
            final BearerIP bearer = serviceType == ServiceType.LIVE ? getIPBearer() : getIPODBearer();
            if (bearer != null) return bearer.alphanumericKey;
            return "";
        }

        public String getExternalPlayerDeepLink() {
            if (serviceType == ServiceType.LIVE) {
                BearerIP bearer = getIPBearer();
                if (bearer != null) {
                    return bearer.externalPlayerDeepLink;
                }
            }
            return null;
        }

        /**
         * True only for a LIVE service whose IP bearer has a non-empty deep link.
         */
        public boolean usesExternalPlayer() {
            if (serviceType == ServiceType.LIVE) {
                BearerIP bearer = getIPBearer();
                if (bearer != null) {
                    return !RPUtils.isEmpty(bearer.externalPlayerDeepLink);
                }
            }
            return false;
        }

        public String getExternalPlayerAudioAlert() {
            if (serviceType == ServiceType.LIVE) {
                BearerIP bearer = getIPBearer();
                if (bearer != null) {
                    return bearer.externalPlayerAudioAlert;
                }
            }
            return null;
        }

        public String getWebUrl() {
            if (serviceType == ServiceType.LIVE) {
                BearerIP bearer = getIPBearer();
                if (bearer != null) {
                    return bearer.websiteUrl;
                }
            }
            return null;
        }

        /**
         * Searches the live list of the Services object that created this service, not necessarily
         * the shared instance.
         */
        public Service getLiveService() {
        if (serviceType == ServiceType.LIVE) return this;
        return Services.this.getLiveServiceById(this.id);
    }

        /**
         * For on-demand services this gives the parent live station's image rather than the
         * episode's.
         */
        public String getLiveServiceImageUrl() {
        if (serviceType == ServiceType.LIVE) {
            return getImageUrl();
        }
        final Service liveService = getLiveService();
        if (liveService != null) return liveService.getImageUrl();
        return null;
    }

        public String getSeriesId() {
            if(serviceType == ServiceType.LIVE) return null;
            final BearerIP bearer = getIPODBearer();
            return bearer != null ? bearer.seriesId : null;
        }

        /**
         * Only the first of the bearer's ids is returned.
         */
        public String getOdRpId() {
            if(serviceType == ServiceType.LIVE) return null;
            final BearerIP bearer = getIPODBearer();
            if(bearer != null && !RPUtils.isEmpty(bearer.odRpIds))
                return bearer.odRpIds[0];
            return null;
        }

        public ObservableField<Integer> getNumberOfEpisodes() {
            if(serviceType == ServiceType.LIVE) return null;
            final BearerIP bearer = getIPODBearer();
            return bearer != null ? bearer.noOfEpisodes : null;
        }

        /**
         * 0 stands for a live service or a missing on-demand bearer.
         */
        public long getODExpiryTime() {
            if(serviceType == ServiceType.LIVE) return 0;
            final BearerIP bearer = getIPODBearer();
            return bearer != null ? bearer.getStopTime() : 0;
        }

        /**
         * Checks the on-demand bearer regardless of service type.
         */
        public boolean hasEpisodes() {
            final BearerIP bearer = getIPODBearer();
            return bearer != null && bearer.hasEpisodes();
        }

        /**
         * Counts either a live IP source or an on-demand IP source.
         */
        public boolean hasIpSource() {
            return !RPUtils.isEmpty(bearersWithSource.get(KEY_BEARER_SOURCE_IP))
                    || !RPUtils.isEmpty(bearersWithSource.get(KEY_BEARER_OD_SOURCE_IP));
        }

        public String getTwitterId() {
            if (serviceType == ServiceType.LIVE) {
                BearerIP bearer = getIPBearer();
                if (bearer != null) {
                    return bearer.twitterId;
                }
            }
            return null;
        }

        public String getFacebookId() {
            if (serviceType == ServiceType.LIVE) {
                BearerIP bearer = getIPBearer();
                if (bearer != null) {
                    return bearer.facebookId;
                }
            }
            return null;
        }

        /**
         * Guards against both a null field and a null value inside it.
         */
        public boolean isNew() {
            if(isNewService == null) return false;
            final Boolean isNew = isNewService.get();
            return isNew != null ? isNew.booleanValue() : false;
        }

        /**
         * For on-demand services getIPBearer returns the on-demand bearer. The schedule is tried
         * first under the live service id and then under the bearer's station id.
         */
        public RadioPlayerItem.Schedule getSchedule() {
            if(serviceType == ServiceType.OD) {
                final BearerIP bearer = getIPBearer();
                if(bearer != null){
                    RadioPlayerItem.Schedule schedule = bearer.getScheduleForRpId(getLiveServiceId());
                    if(schedule == null) schedule = bearer.getScheduleForRpId(bearer.stationId);
                    return schedule;
                }
            }
            return null;
        }


        /**
         * Extras passed when publishing to the player. They are empty without an on-demand bearer;
         * the timestamp is the time of the call, boxed as a Long.
         */
        @Override
        public HashMap<String, Serializable> getContentSpecificExtras() {
            final HashMap<String, Serializable> extras = new HashMap<>();
            BearerIP bearerIpOnDemand = getIPODBearer();
            if(bearerIpOnDemand == null) return extras;

            if(bearerIpOnDemand.json != null) extras.put(EXTRA_BEARER_JSON, bearerIpOnDemand.json.toString());
            extras.put(EXTRA_OD_ID, OnDemandUtils.generateODUniqueId(bearerIpOnDemand.getJSONObject()));
            extras.put(EXTRA_SERIES_ID, bearerIpOnDemand.seriesId);
            extras.put(EXTRA_TIMESTAMP, System.currentTimeMillis());

            return extras;
        }

        /**
         * The download accessors return "" instead of null so the download layer always gets a
         * string.
         */
        @Override
        public String getDownloadDescription() {
            final String serviceDescription = getServiceDescription();
            return serviceDescription == null ? "" : serviceDescription;
        }

        @Override
        public Uri getDownloadFileUri() {
            return downloadedFileUri;
        }

        /**
         * Passes hdOnly true, so on mobile data the HQ stream is still chosen whenever one exists.
         */
        @Override
        public String getDownloadFileUrl() {
            final BearerIP ipodBearer = getIPODBearer();
            if (ipodBearer == null) return "";
            final AudioStreamItem audioStreamItem = getAudioStreamItem(ipodBearer, true, this);
            if (audioStreamItem == null) return "";
            return audioStreamItem.url != null ? audioStreamItem.url : "";
        }

        @Override
        public Uri getDownloadImageUri() {
            return downloadedImageUri;
        }

        @Override
        public String getDownloadImageUrl() {
            final String imageUrl = getImageUrl();
            return imageUrl == null ? "" : imageUrl;
        }

        @Override
        public String getDownloadTitle() {
            final String serviceName = getServiceName();
            return serviceName == null ? "" : serviceName;
        }

        @Override
        public void setDownloadFileUri(final Uri uri) {
            this.downloadedFileUri = uri;
        }

        @Override
        public void setDownloadImageUri(final Uri uri) {
            this.downloadedImageUri = uri;
        }

        /**
         * Live services always count as available. An on-demand service needs a bearer, and is
         * available when there is no stop time or the stop time is still in the future.
         */
        public boolean isContentAvailable(){
            if(getServiceType() == ServiceType.OD) {
                BearerIP bearer = getIPODBearer();
                if(bearer == null) return false;
                if(bearer.stopTime == null) return true;
                return bearer.stopTime.getTime() > Calendar.getInstance().getTimeInMillis();
            }
            return true;
        }

    }

    /**
     * A fixed alarm sound presented as an on-demand item. Only callers that go through
     * getServiceType see OD. Methods that read the serviceType field directly still see LIVE, so
     * getIPBearer, getImageUrl and getId take their live branches.
     */
    public class AlarmService extends Service {
        private final BearerIP bearer;

        /**
         * Runs after super(), so getServiceName and getServiceDescription already use the
         * overrides below.
         */
        AlarmService() {
            super();
            bearer = new BearerIP();
            bearer.name = getServiceName();
            bearer.description = getServiceDescription();
            // Set the url to the built-in alarm raw resource for both hq and lq
            final String url = "rawresource:///" + R.raw.radioplayer_alarm;
            AudioStreamItem hq = new AudioStreamItem();
            hq.mimeType = "audio/mpeg";
            hq.url = url;
            AudioStreamItem lq = new AudioStreamItem();
            lq.mimeType = "audio/mpeg";
            lq.url = url;
            // Both entries point to the same raw resource, so the quality choice in
            // getAudioStreamItem plays the same sound either way.
            bearer.onDemandStreams = new AudioStreamItem[]{ hq, lq };
        }

        /**
         * Supplying the bearer here feeds getDownloadFileUrl, getContentSpecificExtras and
         * getAudioStreamItem.
         */
        @Override
        public BearerIP getIPODBearer() {
            return bearer;
        }

        @Override
        public ServiceType getServiceType() {
            return ServiceType.OD;
        }

        @Override
        public String getServiceDescription() {
            return "Radioplayer Alarm Sound";
        }

        @Override
        public String getServiceName() {
            return "Radioplayer";
        }
    }

    /**
     * play always calls setPlayList before startServicePlayback, and ipPlayback tells the
     * implementation whether to stream over IP or tune a broadcast.
     */
    public interface ServicePlaybackInterface {
        void startServicePlayback(final Service service, final boolean ipPlayback, final ServiceType type, final String playSource);
        void stopServicePlayback();
        void setPlayList(List<Service> services);
    }

    public enum ServiceType {
        LIVE, OD
    }

    /**
     * Empties both lists in place, so the shared instance and its observers remain usable; any
     * exception is ignored.
     */
    public void cleanUp() {
        try {
            if (services != null) services.clear();
            if (odServices != null) odServices.clear();
        } catch (Exception e) {
            // ignore
        }
    }

}
