/*
 * Tracks the device location, names it, and turns either that tracked position or a user-chosen
 * custom location into a list of nearby live services. A location fix arrives in
 * locationEventReceived, which records it, geocodes a place name and, when no custom location is
 * set, starts a LocationServiceJSONFeed. Each feed reports to update, which maps the returned
 * service ids to Services entries, refreshes the shared nearByStations list on the main thread and
 * notifies this class's observers. The custom name and a serialized custom Location persist in
 * Settings and are read back by init.
 */
package uk.co.eldavan.base.manager.location;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.renvolia.framework.base.location.AIMLocationEvent;
import com.renvolia.framework.base.location.AIMLocationEventListener;
import com.renvolia.framework.base.location.AIMLocationRequest;
import com.renvolia.framework.base.location.RequestType;
import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText;
import com.renvolia.framework.location.LocationManager;
import com.renvolia.framework.model.Settings;
import com.renvolia.framework.utils.Installation;
import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.utils.Utils;

import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.api.APIManager;
import uk.co.eldavan.base.manager.playback.RPPlaybackManager;
import uk.co.eldavan.base.model.LocationServiceJSONFeed;
import uk.co.eldavan.base.model.Services;
import uk.co.eldavan.base.service.RadioPlayerLocationService;
import uk.co.eldavan.base.utils.RPFeedUtils;
import uk.co.eldavan.base.utils.RPUtils;

public class RPLocationManager extends Observable implements Observer,  AIMLocationEventListener {

    /**
     * Static field published by updateLocationPermissionStatus; it holds GRANTED when the
     * fine-location check succeeds and null otherwise.
     */
    public static ObservableField<LocationPermissionStatus> locationPermissionStatusObs = new ObservableField<>();

    public enum LocationPermissionStatus{
        NOT_CHECKED,
        GRANTED,
        DENIED
    }

    private static RPLocationManager instance;

    private RPMainApplication rpApp;

    private LocationServiceJSONFeed nearbyLocationFeed;

    private ObservableArrayList<Services.Service> nearByStations = new ObservableArrayList<>();

    private RadioPlayerLocationService radioplayerLocationService;
    private boolean locationServiceIsBound;
    /**
     * Service ids from the most recent feed result, kept even when some ids have no matching live
     * service.
     */
    public Integer[] nearByServiceIds;

    private ObservableField<String> currentTrackedLocationName = new ObservableField<>();

    /**
     * Cache of the last value returned by getCurrentLocationName; clearCurrentLocationName resets
     * it.
     */
    private String currentLocationName;

    private Location currentTrackedLocation;

    private Settings settings;
    private String savedCustomLocationName;

    private Location customLocation;

    public void startObservingTrackedLocationName(androidx.databinding.Observable.OnPropertyChangedCallback propChangedCallback){
        currentTrackedLocationName.addOnPropertyChangedCallback(propChangedCallback);
    }

    public void stopObservingTrackedLocationName(androidx.databinding.Observable.OnPropertyChangedCallback propChangedCallback){
        currentTrackedLocationName.removeOnPropertyChangedCallback(propChangedCallback);
    }

    public ObservableField<String> getTrackedLocationNameObs(){
        return currentTrackedLocationName;
    }

    public Location getCurrentTrackedLocation() {
        return currentTrackedLocation;
    }

    /**
     * The application passed on later calls is ignored, because rpApp is set only by the first
     * construction.
     */
    public static RPLocationManager getInstance(RPMainApplication rpApplication) {
        if (instance == null) {
            instance = new RPLocationManager(rpApplication);
        }
        return instance;
    }

    private RPLocationManager(RPMainApplication rpMainApplication) {
        rpApp = rpMainApplication;
    }

    /**
     * Must run before the settings-backed methods: setCustomLocationName and clearSavedLocation
     * persist only once settings is assigned here.
     */
    public void init(){
        settings = rpApp.settings;

        currentTrackedLocation = rpApp.currentLocation;

        if(settings != null && settings.contains("saved_location")){
            savedCustomLocationName = settings.getString("saved_location");
            // A stored literal "null" string is treated as no saved name.
            if(Utils.safeStringCompare(savedCustomLocationName, "null")){
                savedCustomLocationName = null;
            }
        }

        updateLocationPermissionStatus();

        // The assignment loads the persisted custom Location into the field. The feed starts now
        // only when a custom location or name exists; otherwise stations wait for a tracked fix.
        if ((customLocation = retrievePersistedCustomLocation()) != null || savedCustomLocationName != null){
            initLocationFeed();
            startLocationFeed();
        }
    }

