/*
 * Converts a dp value to whole pixels using the system display metrics, rounding to the nearest
 * integer; at density 2.0, 10.dpToPx gives 20.
 */
@file:JvmName("UtilKt")

package com.renvolia.framework.utils

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    ).roundToInt()
