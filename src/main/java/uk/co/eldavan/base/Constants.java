/*
 * Central holder of fixed values shared across the app: key strings for configuration elements and
 * attributes, key strings for saved settings, bundled asset URLs, and numeric defaults, limits,
 * page sizes and request codes. The class has no methods or mutable state, so no call order is
 * involved. Every String and primitive field is a compile-time constant, which the Java compiler
 * copies into each class that reads it, so changing a value needs those readers recompiled too.
 * MAX_DISK_SPACE_BYTES and MAX_FEED_LOAD_ERROR are boxed Long and Integer values, so they are not
 * inlined and are read from this class at run time.
 */
package uk.co.eldavan.base;

public class Constants {

    /**
     * As a static final boolean this is a compile-time constant, so a branch on it that reads
     * false can be dropped by the compiler in the reading class; flipping it only takes effect
     * after those readers are rebuilt.
     */
    public static final boolean LOAD_FROM_CACHE_FIRST_ON_LAUNCH = true;

    public static final String CONFIG_ATTR_HMS_AD_ID = "hms_ad_id";

    /**
     * The four keys below are short, generic words, so they only identify a value when read
     * together with CONFIG_ELEMENT_CONTEXTUAL_RATING's "contextual_rating" element.
     */
    public static final String CONFIG_ATTR_CONTEXTUAL_RATING_DAYS = "days";
    public static final String CONFIG_ATTR_CONTEXTUAL_RATING_FAVOURITES = "favourites";
    public static final String CONFIG_ATTR_CONTEXTUAL_RATING_REMIND_DAYS = "remind_days";
    public static final String CONFIG_ATTR_CONTEXTUAL_RATING_LAUNCHED = "launched";

