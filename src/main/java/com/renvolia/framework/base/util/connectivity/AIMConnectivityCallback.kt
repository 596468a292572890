package com.renvolia.framework.base.util.connectivity

/**
 * Added to a network monitor to hear when the device connects, and on which kind of network, or
 * loses its connection.
 */
interface AIMConnectivityCallback {
    fun onConnected(connectionType: NetworkType)
    fun onDisconnected()
}
