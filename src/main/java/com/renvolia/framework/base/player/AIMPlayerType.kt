/*
 * Contract for a media player driven by services. It is started either with one service and a
 * caller-chosen source, or with a service list and a start index. Transport, seek and notification
 * calls act on the current service, and read-only properties report snapshots of its state.
 * Listeners for service changes and player events are added and removed here. AIMServiceType.play
 * passes this player to its chosen source.
 */
package com.renvolia.framework.base.player

interface AIMPlayerType {

    fun setMute(mute: Boolean)
    fun setDefaultNotification(notificationDetail: AIMPlayerNotificationDetail)
    fun updateNotification(detail: AIMPlayerNotificationDetail)

    /**
     * The overloads mirror the play overloads: one service with an explicit source, or a list with
     * the index of the first service.
     */
    fun init(service: AIMServiceType, source: AIMSourceType)
    fun init(services: List<AIMServiceType>, startIdx: Int)
    fun play(service: AIMServiceType)
    fun play(service: AIMServiceType, source: AIMSourceType)
    fun play(services: List<AIMServiceType>, startIdx: Int)
    fun pause()
    fun skipForward()
    fun skipBackward()
    fun seekForward()
    fun seekBackward()
    fun seekTo(to: Long)
    fun play()
    fun getStartPositionForService(service: AIMServiceType): Long
    fun stop()
    fun disconnectRemote()
    fun updateControls()
    fun clearDown()
    fun hasNext(): Boolean
    fun hasPrevious(): Boolean

    fun addServiceChangeListener(listener: AIMServiceChangeListener)
    fun removeServiceChangeListener(listener: AIMServiceChangeListener)

    fun addPlayerEventListener(listener: AIMPlayerEventListener)
    fun removePlayerEventListener(listener: AIMPlayerEventListener)

    val playbackState: AIMPlayerEvent.PlaybackState
    val startTimeMs: Long
    val positionMs: Long
    val durationMs: Long
    val bufferedDurationMs: Long
    val currentService: AIMServiceType?
    val currentSource: AIMSourceType?
    val lastKnownService: AIMServiceType?
    val currentBearer: AIMBearerType?
    val progressProvider: AIMProgressProviderType?
    val progress: Int
    val bufferProgress: Int
    /**
     * The only writable property, so callers can change playback speed directly.
     */
    var playbackSpeed: Float
    val notificationDetail: AIMPlayerNotificationDetail?
    val audioSessionId: Int?
    val audioRoute: String?
    val volume: Float
}