    public static final String CONFIG_ATTR_IOS_BUNDLE_ID = "iosBundleId";
    public static final String CONFIG_ATTR_HUAWEI_APP_URI_PREFIX = "huaweiAppLinkPrefix";
    public static final String CONFIG_ATTR_WHATS_MY_IP_URL = "whatsMyIp";
    public static final String CONFIG_ATTR_API_URL = "apiUrl";
    public static final String CONFIG_ATTR_API_V4_URL = "apiV4Url";
    public static final String CONFIG_ATTR_INDEX_BASE_URL = "indexBaseUrl";
    public static final String CONFIG_ATTR_METRICS_BASE_URL = "metricsBaseUrl";
    public static final String CONFIG_ATTR_BROADCAST_URL = "broadcastUrl";
    public static final String CONFIG_ATTR_ON_AIR_URL = "onAirUrl";
    public static final String CONFIG_ATTR_OBS_URL = "observationUrl";
    public static final String CONFIG_ATTR_OBS_API_KEY = "obsApiKey";
    public static final String CONFIG_ATTR_SERIES_SUMMARY_UPDATE_INTERVAL = "seriesSummaryUpdateInterval";
    public static final String CONFIG_ATTR_NEW_EPISODE_INTERVAL_DAYS = "newEpisodeTimeIntervalDays";
    public static final String CONFIG_ATTR_RECOMMENDED_UPDATE_INTERVAL = "recommendedFeedUpdateIntervalSecs";
    public static final String CONFIG_ATTR_ON_AIR_UPDATE_INTERVAL = "onAirFeedUpdateIntervalSecs";
    public static final String CONFIG_ATTR_SCHEDULE_UPDATE_INTERVAL = "scheduleFeedUpdateIntervalSecs";
    public static final String CONFIG_ATTR_LATEST_OD_UPDATE_INTERVAL = "latestOnDemandFeedUpdateIntervalSecs";
    public static final String CONFIG_ATTR_AD_SWIZZ_SERVER = "adSwizzServer";
    public static final String CONFIG_ATTR_AD_SWIZZ_PLAYER_ID = "adSwizzPlayerID";
    public static final String CONFIG_ATTR_AD_SWIZZ_INTERSTITIAL_ZONE_ID = "adSwizzInterstitialZoneId";
    public static final String CONFIG_ATTR_AD_SWIZZ_INSTALLATION_ID = "adSwizzInstallationID";
    public static final String ADSWIZZ_USERNAME = "aim";
    public static final String ADSWIZZ_PASSWORD = "YOUR_ADSWIZZ_PASSWORD";
    public static final String CONFIG_ATTR_EXTERNAL_PLAYBACK_DEEPLINK_ENABLED = "externalPlaybackDeepLinkEnabled";
    public static final String CONFIG_ELEMENT_URLS = "urls";
    public static final String CONFIG_ELEMENT_APP = "app";
    public static final String CONFIG_ATTR_ENABLE_IN_BACKGROUND = "enableInBackground";
    public static final String CONFIG_ATTR_MANUAL_SCAN_ENABLED = "enableManualScan";
    public static final String CONFIG_ATTR_MAX_FAV_STATIONS = "maxFavouriteStations";
    public static final String CONFIG_ATTR_MAX_FAV_ONDEMAND = "maxFavouriteOnDemand";
    public static final String CONFIG_ATTR_TOOLTIP_GAP_SECONDS = "minimumGapSeconds";
    public static final String CONFIG_ATTR_DEFAULT_WEB_URL = "defaultWebViewUrl";
    public static final String CONFIG_ATTR_MAX_MIND_LICENCE = "maxMindLicence";
    public static final String CONFIG_ATTR_MAX_MIND_USER_ID = "maxMindUserId";
    /**
     * Unlike its camel-case neighbours this key is snake case, so the configuration source must
     * spell it exactly "max_mind_lookup_interval_days"; a camel-case spelling would not match.
     */
    public static final String CONFIG_ATTR_MAX_MIND_LOOKUP_INTERVAL_DAYS = "max_mind_lookup_interval_days";
    public static final String CONFIG_ATTR_DIDOMI_KEY = "didomiKey";
    public static final String CONFIG_ATTR_DIDOMI_LANGUAGE_CODE = "didmoiLanguageCode";
    public static final String CONFIG_ATTR_MAX_MIND_LOCATION_URL = "maxMindLocationBaseUrl";
    public static final String CONFIG_ATTR_DYNAMIC_URI_PREFIX = "dynamicUriPrefix";
    public static final String CONFIG_ATTR_DYNAMIC_LINK_FALLBACK_URL = "dynamicLinkFallbackUrl";
    public static final String CONFIG_ATTR_FAQ_URL = "faqUrl";
    public static final String CONFIG_ATTR_ABOUT_URL = "aboutUrl";
    public static final String CONFIG_ATTR_HAS_ABOUT_PAGE = "hasAboutPage";
    public static final String CONFIG_ATTR_COVID19_URL = "covid19Url";
    public static final String CONFIG_ATTR_GDPR_ENABLED = "gdprEnabled";
    public static final String CONFIG_ATTR_ANLYT_OPT_OUT = "optOutSettingEnabled";
    public static final String ANLYT_OPT_OUT_SETTING = "anlytOptOut";
    public static final String CONFIG_ATTR_WEB_VIEW_USER_AGENT = "webViewUserAgent";
    /**
     * The array name "frequencies" and the entry name "freq" are separate keys, so renaming one
     * does not rename the other.
     */
    public static final String CONFIG_ARRAY_FREQUENCIES = "frequencies";
    public static final String CONFIG_ELEMENT_FREQUENCY = "freq";
    public static final String CONFIG_ATTR_SDL_ENABLED = "fordSyncEnabled";
    public static final String CONFIG_ELEMENT_WWD = "wwd";
    public static final String CONFIG_ATTR_WWD_ENABLED = "enabled";
    public static final String CONFIG_ELEMENT_TOOLTIP = "tooltips";
    public static final String CONFIG_ATTR_DISABLE_DARK_MODE = "darkModeDisabled";

