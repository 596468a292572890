package com.renvolia.framework.base.player

/**
 * This is the AIM player provider type that should be implemented to provide playback playerProvider
 */
interface AIMPlayerProviderType<BearerType: AIMBearerType> {

    /**
     * Is the provider handling audio focus
     *
     * @return True if the playerProvider should handle the audio focus for the player
     */
    fun isHandlingAudioFocus(): Boolean

    /**
     * Is the provider handling retries
     *
     * @return True if the playerProvider should handle the retries for the player
     */
    fun isHandlingRetries(): Boolean

    /**
     * Play
     *
     * @param startPosition The position in milliseconds to start (Long)
     * @param bearer The bearer of the stream to be played
     * @param source The source of the stream to be played
     * @param service The service id of the stream to be played
     */
    fun play(bearer: BearerType, source: AIMSourceType, service: AIMServiceType, startPosition: Long)

    /**
     * Play
     */
    fun play()

    /**
     * Pause
     */
    fun pause()

    /**
     * Stop
     */
    fun stop()

    /**
     * Seek To
     */
    fun seekTo(to: Long)

    /**
     * Set the playback volume (not to be confused with setMute())
     *
     * @param volume The volume level (Float)
     */
    fun setVolume(volume: Float)

    /**
     * Get the current playback volume
     */
    fun getVolume(): Float

    /**
     * @return Get the duration in milliseconds (Long)
     */
    fun getDurationMs(): Long

    /**
     * @return Get the start time in milliseconds (Long)
     */
    fun getStartTimeMs(): Long

    /**
     * @return Get the position in milliseconds (Long)
     */
    fun getPositionMs(): Long

    /**
     * @return Get the buffered duration in milliseconds (Long)
     */
    fun getBufferedDurationMs(): Long

    /**
     * @return Get the buffered progress percentage (Int)
     */
    fun getBufferProgress(): Int

    /**
     * Get the current playback state
     */
    fun getPlaybackState(): AIMPlayerEvent.PlaybackState

    /**
     * Get the audio session id of the playback servicePlayer.
     *
     * @return The Audio Session Id
     */
    fun getAudioSessionId(): Int?

    /**
     * Get the current playback speed
     *
     * @return The playback speed
     */
    fun getPlaybackSpeed(): Float

    /**
     * Set the speed at which the provider should play back.
     *
     * @param speed The desired playback speed.
     */
    fun setPlaybackSpeed(speed: Float)

    /**
     * Set mute
     *
     * @param mute True for muted
     */
    fun setMute(mute: Boolean)

    /**
     * Get the current playback bearer
     *
     * @return The previously played bearer for this instance of the playerProvider
     */
    fun getBearer(): BearerType?

    /**
     * Add an audioEvent listener
     *
     * @param listener The listener
     */
    fun addPlayerEventListener(listener: AIMPlayerEventListener)

    /**
     * Remove an audioEvent listener
     *
     * @param listener The listener
     */
    fun removePlayerEventListener(listener: AIMPlayerEventListener)

    /**
     * Clean up the player playerProvider
     */
    fun cleanUp()

}
