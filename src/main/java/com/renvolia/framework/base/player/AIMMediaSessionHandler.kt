/*
 * Declares the contract for a media session wrapper that is itself a MediaSessionCompat.Callback,
 * so transport commands arrive as its overridden callbacks. Implementations take a Context in
 * initMediaSessions, hold the current playback state, queue and any pending play-from-media-id
 * request, and expose the session's controller and token. Metadata, playback state and errors are
 * pushed through the setters, players attach through setActive and setInactive, and playback
 * switches between local and remote volume handling.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.VolumeProviderCompat

import com.renvolia.framework.base.image.AIMImageRequestFactory

abstract class AIMMediaSessionHandler : MediaSessionCompat.Callback() {

    abstract var playbackState: PlaybackStateCompat?
    abstract var queue: List<MediaSessionCompat.QueueItem>?
    abstract var pendingPlayFromMediaId: String?
    abstract fun getController(): MediaControllerCompat
    abstract fun getSessionToken(): MediaSessionCompat.Token
    abstract var mediaSessionCustomActionProvider: AIMMediaSessionCustomActionProvider?

    abstract fun initMediaSessions(context: Context)

    abstract fun setMediaSessionCallback(mediaSessionCallback: MediaSessionCompat.Callback)
    abstract fun setActive(player: AIMPlayerType)
    abstract fun setInactive(player: AIMPlayerType)

    abstract fun setMediaSessionMetaData(context: Context, imageRequestFactory: AIMImageRequestFactory, detail: AIMPlayerNotificationDetail)
    /**
     * The parameters and defaults match AIMMediaSessionCustomActionProvider.getCustomActions one
     * for one, apart from the Context.
     */
    abstract fun setMediaSessionPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, positionMs: Long, playbackSpeed: Float = 1f, hasNext: Boolean = false, hasPrevious: Boolean = false, sourceType: AIMSourceType? = null)
    abstract fun setNonFatalError(errorCode: Int, errorMessage: String, positionMs: Long, playbackSpeed: Float)
    abstract fun setFatalError(errorCode: Int, errorMessage: String, positionMs: Long, playbackSpeed: Float)
    abstract fun setMetadata(metaData: MediaMetadataCompat)
    abstract fun setPlaybackToLocal()
    /**
     * The volume provider is nullable, so a caller can switch to remote playback without supplying
     * one.
     */
    abstract fun setPlaybackToRemote(volumeProvider: VolumeProviderCompat?)

    abstract fun clearPendingPlayFromMediaId()
    abstract fun clearFatalError()

    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun skipToNext()
    abstract fun skipToPrevious()
    abstract fun rewind()
    abstract fun fastForward()

    companion object {
        // Both values start with a dot, so they form complete action strings only once prefixed.
        const val AIM_ACTION_REWIND = ".action.AIM_REWIND"
        const val AIM_ACTION_FAST_FORWARD = ".action.AIM_FAST_FORWARD"
    }
}