    public static final String CONFIG_ATTR_WEB_VIEW_REFERRER = "referrer";
    public static final String CONFIG_ELEMENT_DAB = "dab";
    /**
     * Holds the same string, "enabled", as CONFIG_ATTR_WWD_ENABLED, so the two constants are
     * interchangeable as strings and only the element they are looked up under tells them apart.
     */
    public static final String CONFIG_ATTR_DAB_ENABLED = "enabled";
    public static final String CONFIG_ELEMENT_DAB_DEVICE_MODELS = "dab_supported_device_models";
    public static final String CONFIG_ELEMENT_FIREHOSE_METRICS = "firehose_metrics";
    public static final String CONFIG_ATTR_PUSH_SEVER_URL = "pushServerUrl";
    public static final String CONFIG_ATTR_PUSH_VARIANT_ID = "variantId";
    public static final String CONFIG_ATTR_PUSH_VARIANT_SECRET = "variantSecret";
    public static final String CONFIG_ELEMENT_CONTEXTUAL_RATING = "contextual_rating";

    public static final String CONFIG_ATTR_MODEL = "model";
    public static final String AMAZON_FEATURE_FIRE_TV = "amazon.hardware.fire_tv";
    public static final String AMAZON = "Amazon";

    public static final String CONFIG_ELEMENT_ADS = "ads";
    public static final String CONFIG_ATTR_DFP_AD_ID = "dfp_ad_id";

    public static final String CONFIG_ATTR_DEBUG_ENABLED = "enableDebug";

    public static final String SETTINGS_HAVE_ACCEPTED_PRIVACY_POLICY = "have_accepted_privacy_policy";
    public static final String PRIVACY_POLICY_URL = "file:///android_asset/gdprpage.html";
    public static final String PRIVACY_POLICY_DECLINE_URL = "file:///android_asset/gdprpage-decline.html";

    public static final String PREF_FIRST_RUN = "first_run";
    public static final String SETTINGS_HAVE_PLAYED_SERVICE_4_0= "have_played_service_4_0";
    public static final String PREF_AUTO_PLAY_ON_STARTUP = "AutoPlay";
    public static final String PREF_USE_HQ_ALWAYS = "hq";
    public static final String SETTINGS_PLAYBAR_HAS_BEEN_EXPANDED = "playbar_has_been_expanded";
    public static final String SETTINGS_LISTENING_INFO = "ListeningInfo";
    public static final String SETTINGS_OPEN_WEARABLE_APP_ON_STARTUP = "WearableAutoStart";
    public static final String SETTINGS_LAST_MAX_MIND_LOOKUP = "last_max_mind_lookup_ms";
    public static final String SETTINGS_SHARED_STATIONS = "SharedStations";
    public static final String SETTINGS_SAVED_LOCATION = "saved_location_object";
    public static final String SETTINGS_SAVED_CUSTOM_LOCATION = "saved_custom_location_object";
    public static final String SETTINGS_SAVED_LOCATION_NAME = "saved_location";
    public static final String SETTINGS_SAVED_RECENT_SEARCHES = "recent_searches";
    public static final String DAB_USE_WHEN_AVAILABLE = "dabEnabled";
    /** Has shown alt favourite stations page. */
    public static final String SETTINGS_HAVE_SHOWN_MORE_FAVOURITES_STATION_PAGE = "haveShownMoreFavouriteStationsPage";

    /** Has shown favourite station page reorder tooltip. */
    public static final String SETTINGS_FAV_STATIONS_REORDER_TOOLTIP_DISMISSED = "fav_stations_reorder_tooltip_dismissed";
    public static final String SETTINGS_FAV_SHOWS_REORDER_TOOLTIP_DISMISSED = "fav_shows_reorder_tooltip_dismissed";

    public static final String SETTINGS_HAVE_SHOWN_CAST_TOOLTIP = "have_show_cast_tootip";

    /**
     * The value ends in an underscore, unlike the other settings keys, so it reads as the start of
     * a longer key rather than a complete one.
     */
    public static final String SETTINGS_HAVE_SHOWN_TOOLTIP = "have_shown_tool_tip_";


