package uk.co.eldavan.base.utils;

import androidx.databinding.ObservableField;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.renvolia.framework.model.okhttp3.ConfigFeed;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;
import uk.co.eldavan.base.model.Services;

/**
 * Small helpers used across the app: null-safe checks, config look-ups and share texts.
 */
public class RPUtils {

    /** Feed refresh period used when the config names none, in seconds. */
    private static final int DEFAULT_FEED_UPDATE_INTERVAL_SECS = 60;

    /**
     * Receives a share text once any link for it has been made; null cancels the share.
     */
    public interface ShareMessageCallback {
        void onComplete(String shareMessage);
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean areStringsEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean getBoolNullSafe(Boolean b) {
        return b != null && b;
    }

    public static boolean safeUnboxBoolean(ObservableField<Boolean> b) {
        return b != null && b.get() != null && b.get();
    }

    /**
     * At most maxLength characters of s; null stays null.
     */
    public static String truncate(String s, int maxLength) {
        if (s == null || s.length() <= maxLength) return s;
        return s.substring(0, maxLength);
    }

    public static boolean hasLocationPermission(Context context) {
        if (context == null) return false;
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device language when the app supports it, otherwise the app's first language, e.g.
     * "en".
     */
    public static String getLanguageCode() {
        String language = Locale.getDefault().getLanguage();
        RPMainApplication app = RPMainApplication.getInstance();
        if (app == null) return language;
        List<String> supported = app.getSupportedLanguageCodes();
        if (isEmpty(supported) || supported.contains(language)) return language;
        return supported.get(0);
    }

    /**
     * A refresh period from the config's feeds section, in seconds; 60 when missing or not a
     * number.
     */
    public static int getFeedUpdateIntervalFromConfig(ConfigFeed config, String key) {
        return getIntegerValueFromConfig(config, "feeds", key, DEFAULT_FEED_UPDATE_INTERVAL_SECS);
    }

    /**
     * A number from the config's misc section; 0 when missing or not a number.
     */
    public static int getMiscIntegerValueFromConfig(ConfigFeed config, String key) {
        return getIntegerValueFromConfig(config, "misc", key, 0);
    }

    private static int getIntegerValueFromConfig(ConfigFeed config, String section, String key, int defaultValue) {
        if (config == null || !config.hasValue(section, key)) return defaultValue;
        try {
            return Integer.parseInt(config.getValue(section, key).trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * The subject of a share: the config's text/facebookName, else the app name.
     */
    public static String getShareSubject(RPMainApplication rpApp) {
        if (rpApp == null) return null;
        String name = rpApp.getFacebookName();
        return isEmpty(name) ? rpApp.getString(R.string.app_name) : name;
    }

    /**
     * Makes a link to the station or episode and builds the share text from it.
     */
    public static void generateShareMessage(Activity activity, RPMainApplication rpApp, Services.Service service, ShareMessageCallback callback) {
        generateShareMessage(activity, rpApp, service, false, callback);
    }

    /**
     * Makes a link to the series the episode belongs to and builds the share text from it.
     */
    public static void generateSeriesShareMessage(Activity activity, RPMainApplication rpApp, Services.Service service, ShareMessageCallback callback) {
        generateShareMessage(activity, rpApp, service, true, callback);
    }

    /**
     * The link comes from Firebase Dynamic Links where Google Play services are present, else
     * from Huawei AppLinking. The text is the config's text/facebookMessage, the name and the
     * link, e.g. "Listen on the app: Morning Show https://...". Without a link the text has none.
     */
    private static void generateShareMessage(Activity activity, final RPMainApplication rpApp, final Services.Service service, final boolean isSeries, final ShareMessageCallback callback) {
        if (rpApp == null || service == null || callback == null) return;
        RPMainApplication.DynamicLinkCallback linkCallback = new RPMainApplication.DynamicLinkCallback() {
            @Override
            public void onComplete(boolean isDeepLink, String link) {
                String name = isSeries && service.series != null ? service.series.name : service.getServiceName();
                String prefix = rpApp.getFacebookMessage();
                StringBuilder sb = new StringBuilder();
                if (!isEmpty(prefix)) sb.append(prefix).append(" ");
                sb.append(name == null ? "" : name);
                if (!isEmpty(link)) sb.append(" ").append(link);
                callback.onComplete(sb.toString());
            }
        };
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(rpApp) == ConnectionResult.SUCCESS) {
            rpApp.getDynamicLink(activity, service, isSeries, linkCallback);
        } else {
            rpApp.getHuaweiAppLink(activity, service, isSeries, linkCallback);
        }
    }

    /**
     * The image shared with a station or episode: its own image, else its station's.
     */
    public static String generateShareImage(Services.Service service) {
        if (service == null) return null;
        String image = service.getImageUrl();
        return image != null ? image : service.getLiveServiceImageUrl();
    }
}
