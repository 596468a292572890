package com.renvolia.framework.utils.tv

import android.content.Context
import com.renvolia.framework.utils.R

/**
 * Helper to check if we're running as a tv app
 */
fun Context.isTVDevice(): Boolean = resources.getBoolean(R.bool.isTV)
