package com.renvolia.framework.utils.buildconfig

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * A missing package is logged and yields null, so the getters below fall back to "" and 0.
 */
fun Context.getPackageInfo(): PackageInfo? = try {
    packageManager.getPackageInfo(packageName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    e.printStackTrace()
    null
}

/** Return the app version name from the Android manifest */
fun Context.getVersionName(): String = getPackageInfo()?.versionName ?: ""

/** Return the app version code from the Android manifest */
fun Context.getVersionCode(): Long = getPackageInfo()?.run {
    // longVersionCode exists only from API 28 (P). Before that, the Int versionCode is widened.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        longVersionCode
    } else {
        versionCode.toLong()
    }
} ?: 0L
