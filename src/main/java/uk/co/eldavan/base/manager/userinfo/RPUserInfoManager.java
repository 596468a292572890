package uk.co.eldavan.base.manager.userinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.renvolia.framework.debug.log.Log;
import com.renvolia.framework.model.Settings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.eldavan.base.Constants;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.manager.onair.RPOnAirManager;
import uk.co.eldavan.base.model.BearerIP;
import uk.co.eldavan.base.model.SeriesOnDemandFeed;
import uk.co.eldavan.base.model.Services;

/**
 * What the app keeps about its user on the device: favourite stations and shows and the stations
 * recently listened to (in a small SQLite database, in the user's order), and the user's choices
 * and one-off flags (in the app settings).
 */
public class RPUserInfoManager {

    private static final String DB_NAME = "user_info.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_FAVOURITE_STATIONS = "favourite_stations";
    private static final String TABLE_FAVOURITE_OD = "favourite_od";
    private static final String TABLE_RECENTS = "recents";

    /** Recent stations kept, most recent first. */
    private static final int MAX_RECENTS = 20;

    private static RPUserInfoManager instance;

    private final RPMainApplication rpApp;
    private Settings settings;
    private UserInfoDb db;
    private boolean firstRun;

    private final ObservableArrayList<Services.Service> favouriteStations = new ObservableArrayList<>();
    private final ObservableArrayList<Services.Service> favouriteOnDemand = new ObservableArrayList<>();
    private final ObservableArrayList<Services.Service> recentServices = new ObservableArrayList<>();

    private final ObservableBoolean showRemindersEnabled = new ObservableBoolean(true);
    private final ObservableBoolean wrongWayDriverEnabled = new ObservableBoolean(false);

    private RPUserInfoManager(RPMainApplication rpApp) {
        this.rpApp = rpApp;
    }

    /**
     * The first caller's app is kept.
     */
    public static RPUserInfoManager getInstance(RPMainApplication rpApp) {
        if (instance == null) {
            instance = new RPUserInfoManager(rpApp);
        }
        return instance;
    }

    /**
     * Reads the user's settings; the stored lists wait for openDb, once the stations are known.
     */
    public void init() {
        if (rpApp == null) return;
        settings = rpApp.settings;
        showRemindersEnabled.set(getBoolean(Constants.SETTINGS_SHOW_REMINDERS_ENABLED, true));
        wrongWayDriverEnabled.set(getBoolean(Constants.SETTINGS_WRONG_WAY_DRIVER_ENABLED, false));
    }

    /**
     * Opens the database and fills the favourites and recents from it, matching stored stations
     * to the app's station services. Stations no longer listed are skipped (and kept stored).
     */
    public void openDb() {
        if (rpApp == null) return;
        if (db == null) db = new UserInfoDb(rpApp);
        SQLiteDatabase database = db.getReadableDatabase();

        List<Services.Service> stations = new ArrayList<>();
        try (Cursor c = database.query(TABLE_FAVOURITE_STATIONS, new String[]{"id"}, null, null, null, null, "position")) {
            while (c.moveToNext()) {
                Services.Service service = Services.getInstance().getLiveServiceById(c.getString(0));
                if (service != null) {
                    service.setFavourite(true);
                    stations.add(service);
                }
            }
        }
        List<Services.Service> onDemand = new ArrayList<>();
        try (Cursor c = database.query(TABLE_FAVOURITE_OD, new String[]{"json", "is_series"}, null, null, null, null, "position")) {
            while (c.moveToNext()) {
                Services.Service service = restoreOnDemand(c.getString(0), c.getInt(1) == 1);
                if (service != null) {
                    service.setFavourite(true);
                    onDemand.add(service);
                }
            }
        }
        List<Services.Service> recents = new ArrayList<>();
        try (Cursor c = database.query(TABLE_RECENTS, new String[]{"id"}, null, null, null, null, "last_played DESC")) {
            while (c.moveToNext()) {
                Services.Service service = Services.getInstance().getLiveServiceById(c.getString(0));
                if (service != null) recents.add(service);
            }
        }
        favouriteStations.clear();
        favouriteStations.addAll(stations);
        favouriteOnDemand.clear();
        favouriteOnDemand.addAll(onDemand);
        recentServices.clear();
        recentServices.addAll(recents);
        publishStationIds();
    }

