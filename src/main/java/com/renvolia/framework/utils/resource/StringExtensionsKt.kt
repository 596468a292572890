/*
 * Looks up a raw resource id by name in the application's package; getIdentifier returns 0 when no
 * such resource exists.
 */
@file:JvmName("StringExtensionsKt")

package com.renvolia.framework.utils.resource

import android.content.Context

fun String.rawResourceId(context: Context): Int = getRawResourceIdForName(context, this)

fun getRawResourceIdForName(context: Context, resourceName: String): Int {
    return context.resources.getIdentifier(resourceName, "raw", context.applicationContext.packageName)
}
