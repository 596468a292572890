package com.renvolia.framework.utils.androidauto

import android.content.Context

import com.renvolia.framework.utils.logging.i

/**
 * Keeps the last known Android Auto connection state and reports its changes.
 */
object ConnectionMonitor {

    /**
     * The connection state last reported
     */
    var androidAutoConnected: Boolean = false

    /**
     * @return true if the device is showing the car UI, i.e. connected to Android Auto
     */
    fun isAndroidAutoConnected(context: Context): Boolean = isCarUiMode(context)

    /**
     * Reports a change of the Android Auto connection state
     */
    fun connectionStatusChanged(connected: Boolean) {
        i("Android Auto connected : $connected")
    }
}