    public void updateLocationPermissionStatus(){

        int locationStatus = ContextCompat.checkSelfPermission(rpApp, Manifest.permission.ACCESS_FINE_LOCATION);

        LocationPermissionStatus status =  null;

        // Zero is PackageManager.PERMISSION_GRANTED; any other result publishes null.
        if(locationStatus == 0){
            status = LocationPermissionStatus.GRANTED;
        }

        locationPermissionStatusObs.set(status);

    }

    public void stopLocationUpdates(){
        LocationManager.INSTANCE.cancelRequest();
    }

    public void startLocationUpdates(boolean fromLastKnownLocation){
        AIMLocationRequest locationRequest = new AIMLocationRequest(
                fromLastKnownLocation ? RequestType.LAST_KNOWN_LOCATION: RequestType.CURRENT_LOCATION, new Bundle(),
                "Obtaining location...",
                new AIMPermissionsRationalText(rpApp.getString(R.string.android_permissions_rational_location_request),
                        rpApp.getString(R.string.android_permissions_rational_confirmation),
                        rpApp.getString(R.string.android_permissions_rational_retry)), false,1,10);
        // This object is added as a listener before the request, so results are delivered to
        // locationEventReceived.
        LocationManager.INSTANCE.addLocationListener(this);
        LocationManager.INSTANCE.requestLocation(locationRequest, null);
    }

    @Override
    public void locationEventReceived(AIMLocationEvent locationEvent) {
        // Only UPDATED events are acted on; other event types fall through the switch unhandled.
        switch (locationEvent.getEvent()) {
            case UPDATED:
                Location currentLocation = locationEvent.getLocation();
                if(rpApp != null){
                    rpApp.setCurrentLocation(currentLocation);
                }
                // The new fix is pushed to the application and to the APIManager search options
                // before the name lookup, so both see it even when geocoding fails.
                APIManager.setSearchLocationOptions(currentLocation);
                currentTrackedLocation = currentLocation;
                setCurrentLocationName();
                // A custom location or saved name takes precedence, so the tracked fix fetches
                // stations only when neither is set.
                if(customLocation == null && savedCustomLocationName == null){
                    getStationsBasedOnTrackedLocation();
                }
                // Cancelling after the first non-null fix makes each startLocationUpdates call
                // yield one position.
                if (currentLocation != null){
                    stopLocationUpdates();
                }
                break;
        }
    }

    private void setCurrentLocationName(){

        // Geocoding is skipped on devices whose manufacturer is Amazon, which leaves the tracked
        // name unchanged.
        if(currentTrackedLocation != null && rpApp != null && !Build.MANUFACTURER.equals("Amazon")){
            Geocoder geocoder = new Geocoder(rpApp, Locale.ENGLISH);
            try {
                Log.d("Current location: "+currentTrackedLocation.toString());
                // Requests at most one address for the fix's coordinates.
                List<Address> addresses = geocoder.getFromLocation(currentTrackedLocation.getLatitude(), currentTrackedLocation.getLongitude(), 1);
                if (!RPUtils.isEmpty(addresses)) {
                    Address addr = addresses.get(0);
                    String locality = addr.getLocality();
                    // Falls back to the sub-admin area when no locality is given; if both are
                    // null, the tracked name becomes null.
                    if(locality == null){
                        locality = addr.getSubAdminArea();
                    }
                    currentTrackedLocationName.set(locality);
                }
            } catch (Exception e) {
                // Geocoder errors are printed and swallowed, so a failed lookup keeps the previous
                // name.
                e.printStackTrace();
            }
        }

    }

    /**
     * The saved custom name wins. Otherwise the geocoded tracked name is returned only while a
     * tracked location exists, and null is returned when neither is present. The result is also
     * cached in currentLocationName.
     */
    public String getCurrentLocationName(){

        if (savedCustomLocationName == null){
            if(currentTrackedLocation != null){
                currentLocationName = currentTrackedLocationName.get();
                return currentLocationName;

            }
            return null;
        } else {
            currentLocationName = savedCustomLocationName;
            return currentLocationName;
        }
    }

    public void getStationsBasedOnTrackedLocation(){
        initLocationFeed();
        startLocationFeed();
    }

