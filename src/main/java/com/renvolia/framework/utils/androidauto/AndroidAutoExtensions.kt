package com.renvolia.framework.utils.androidauto

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration.UI_MODE_TYPE_CAR
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import java.io.File

/**
 * Appended to the app's package name to form the content provider authority, so the provider must
 * be registered under exactly that name.
 */
private const val IMAGE_CONTENT_URL_AUTH = ".androidauto.AlbumArtContentProvider"

/**
 * Return true if the current device is an Android Auto automobile
 *
 * @return true if the current device is an Android Auto automobile
 */
val Context.isAndroidAutomotiveDevice: Boolean
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // FEATURE_AUTOMOTIVE exists only from API 23 (M), so older devices are always reported as
        // non-automotive.
        packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
    } else {
        false
    }

/**
 * Return an image content URL/URI for the Android Auto package for this file
 *
 * @receiver the file to use when generating an image content URL
 * @param context the associated context
 * @return an image content URL/URI for this file
 */
fun File.asImageContentURI(context: Context): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_CONTENT)
    .authority(context.applicationContext.packageName + IMAGE_CONTENT_URL_AUTH)
    .appendPath(path)
    .build()

/**
 * Return a resource content URL/URI for the Android Auto package for this resource
 *
 * @receiver the resource id to use when generating a resource content URL
 * @param context the associated context
 * @return a resource content URL/URI for this resource
 */
fun @receiver:DrawableRes Int.asResourceContentURI(context: Context): Uri = with(context.resources) {
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(getResourcePackageName(this@asResourceContentURI))
        .appendPath(getResourceTypeName(this@asResourceContentURI))
        .appendPath(getResourceEntryName(this@asResourceContentURI))
        .build()
}

/**
 * Returns `true` if the app is running on an Android Auto car device.
 */
fun isCarUiMode(c: Context): Boolean =
    (c.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == UI_MODE_TYPE_CAR
