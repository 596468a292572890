@file:JvmName("ConnectionMonitorKt")

package com.renvolia.framework.utils.androidauto

import android.content.Context

/**
 * Android Auto connection monitor extension to determine if the device is currently connected to
 * Android Auto
 *
 * @receiver the calling [Context]
 * @return true if the device is connected to Android Auto, false if not
 */
fun Context.isAndroidAutoConnected(): Boolean = ConnectionMonitor.isAndroidAutoConnected(this)
