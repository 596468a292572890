/*
 * Declares what an Android Auto player adds to AIMPlayerType: app initialisation, connection
 * monitoring with callbacks, a pending play-from-media id, control of the media session's
 * metadata, playback state, callback, queue and custom actions, and page-view analytics.
 */
package com.renvolia.framework.base.androidauto

import android.support.v4.media.session.MediaSessionCompat
import com.renvolia.framework.base.player.AIMMediaSessionCustomActionProvider
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerNotificationDetail
import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.AIMSourceType

interface AIMAndroidAutoType : AIMPlayerType {

    // app
    fun initialiseApp()

    // player
    fun setService(service: AIMAndroidAutoServiceType)
    fun addConnectionCallback(callback: AIMAndroidAutoConnectionCallback)
    fun removeConnectionCallback(callback: AIMAndroidAutoConnectionCallback)

    fun startMonitoringConnection()
    fun stopMonitoringConnection()

    fun onAndroidAutoConnected()
    fun onAndroidAutoDisconnected()

    // playback
    var pendingPlayFromMediaId: String?
    fun clearPendingPlayFromMedia()

    // media session
    fun setMediaSessionActive()

    fun setMediaSessionMetadata(
        detail: AIMPlayerNotificationDetail
    )

    /**
     * Only playbackState, currentSource and positionMs are required; omitted arguments mean normal
     * speed 1f and neither a next nor a previous item.
     */
    fun setMediaSessionPlaybackState(
        playbackState: AIMPlayerEvent.PlaybackState,
        currentSource: AIMSourceType,
        positionMs: Long,
        playbackSpeed: Float = 1f,
        hasNext: Boolean = false,
        hasPrevious: Boolean = false
    )

    fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback)
    fun resetMediaSessionCallback()
    var mediaSessionQueue: MutableList<MediaSessionCompat.QueueItem>

    var mediaSessionCustomActionProvider: AIMMediaSessionCustomActionProvider?

    // analytics
    fun onPageView(pageName: String)

}
