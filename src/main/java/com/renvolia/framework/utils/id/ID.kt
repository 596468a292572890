package com.renvolia.framework.utils.id

import android.content.Context
import android.provider.Settings

/**
 *
 * ID Context Extension Method
 * ------------------------------------------
 *
 */

fun Context.getAndroidID(): String? = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
