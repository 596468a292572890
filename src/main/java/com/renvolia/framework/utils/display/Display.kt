/*
 * Reports the activity's display width and height, either in raw pixels or rounded to
 * density-independent pixels, through four public extensions that forward to private helpers. Each
 * helper fills a new DisplayMetrics. On API 30 and later it reads the activity's display real
 * metrics. Earlier versions read the window manager's default display metrics.
 */
package com.renvolia.framework.utils.display

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import kotlin.math.roundToInt

fun Activity.getDisplayWidthDp() = this.getWidthDp()
fun Activity.getDisplayHeightDp() = this.getHeightDp()
fun Activity.getDisplayWidth() = this.getWidth()
fun Activity.getDisplayHeight() = this.getHeight()

/**
 * The suppression covers the deprecated defaultDisplay and getMetrics calls on the pre-API-30
 * branch; the same applies to the three helpers below.
 */
@Suppress("deprecation")
private fun Activity.getWidth(): Int {
    var width: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val screenSize = DisplayMetrics()
        // When the activity has no display, the ?. skips the call and the metrics are left as
        // constructed.
        this.display?.getRealMetrics(screenSize)
        width = screenSize.widthPixels
    } else {
        val dm = DisplayMetrics()
        (this).windowManager.defaultDisplay.getMetrics(dm)
        width = dm.widthPixels
    }
    return width
}

@Suppress("deprecation")
private fun Activity.getHeight(): Int {
    var height: Int
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val screenSize = DisplayMetrics()
        this.display?.getRealMetrics(screenSize)
        height = screenSize.heightPixels
    } else {
        val dm = DisplayMetrics()
        (this).windowManager.defaultDisplay.getMetrics(dm)
        height = dm.heightPixels
    }
    return height
}

@Suppress("deprecation")
private fun Activity.getWidthDp(): Int {
    val metrics = DisplayMetrics()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Pixels divided by density give dp, for example 1080 px at density 2.75 is 392.7, which
        // rounds to 393.
        this.display?.getRealMetrics(metrics)
        (metrics.widthPixels / metrics.density).roundToInt()
    } else {
        this.windowManager.defaultDisplay.getMetrics(metrics)
        (metrics.widthPixels / metrics.density).roundToInt()
    }
}

@Suppress("deprecation")
private fun Activity.getHeightDp(): Int {
    val metrics = DisplayMetrics()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        this.display?.getRealMetrics(metrics)
        (metrics.heightPixels / metrics.density).roundToInt()
    } else {
        this.windowManager.defaultDisplay.getMetrics(metrics)
        (metrics.heightPixels / metrics.density).roundToInt()
    }
}
