/*
 * Contract for one playable source: pause and seek capabilities, a failed flag, and play with its
 * owning service and player.
 */
package com.renvolia.framework.base.player

interface AIMSourceType {

    val id: String
    val sourceType: SourceType

    fun canPause(): Boolean
    fun canSeek(): Boolean
    fun setCanPause(canPause: Boolean)
    fun setCanSeek(canSeek: Boolean)
    fun play(service: AIMServiceType, player: AIMPlayerType, notificationDetail: AIMPlayerNotificationDetail? = null)
    fun hasFailed(): Boolean
    fun setFailed(failed: Boolean)
}
