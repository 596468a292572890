/*
 * Supplies the session's custom playback actions for a given state, position, speed, neighbouring
 * queue items and source type, defaulting to speed 1 and no neighbours.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

interface AIMMediaSessionCustomActionProvider {
    fun getCustomActions(context: Context, playbackState: AIMPlayerEvent.PlaybackState, positionMs: Long, playbackSpeed: Float = 1f, hasNext: Boolean = false, hasPrevious: Boolean = false, sourceType: AIMSourceType? = null): List<PlaybackStateCompat.CustomAction>
}