    /**
     * Creates the shared feed once and subscribes to it, then re-initialises it on every call. A
     * saved name queries by name with the installation id and the current live service id, or an
     * empty string when nothing is playing. Without a saved name, the custom Location is used,
     * falling back to the tracked one. The locals read the singleton's state and shadow the fields
     * of the same names.
     */
    private RPFeedUtils.RPFeedType initLocationFeed() {

        if (nearbyLocationFeed == null) {
            nearbyLocationFeed = LocationServiceJSONFeed.newInstance(rpApp);
            nearbyLocationFeed.addObserver(this);
        }

        String customLocString = getInstance(rpApp).getSavedLocationName();
        Location customLocation = getInstance(rpApp).getCustomLocation();
        Location currentTrackedLocation = getInstance(rpApp).getCurrentTrackedLocation();

        if (customLocString != null) {
            Services.Service currentServce = RPPlaybackManager.getInstance(rpApp).getCurrentService();
            nearbyLocationFeed.init(customLocString, Installation.id(rpApp), currentServce != null ? currentServce.getLiveServiceId():"");
        } else {
            nearbyLocationFeed.init(customLocation != null ? customLocation : currentTrackedLocation);
        }

        return nearbyLocationFeed;
    }

    private void startLocationFeed(){
        // Does nothing until initLocationFeed has created the feed.
        if (nearbyLocationFeed == null) return;
        nearbyLocationFeed.startFeed();
    }

    public synchronized ObservableArrayList<Services.Service> getNearByStations() {
        return nearByStations;
    }