    public static final String SETTINGS_LIMIT_DOWNLOAD_DISKSPACE_ENABLED = "limit_download_diskspace";
    public static final String SETTINGS_DOWNLOAD_ON_MOBILE_NETWORK_ENABLED = "download_on_mobile_network";

    public static final String SETTINGS_WRONG_WAY_DRIVER_ENABLED = "wrong_way_driver_enabled";
    public static final String SETTINGS_WRONG_WAY_DRIVER_VISIBLE = "settings_wrong_way_driver_hidden";
    public static final String SETTINGS_WRONG_WAY_TOOLTIP_HANDLED = "settings_wrong_way_tooltip_handled";
    public static final String SETTINGS_SHOW_REMINDERS_ENABLED = "showRemindersEnabled";


    public static final String CONTEXTUAL_RATING_SETTINGS = "contextual_rating_settings";
    public static final String CONTEXTUAL_RATING_REMIND_AGAIN = "contextual_rating_remind_again";
    public static final String CONTEXTUAL_RATING_DONT_SHOW_AGAIN = "don_show_again";
    public static final String DAYS_SINCE_FIRST_LAUNCHED = "days_launched";
    public static final String NUM_APP_LAUNCHES = "num_app_launches";
    public static final String FIRST_APP_LAUNCH = "last_day_app_lanch";

    /**
     * 1,750,000,000 bytes is 1.75 GB, about 1.63 GiB. The value is larger than Short but well
     * inside int range; it is still declared as a boxed Long, so reading it as a primitive unboxes
     * it.
     */
    public static final Long MAX_DISK_SPACE_BYTES = 1750000000L;

    /** Fine location permission request codes. */
    public static final int REQUEST_PERMISSION_FINE_LOCATION_WWD = 7890;
    /**
     * The two codes differ, 7890 and 3456, so a permission-result handler can tell the two
     * fine-location requests apart. Both sit below 65,536, the 16-bit range Android's
     * support-library activities accept for request codes.
     */
    public static final int REQUEST_PERMISSION_FINE_LOCATION_APP = 3456;


    /**
     * Start-up waits for 1000 ms of buffered live audio, and after a stall only 500 ms, so
     * playback resumes faster after a rebuffer than at first start.
     */
    public static final long LIVE_BUFFER_FOR_PLAYBACK_MS = 1000L;
    public static final long LIVE_BUFFER_FOR_PLAYBACK_AFTER_RE_BUFFER_MS = 500L;
    /**
     * The minimum of 60,000 ms (60 s) stays below the maximum of 90,000 ms (90 s); changing one
     * without the other must keep min at or below max. These two are ints while the two above are
     * longs.
     */
    public static final int MIN_LIVE_BUFFER_MS = 60000;
    public static final int MAX_LIVE_BUFFER_MS = 90000;


    /**
     * 20,000 ms is 20 s, and rewind and forward use the same step, so one skip back undoes one
     * skip forward.
     */
    public static final int DEFAULT_REWIND_SEEK_MS = 20000;
    public static final int DEFAULT_FORWARD_SEEK_MS = 20000;


    /**
     * The key ends in "_min", the same minute unit as DEFAULT_NOT_UPDATE_INTERVAL_MIN.
     */
    public static final String CONFIG_ATTR_SERIES_NOTIF_UPDATE_INTERVAL_MIN = "series_notif_update_interval_min";

    public static final String CONFIG_ATTR_MIN_PLAYBACK_BEFORE_ADDED_TO_RECENTS = "minSecondsBeforeAddedToRecents";
    public static final String CONFIG_ATTR_REWIND_SEEK_DURATION_MS = "rewind_seek_duration_ms";
    public static final String CONFIG_ATTR_FORWARD_SEEK_DURATION_MS = "forward_seek_duration_ms";