    private Services.Service restoreOnDemand(String json, boolean isSeries) {
        if (json == null) return null;
        try {
            BearerIP bearer = new BearerIP();
            bearer.populate(new JSONObject(json));
            bearer.onDemand = true;
            return isSeries ? SeriesOnDemandFeed.seriesServiceFor(bearer) : Services.getODServiceForBearer(bearer);
        } catch (JSONException e) {
            Log.w("Stored favourite unreadable: " + e.getMessage());
            return null;
        }
    }

    /**
     * Closes the database and empties the lists; init and openDb fill them again.
     */
    public void cleanUp() {
        if (db != null) {
            db.close();
            db = null;
        }
        favouriteStations.clear();
        favouriteOnDemand.clear();
        recentServices.clear();
    }

    /**
     * Forgets everything the user saved: favourites, recents and choices.
     */
    public void reset() {
        if (db != null) {
            SQLiteDatabase database = db.getWritableDatabase();
            database.delete(TABLE_FAVOURITE_STATIONS, null, null);
            database.delete(TABLE_FAVOURITE_OD, null, null);
            database.delete(TABLE_RECENTS, null, null);
        }
        for (Services.Service service : favouriteStations) service.setFavourite(false);
        for (Services.Service service : favouriteOnDemand) service.setFavourite(false);
        favouriteStations.clear();
        favouriteOnDemand.clear();
        recentServices.clear();
        publishStationIds();
        if (settings != null) {
            for (String key : new String[]{Constants.PREF_AUTO_PLAY_ON_STARTUP, Constants.PREF_USE_HQ_ALWAYS,
                    Constants.SETTINGS_OPEN_WEARABLE_APP_ON_STARTUP, Constants.DAB_USE_WHEN_AVAILABLE,
                    Constants.SETTINGS_SHOW_REMINDERS_ENABLED, Constants.SETTINGS_WRONG_WAY_DRIVER_ENABLED,
                    Constants.SETTINGS_LIMIT_DOWNLOAD_DISKSPACE_ENABLED, Constants.SETTINGS_DOWNLOAD_ON_MOBILE_NETWORK_ENABLED,
                    Constants.ANLYT_OPT_OUT_SETTING, Constants.SETTINGS_HAVE_ACCEPTED_PRIVACY_POLICY}) {
                settings.delete(key);
            }
            settings.saveAsync();
        }
        showRemindersEnabled.set(true);
        wrongWayDriverEnabled.set(false);
    }

    // region Favourite stations

    public ObservableArrayList<Services.Service> getFavouriteStations() {
        return favouriteStations;
    }

    /**
     * Adds the station at the end. False when it is already a favourite, or when the config's
     * app/maxFavouriteStations is reached (the user is told).
     */
    public boolean addFavouriteStation(Services.Service station) {
        if (station == null || containsById(favouriteStations, station)) return false;
        int max = getMaxFavouriteStations();
        if (max > 0 && favouriteStations.size() >= max) {
            rpApp.toastMaxFavouritesReached();
            return false;
        }
        favouriteStations.add(station);
        station.setFavourite(true);
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("id", station.getLiveServiceId());
            values.put("position", DatabaseUtils.longForQuery(db.getWritableDatabase(),
                    "SELECT IFNULL(MAX(position), 0) + 1 FROM " + TABLE_FAVOURITE_STATIONS, null));
            db.getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITE_STATIONS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        publishStationIds();
        return true;
    }

