package com.renvolia.framework.base.util.connectivity

/**
 * Watches the device's network connection and tells its [AIMConnectivityCallback]s of changes.
 */
interface AIMNetworkMonitorType {
    fun addConnectivityCallback(callback: AIMConnectivityCallback)
    fun removeConnectivityCallback(callback: AIMConnectivityCallback)
}
