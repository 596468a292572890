/*
 * Describes a playable service with metadata, a map of sources grouped by SourceType, its player
 * and the source chosen for playback. Playing resets failure flags and then delegates to
 * sourceForService. Failure means no source could be chosen.
 */
package com.renvolia.framework.base.player

import org.json.JSONObject

interface AIMServiceType {
    val id: String
    val title: String
    val description: String?
    val imageUrl: String?
    val imageErrorRes: Int?
    val imageErrorUrl: String?
    val duration: Long?
    var additionalMetaData: JSONObject?
    val sources: HashMap<SourceType, List<AIMSourceType>>

    fun setAllSourcesFailedSate(failed: Boolean)

    fun setAllSourcesFailedSate(sources: List<AIMSourceType>, failed: Boolean) {
        sources.forEach {
            it.setFailed(failed)
        }
    }

    /**
     * Failed flags are cleared first, so earlier failures don't rule sources out. If
     * sourceForService is still null, nothing plays.
     */
    fun play(player: AIMPlayerType, notificationDetail: AIMPlayerNotificationDetail? = null) {
        setAllSourcesFailedSate(false)
        sourceForService?.play(this, player, notificationDetail)
    }

    fun play(notificationDetail: AIMPlayerNotificationDetail? = null) {
        play(player, notificationDetail)
    }

    val player: AIMPlayerType

    val sourceForService: AIMSourceType?

    fun hasFailed(): Boolean = sourceForService == null

    /**
     * Returns the first source in list order that has not failed. It returns null for an empty
     * list or when every source has failed.
     */
    fun getNextAvailableSource(sources: List<AIMSourceType>): AIMSourceType? {
        sources.forEach {
            if (!it.hasFailed()) return it
        }
        return null
    }

}