    /**
     * False when the station was not a favourite.
     */
    public boolean deleteFavouriteStation(Services.Service station) {
        if (station == null) return false;
        Services.Service stored = findById(favouriteStations, station);
        if (stored == null) return false;
        favouriteStations.remove(stored);
        stored.setFavourite(false);
        station.setFavourite(false);
        if (db != null) {
            db.getWritableDatabase().delete(TABLE_FAVOURITE_STATIONS, "id = ?", new String[]{station.getLiveServiceId()});
        }
        publishStationIds();
        return true;
    }

    private int getMaxFavouriteStations() {
        if (rpApp == null || rpApp.config == null || !rpApp.config.hasValue("app", Constants.CONFIG_ATTR_MAX_FAV_STATIONS)) return 0;
        try {
            return Integer.parseInt(rpApp.config.getValue("app", Constants.CONFIG_ATTR_MAX_FAV_STATIONS));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // endregion

    // region Favourite shows and episodes

    public ObservableArrayList<Services.Service> getFavouriteOnDemand() {
        return favouriteOnDemand;
    }

    /**
     * Adds the show or episode at the end; false when it is already a favourite.
     */
    public boolean addFavouriteOnDemand(Services.Service od) {
        if (od == null || containsById(favouriteOnDemand, od)) return false;
        favouriteOnDemand.add(od);
        od.setFavourite(true);
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("od_id", od.getId());
            values.put("json", od.getJSON());
            values.put("is_series", od.series != null || !od.playable ? 1 : 0);
            values.put("position", DatabaseUtils.longForQuery(db.getWritableDatabase(),
                    "SELECT IFNULL(MAX(position), 0) + 1 FROM " + TABLE_FAVOURITE_OD, null));
            db.getWritableDatabase().insertWithOnConflict(TABLE_FAVOURITE_OD, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        return true;
    }

    /**
     * False when it was not a favourite.
     */
    public boolean deleteFavouriteOnDemand(Services.Service od) {
        if (od == null) return false;
        Services.Service stored = findById(favouriteOnDemand, od);
        if (stored == null) return false;
        favouriteOnDemand.remove(stored);
        stored.setFavourite(false);
        od.setFavourite(false);
        if (db != null) {
            db.getWritableDatabase().delete(TABLE_FAVOURITE_OD, "od_id = ?", new String[]{od.getId()});
        }
        return true;
    }

    /**
     * Whether the station, show or episode is a favourite, matched by id within its kind.
     */
    public boolean isFavouriteODService(Services.Service service) {
        if (service == null) return false;
        if (service.getServiceType() == Services.ServiceType.LIVE) {
            return containsById(favouriteStations, service);
        }
        return containsById(favouriteOnDemand, service);
    }

    // endregion

    // region Recents

    public ObservableArrayList<Services.Service> getRecentServices() {
        return recentServices;
    }

    /**
     * The station listened to last; null when there is none.
     */
    public Services.Service getMostRecentService() {
        return recentServices.isEmpty() ? null : recentServices.get(0);
    }

    /**
     * Puts the station first, removing an earlier entry for it and keeping at most 20.
     */
    public void addRecentService(Services.Service service) {
        if (service == null) return;
        Services.Service stored = findById(recentServices, service);
        if (stored != null) recentServices.remove(stored);
        recentServices.add(0, service);
        while (recentServices.size() > MAX_RECENTS) {
            Services.Service dropped = recentServices.remove(recentServices.size() - 1);
            if (db != null) db.getWritableDatabase().delete(TABLE_RECENTS, "id = ?", new String[]{dropped.getLiveServiceId()});
        }
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("id", service.getLiveServiceId());
            values.put("last_played", System.currentTimeMillis());
            db.getWritableDatabase().insertWithOnConflict(TABLE_RECENTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        publishStationIds();
    }

    public void deleteRecentService(Services.Service service) {
        Services.Service stored = findById(recentServices, service);
        if (stored == null) return;
        recentServices.remove(stored);
        if (db != null) {
            db.getWritableDatabase().delete(TABLE_RECENTS, "id = ?", new String[]{service.getLiveServiceId()});
        }
        publishStationIds();
    }

    // endregion

    /**
     * The on-air feed follows the favourite and recent stations.
     */
    private void publishStationIds() {
        if (rpApp == null) return;
        RPOnAirManager.getInstance(rpApp).setFavouritesStationIds(Services.getLiveServiceIds(favouriteStations));
        RPOnAirManager.getInstance(rpApp).setRecentsStationIds(Services.getLiveServiceIds(recentServices));
    }

    private static boolean containsById(List<Services.Service> list, Services.Service service) {
        return findById(list, service) != null;
    }

    private static Services.Service findById(List<Services.Service> list, Services.Service service) {
        if (service == null || service.getId() == null) return null;
        for (Services.Service item : list) {
            if (item != null && item.getServiceType() == service.getServiceType() && service.getId().equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    // region Settings

    private boolean getBoolean(String key, boolean defaultValue) {
        if (settings == null || !settings.contains(key)) return defaultValue;
        return settings.getBoolean(key);
    }

    private void setBoolean(String key, boolean value) {
        if (settings == null) return;
        settings.set(key, value);
        settings.saveAsync();
    }

    /**
     * Set at startup from whether "first_run" was stored; also stores it, so only the first launch
     * is a first run.
     */
    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
        if (firstRun) setBoolean(Constants.PREF_FIRST_RUN, true);
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public boolean isAutoPlayingOnStartup() {
        return getBoolean(Constants.PREF_AUTO_PLAY_ON_STARTUP, false);
    }

    public void setAutoPlayOnStartUp(boolean autoPlay) {
        setBoolean(Constants.PREF_AUTO_PLAY_ON_STARTUP, autoPlay);
    }

    public boolean isUsingHQAlways() {
        return getBoolean(Constants.PREF_USE_HQ_ALWAYS, false);
    }

    public void setUseHQAlways(boolean useHQAlways) {
        setBoolean(Constants.PREF_USE_HQ_ALWAYS, useHQAlways);
    }

    public boolean useDabWhenAvailable() {
        return getBoolean(Constants.DAB_USE_WHEN_AVAILABLE, true);
    }

    public void setUseDabWhenAvailable(boolean useDab) {
        setBoolean(Constants.DAB_USE_WHEN_AVAILABLE, useDab);
    }

    /**
     * Analytics are on unless the user has opted out.
     */
    public boolean isOptInAnalytics() {
        return !getBoolean(Constants.ANLYT_OPT_OUT_SETTING, false);
    }

    public void setOptInAnalytics(boolean optIn) {
        setBoolean(Constants.ANLYT_OPT_OUT_SETTING, !optIn);
    }

    public boolean isOpenWearableAppOnStartup() {
        return getBoolean(Constants.SETTINGS_OPEN_WEARABLE_APP_ON_STARTUP, false);
    }

    public void setOpenWearableAppOnStartup(boolean open) {
        setBoolean(Constants.SETTINGS_OPEN_WEARABLE_APP_ON_STARTUP, open);
    }

    public boolean isShowRemindersEnabled() {
        return showRemindersEnabled.get();
    }

    public void setShowRemindersEnabled(boolean enabled) {
        setBoolean(Constants.SETTINGS_SHOW_REMINDERS_ENABLED, enabled);
        showRemindersEnabled.set(enabled);
    }

    public ObservableBoolean getShowRemindersEnabledObservable() {
        return showRemindersEnabled;
    }

    public boolean isWrongWayDriverEnabled() {
        return wrongWayDriverEnabled.get();
    }

    public void setWrongWayDriverEnabled(boolean enabled) {
        setBoolean(Constants.SETTINGS_WRONG_WAY_DRIVER_ENABLED, enabled);
        wrongWayDriverEnabled.set(enabled);
    }

    public ObservableBoolean getWrongWayDriverEnabledObservable() {
        return wrongWayDriverEnabled;
    }

    public boolean isWWDToolTipHandled() {
        return getBoolean(Constants.SETTINGS_WRONG_WAY_TOOLTIP_HANDLED, false);
    }

    public void setWWDToolTipHandled() {
        setBoolean(Constants.SETTINGS_WRONG_WAY_TOOLTIP_HANDLED, true);
    }

    public boolean isDownloadDiskSpaceLimitEnabled() {
        return getBoolean(Constants.SETTINGS_LIMIT_DOWNLOAD_DISKSPACE_ENABLED, true);
    }

    public void setDownloadDiskSpaceLimitEnabled(boolean enabled) {
        setBoolean(Constants.SETTINGS_LIMIT_DOWNLOAD_DISKSPACE_ENABLED, enabled);
    }

    public boolean isDownloadOnMobileNetworkEnabled() {
        return getBoolean(Constants.SETTINGS_DOWNLOAD_ON_MOBILE_NETWORK_ENABLED, false);
    }

    public void setDownloadOnMobileNetworkEnabled(boolean enabled) {
        setBoolean(Constants.SETTINGS_DOWNLOAD_ON_MOBILE_NETWORK_ENABLED, enabled);
    }

    public boolean hasAcceptedPrivacyPolicy() {
        return getBoolean(Constants.SETTINGS_HAVE_ACCEPTED_PRIVACY_POLICY, false);
    }

    public void setHaveAcceptedPrivacyPolicy() {
        setBoolean(Constants.SETTINGS_HAVE_ACCEPTED_PRIVACY_POLICY, true);
    }

    public boolean havePlayedServiceIn4_0() {
        return getBoolean(Constants.SETTINGS_HAVE_PLAYED_SERVICE_4_0, false);
    }

    public void setHavePlayedServiceIn4_0() {
        setBoolean(Constants.SETTINGS_HAVE_PLAYED_SERVICE_4_0, true);
    }

    public boolean hasPlayBarBeenExpanded() {
        return getBoolean(Constants.SETTINGS_PLAYBAR_HAS_BEEN_EXPANDED, false);
    }

    public boolean haveShownCastToolTip() {
        return getBoolean(Constants.SETTINGS_HAVE_SHOWN_CAST_TOOLTIP, false);
    }

    public boolean haveShownMoreFavouriteStationsPage() {
        return getBoolean(Constants.SETTINGS_HAVE_SHOWN_MORE_FAVOURITES_STATION_PAGE, false);
    }

    public boolean hasFavStationsReorderToolTipBeenDismissed() {
        return getBoolean(Constants.SETTINGS_FAV_STATIONS_REORDER_TOOLTIP_DISMISSED, false);
    }

    public void setFavStationsReorderToolTipBeenDismissed() {
        setBoolean(Constants.SETTINGS_FAV_STATIONS_REORDER_TOOLTIP_DISMISSED, true);
    }

    public boolean hasFavShowsReorderToolTipBeenDismissed() {
        return getBoolean(Constants.SETTINGS_FAV_SHOWS_REORDER_TOOLTIP_DISMISSED, false);
    }

    public void setFavShowsReorderToolTipDismissed() {
        setBoolean(Constants.SETTINGS_FAV_SHOWS_REORDER_TOOLTIP_DISMISSED, true);
    }

    // endregion

    /**
     * The favourites and recents tables.
     */
    private static class UserInfoDb extends SQLiteOpenHelper {

        UserInfoDb(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_FAVOURITE_STATIONS + " (id TEXT PRIMARY KEY, position INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_FAVOURITE_OD + " (od_id TEXT PRIMARY KEY, json TEXT, is_series INTEGER, position INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_RECENTS + " (id TEXT PRIMARY KEY, last_played INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
