package com.renvolia.framework.base.util.connectivity

/**
 * The kind of network the device is connected through.
 */
enum class NetworkType {
    UNKNOWN,
    WIFI,
    ETHERNET,
    CELLULAR
}
