package com.renvolia.framework.base.player

/**
 * Added to a player to hear when the service it plays, or that service's source, changes.
 */
interface AIMServiceChangeListener {
    fun onServiceChanged(to: AIMServiceType?)
    fun onSourceChanged(to: AIMSourceType?)
}
