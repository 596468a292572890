package com.renvolia.framework.base.player

/**
 * A player provider that plays on a cast device. It looks for devices, and tells its player event
 * listeners when they appear or go.
 */
interface AIMCastPlayerProviderType<BearerType : AIMBearerType> : AIMPlayerProviderType<BearerType> {
    /**
     * @return True if a cast device can be picked
     */
    fun isRouteAvailable(): Boolean
    fun startCastDiscovery()
}