    /**
     * Null lists are ignored. The shared list is cleared and refilled in place on the main looper,
     * so observers of the ObservableArrayList get changes on that thread and keep their reference.
     */
    public synchronized void setNearByStations(final ObservableArrayList<Services.Service> nearByStations) {
        if(nearByStations == null){
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("Nearby stations size " + nearByStations.size());
                RPLocationManager.this.nearByStations.clear();
                RPLocationManager.this.nearByStations.addAll(nearByStations);
            }
        });
    }

    //for location service feed
    @Override
    public void update(Observable observable, Object obj) {
        // Handles the shared feed from initLocationFeed; the else branch does the same for the
        // one-off feeds created by getServicesForLocation.
        if (nearbyLocationFeed != null && observable == nearbyLocationFeed) {
            //got a list of nearby stations via location json
            nearByServiceIds = nearbyLocationFeed.getItems();
            Log.d("Nearby stations serviceIds " + (nearByServiceIds != null ? nearByServiceIds.length:0));
            ObservableArrayList<Services.Service> nearbyStationsFound = getServicesForIds(nearByServiceIds);
            setNearByStations(nearbyStationsFound);
            // Observers receive the shared list object, whose contents are replaced when the
            // posted main-thread task runs.
            setChanged();
            notifyObservers(getNearByStations());
        } else if(observable instanceof LocationServiceJSONFeed){
            LocationServiceJSONFeed locationServiceJSONFeed = (LocationServiceJSONFeed) observable;
            nearByServiceIds = locationServiceJSONFeed.getItems();
            Log.d("Nearby stations serviceIds " + (nearByServiceIds != null ? nearByServiceIds.length:0));
            ObservableArrayList<Services.Service> nearbyStationsFound = getServicesForIds(nearByServiceIds);
            setNearByStations(nearbyStationsFound);
            setChanged();
            notifyObservers(getNearByStations());
        }
    }

    /**
     * Returns null for null input, and ids with no live service are skipped. For example, ids [12,
     * 40] where only 12 resolves yield a one-element list.
     */
    public ObservableArrayList<Services.Service> getServicesForIds(Integer[] serviceIds) {
        if (serviceIds == null) return null;
        ObservableArrayList<Services.Service> nearByStations = new ObservableArrayList<>();
        for (Integer serviceId : serviceIds) {
            Services.Service s = Services.getInstance().getLiveServiceById(String.valueOf(serviceId));
            if (s != null) {
                nearByStations.add(s);
            }
        }
        return nearByStations;
    }

    public void cleanUp() {
        // Detaching and nulling the feed makes the next initLocationFeed build and subscribe a
        // fresh one.
        if (nearbyLocationFeed != null) {
            nearbyLocationFeed.deleteObservers();
            nearbyLocationFeed = null;
        }
        deleteObservers();
        stopLocationUpdates();
    }

    /**
     * Persists asynchronously when settings is loaded. The in-memory name is updated either way
     * and from then on takes precedence in getCurrentLocationName and initLocationFeed.
     */
    public void setCustomLocationName(String location){

        if(settings != null){
            settings.set("saved_location", location);
            settings.saveAsync();
        }
        savedCustomLocationName = location;
    }

    public void setCustomLocation(Location location){
        persistCustomLocation(location);
        customLocation = location;
    }

    /**
     * Removes only the persisted object; the in-memory customLocation and the saved name are left
     * as they are.
     */
    public void clearCustomLocation(){
        rpApp.settings.delete("saved_custom_location_object");
        rpApp.settings.saveAsync();
    }

    private void persistCustomLocation(Location location){
        if(location != null && rpApp != null && rpApp.settings != null){
            // The Location is written to a Parcel, and its raw bytes are Base64-encoded without
            // line breaks and stored as a string under the key that
            // retrievePersistedCustomLocation reads.
            Parcel p = Parcel.obtain();
            location.writeToParcel(p, 0);
            byte[] bytes = p.marshall();
            p.recycle();
            rpApp.settings.set("saved_custom_location_object", Base64.encodeToString(bytes, Base64.NO_WRAP));
            rpApp.settings.saveAsync();
        }
    }

    private Location retrievePersistedCustomLocation(){
        if(rpApp != null && rpApp.settings != null){
            String locationString = rpApp.settings.getString("saved_custom_location_object");
            if(locationString != null){
                try{
                    byte[] bytes = Base64.decode(locationString, Base64.NO_WRAP);

                    Parcel p = Parcel.obtain();
                    p.unmarshall(bytes, 0, bytes.length);
                    // Unmarshalling leaves the read position at the end of the data; rewinding to
                    // 0 lets createFromParcel read the Location from the start.
                    p.setDataPosition(0);
                    Location l = Location.CREATOR.createFromParcel(p);
                    p.recycle();
                    return l;
                } catch(IllegalArgumentException ie){
                    Log.w("Error unmarshalling custom location", ie);
                } catch (IllegalStateException ise){
                    Log.w("Error unmarshalling custom location", ise);
                }

            }
        }
        return null;
    }

    /**
     * Saves the name as the custom location, then runs a separate one-off feed whose result
     * reaches update through its else branch.
     */
    public void getServicesForLocation(String locationName){
        if (locationName == null) return;

        setCustomLocationName(locationName);

        LocationServiceJSONFeed feed = LocationServiceJSONFeed.newInstance(rpApp);
        Services.Service currentService = RPPlaybackManager.getInstance(rpApp).getCurrentService();
        feed.init(locationName, Installation.id(rpApp), currentService != null ? currentService.getLiveServiceId() : "");
        feed.addObserver(this);

        feed.startFeed();
    }

    /**
     * Queries by coordinates without storing them as the custom location.
     */
    public void getServicesForLocation(Location location){
        if (location == null) return;

        LocationServiceJSONFeed feed = LocationServiceJSONFeed.newInstance(rpApp);
        feed.init(location);
        feed.addObserver(this);

        feed.startFeed();
    }

    public void clearLocationData(){
        clearSavedLocation();
        clearTrackedLocation();
    }

    /**
     * Clears only the name and the application's copy; currentTrackedLocation in this class keeps
     * its last value.
     */
    public void clearTrackedLocation(){
        currentTrackedLocationName.set(null);
        if(rpApp != null){
            rpApp.currentLocation = null;
        }
    }

    public String getTrackedLocationName(){
        return currentTrackedLocationName.get();
    }

    public void clearCurrentLocationName(){
        currentLocationName = null;
    }

    /**
     * Does nothing when init has not yet loaded settings. The in-memory customLocation is also
     * cleared.
     */
    public void clearSavedLocation(){
        if(settings == null){
            return;
        }
        savedCustomLocationName = null;
        customLocation = null;

        settings.delete("saved_custom_location_object");
        settings.delete("saved_location");
        settings.saveAsync();

        // Emptied in place so that bound observers of the list see the removal.
        if(nearByStations != null){
            nearByStations.clear();
        }

    }

    /**
     * Unlike clearLocationData, this also resets the cached currentLocationName.
     */
    public void clearAllLocationData(){
        clearSavedLocation();
        clearTrackedLocation();
        clearCurrentLocationName();
    }

    public String getSavedLocationName(){
        return savedCustomLocationName;
    }

    /**
     * True only for a saved name; a custom Location alone does not count.
     */
    public boolean userHasSetCustomLocation(){
        return savedCustomLocationName != null;
    }

    public Location getCustomLocation(){
        return customLocation;
    }

    public Double getCustomLatitude(){
        return customLocation == null ? null : customLocation.getLatitude();
    }

    public Double getCustomLongitude(){
        return rpApp == null ? null : (customLocation == null ? null : customLocation.getLongitude());
    }

    public Double getTrackedLatitude(){
        return rpApp == null ? null : (currentTrackedLocation == null ? null : currentTrackedLocation.getLatitude());
    }

    public Double getTrackedLongitude(){
        return rpApp == null ? null : (currentTrackedLocation == null ? null : currentTrackedLocation.getLongitude());
    }

}
