package com.renvolia.framework.base.player

/**
 * Reports a player's playback progress to its [AIMProgressCallback]s.
 */
interface AIMProgressProviderType {
    fun addProgressCallback(callback: AIMProgressCallback)
    fun removeProgressCallback(callback: AIMProgressCallback)
}
