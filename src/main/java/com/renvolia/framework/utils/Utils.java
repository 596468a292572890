package com.renvolia.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.util.Collection;

/**
 * Static helpers shared by the player and the app: stream type checks, network state, version
 * info and null-safe string and collection tests.
 */
public class Utils {

    /**
     * True when the mime type is an HLS playlist type or, failing that, the URL's path ends in
     * .m3u8.
     */
    public static boolean isHLS(String mimeType, String url) {
        if (mimeType != null) {
            String mime = mimeType.toLowerCase();
            if (mime.equals("application/x-mpegurl") || mime.equals("application/vnd.apple.mpegurl")
                    || mime.equals("audio/mpegurl") || mime.equals("audio/x-mpegurl")) {
                return true;
            }
        }
        if (url == null) return false;
        String path = Uri.parse(url).getPath();
        return path != null && path.toLowerCase().endsWith(".m3u8");
    }

    public static boolean isDASHMimeType(String mimeType) {
        return mimeType != null && mimeType.equalsIgnoreCase("application/dash+xml");
    }

    /**
     * @return the active network, or null when there is none
     */
    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when connected over WiFi or Ethernet, the networks on which high quality streams are
     * chosen.
     */
    public static boolean isNetworkWiFiOrLan(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET);
    }

    public static boolean isConnectedMobile(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * @param cls the calling class, named in the log when the package can't be read
     * @return the app's version name, or null when it can't be read
     */
    public static String getVersionName(Context context, Class cls) {
        PackageInfo info = getPackageInfo(context, cls);
        return info == null ? null : info.versionName;
    }

    /**
     * @return the app's version code, or 0 when it can't be read
     */
    public static int getVersionCode(Context context, Class cls) {
        PackageInfo info = getPackageInfo(context, cls);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context, Class cls) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            android.util.Log.w(cls.getSimpleName(), "Package info not found", e);
            return null;
        }
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Equality that accepts nulls: two nulls are equal, a null and a string are not.
     */
    public static boolean safeStringCompare(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
