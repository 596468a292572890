package com.renvolia.framework.base.location

/**
 * Added to a location manager or provider to hear its [AIMLocationEvent]s.
 */
interface AIMLocationEventListener {
    fun locationEventReceived(evt: AIMLocationEvent)
}
