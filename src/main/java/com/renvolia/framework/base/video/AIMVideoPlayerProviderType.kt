/*
 * Defines the contract for a video playback engine that is tied to one bearer type. Callers either
 * prepare a bearer, source, service and start position with init and then call play(), or pass all
 * four straight to the play overload. The engine reports changes to registered listeners, exposes
 * position, duration and buffer readings, and releases itself through clearDown.
 */
package com.renvolia.framework.base.video

import com.renvolia.framework.base.player.AIMBearerType
import com.renvolia.framework.base.player.AIMPlayerEvent
import com.renvolia.framework.base.player.AIMPlayerEventListener
import com.renvolia.framework.base.player.AIMServiceType
import com.renvolia.framework.base.player.AIMSourceType

interface AIMVideoPlayerProviderType<BearerType: AIMBearerType> {
    /**
     * Only prepares playback. The no-argument play() then starts whatever init set up.
     */
    fun init(bearer: BearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long)
    fun play()
    fun play(bearer: BearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long)
    fun pause()
    fun stop()
    fun seekTo(to: Long)
    fun addPlayerEventListener(listener : AIMPlayerEventListener)
    fun removePlayerEventListener(listener : AIMPlayerEventListener)
    fun clearDown()
    /**
     * Returns null when the engine has no audio session to report.
     */
    fun getAudioSessionId() : Int?
    fun getBearer() : BearerType
    fun getPlaybackState() : AIMPlayerEvent.PlaybackState
    fun getStartTimeMs() : Long
    fun getPositionMs() : Long
    fun getDurationMs() : Long
    fun getBufferedDurationMs() : Long
    fun getBufferProgress() : Int
    fun getPlaybackSpeed() : Float
    fun setPlaybackSpeed(speed: Float)
    fun setMute(mute : Boolean)
    fun getVolume() : Float
    fun isHandlingAudioFocus() : Boolean
    fun isHandlingRetries() : Boolean
}
