/*
 * Narrows the general player contract to video by giving remote-service and notification members
 * default bodies that do nothing. A video player then only has to implement the playback members.
 */
package com.renvolia.framework.base.video

import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMServiceChangeListener
import com.renvolia.framework.base.player.AIMServiceType

interface AIMVideoPlayerType : AIMPlayerType {
    /**
     * Service change listeners are accepted and dropped, because a video player never reports a
     * service change.
     */
    override fun addServiceChangeListener(listener: AIMServiceChangeListener) {}
    override fun removeServiceChangeListener(listener: AIMServiceChangeListener) {}

    /**
     * Returns null, so a video player has no notification detail and setting or updating one has
     * no effect.
     */
    override val notificationDetail: AIMPlayerNotificationDetail? get() = null
    override fun setDefaultNotification(notificationDetail: AIMPlayerNotificationDetail) {}
    override fun updateNotification(detail: AIMPlayerNotificationDetail) {}

    /**
     * Always null, since this player keeps no remote service to disconnect from.
     */
    override val lastKnownService: AIMServiceType? get() = null
    override fun disconnectRemote() {}
}
