package com.renvolia.framework.utils.dynamichost

/**
 * The host picked by [DynamicHostManager] for a host type, with the type's default timeout.
 */
class DynamicHost {
    var timeout: Int = 0
    var hostName: String = ""
}
