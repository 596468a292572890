/*
 * Tells whether the device counts as a tablet by reading the isTablet boolean resource.
 */
package com.renvolia.framework.utils.formfactor

import android.content.Context
import com.renvolia.framework.utils.R

/**
 *
 * Form Factor Context Extension Methods
 * ------------------------------------------
 *
 */

fun Context.isTabletDevice(): Boolean {
    return resources.getBoolean(R.bool.isTablet)
}
