package com.renvolia.framework.base.player

/**
 * Added to a player or player provider to hear its [AIMPlayerEvent]s.
 */
interface AIMPlayerEventListener {
    fun playerEventReceived(evt: AIMPlayerEvent)
}