    /**
     * These four keys carry the same four buffer quantities as LIVE_BUFFER_FOR_PLAYBACK_MS through
     * MAX_LIVE_BUFFER_MS above; the key names end in "Ms", matching the millisecond units of those
     * defaults.
     */
    public static final String CONFIG_ATTR_LIVE_BUFFER_FOR_PLAYBACK_MS = "liveBufferForPlaybackMs";
    public static final String CONFIG_ATTR_MAX_LIVE_BUFFER_MS = "maxLiveBufferMs";
    public static final String CONFIG_ATTR_LIVE_BUFFER_FOR_PLAYBACK_AFTER_RE_BUFFER_MS = "liveBufferForPlaybackAfterRebufferMs";
    public static final String CONFIG_ATTR_MIN_LIVE_BUFFER_MS = "minLiveBufferMs";

    public static final String CONFIG_ELEMENT_ANALYTICS = "analytics";
    public static final String CONFIG_ELEMENT_FEEDS = "feeds";
    public static final String CONFIG_ELEMENT_TEXT = "text";
    public static final String CONFIG_ELEMENT_MISC = "misc";
    public static final String CONFIG_ELEMENT_STREAMING = "streaming";

    public static final String CONFIG_ATRR_FACEBOOK_MESSAGE = "facebookMessage";
    public static final String CONFIG_ATRR_FACEBOOK_LINK = "facebookLink";
    public static final String CONFIG_ATRR_FACEBOOK_NAME = "facebookName";
    public static final String TV_STATION_WEB_VIEW_URL = "file:///android_asset/tv/webview.html";

    public static final String V7_MIGRATION_PERFORMED = "v7_migration_performed";


    /**
     * The three tokens are wrapped in '#', so each one is a literal marker distinct from ordinary
     * text; the first two are distinct from each other, "#LAT#" versus "#LON#".
     */
    public static final String LAT_PLACEHOLDER = "#LAT#";
    public static final String LON_PLACEHOLDER = "#LON#";
    public static final String LOCALITY_PH = "#LOCALITY#";
    public static final int MAX_SUGGESTIONS = 6;

    /**
     * Seven days is 7 × 86,400,000 = 604,800,000 ms, which still fits in an int (limit
     * 2,147,483,647), so converting this default to milliseconds in int arithmetic does not
     * overflow.
     */
    public static final int DEFAULT_MAX_MIND_LOOKUP_INTERVAL_DAYS = 7;

    /**
     * The schedule-with-catch-up size (400) is much larger than the plain schedule size (64) and
     * the catch-up size (30); series episodes use the smallest page, 10.
     */
    public static final int SCHEDULE_PAGE_SIZE = 64;

    public static final int SCHEDULE_CATCHUP_PAGE_SIZE = 400;

    public static final int CATCHUP_PAGE_SIZE = 30;

    public static final int SERIES_EPISODES_PAGE_SIZE = 10;

    /** default notification update interval. */
    public static final int DEFAULT_NOT_UPDATE_INTERVAL_MIN = 180;

    /**
     * 300 seconds is 5 minutes. The value is in seconds, matching the "minimumGapSeconds" key in
     * CONFIG_ATTR_TOOLTIP_GAP_SECONDS rather than milliseconds.
     */
    public static final int DEFAULT_TOOLTIP_GAP_SECONDS = 300;

    /**
     * Declared as a boxed Integer rather than int, so comparing it with an int unboxes it, while
     * == against another Integer compares references. Such a comparison only matches here because
     * Java caches boxed values from -128 to 127, and 1 is in that range.
     */
    public static final Integer MAX_FEED_LOAD_ERROR = 1;

    /** Minimum delay between suggestion feed requests. */
    public static final long SUGGESTION_FEED_DAMPENER_MS = 1000L;

    /**
     * 1000 × 60 × 15 is evaluated in int arithmetic as 900,000 and only then widened to long; that
     * product is far below int's limit, so no overflow occurs.
     */
    public static final long PRE_ROLL_REQ_PERIOD = 1000*60*15; // 15 minutes

    public static final int HOME_LM_PRE_FETCH_COUNT = 4;

    /**
     * With a limit of 3, the stream allows at most three retries.
     */
    public static final int STREAM_MAX_RETRY_COUNT = 3;
}
