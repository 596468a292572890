/*
 * Builds media session custom actions. Rewind and fast-forward are added only when a source is
 * given and its canSeek returns true. Otherwise the list is empty. The playback state, position,
 * speed, hasNext and hasPrevious arguments are not read. The class is open, so getCustomActions
 * can be overridden.
 */
package com.renvolia.framework.base.player

import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat

import com.renvolia.framework.base.R

open class DefaultMediaSessionCustomActionProvider : AIMMediaSessionCustomActionProvider {

    override fun getCustomActions(
        context: Context,
        playbackState: AIMPlayerEvent.PlaybackState,
        positionMs: Long,
        playbackSpeed: Float,
        hasNext: Boolean,
        hasPrevious: Boolean,
        sourceType: AIMSourceType?
    ): List<PlaybackStateCompat.CustomAction> {
        val list = mutableListOf<PlaybackStateCompat.CustomAction>()
        // A null source skips this block and returns an empty list.
        sourceType?.let {
            if (it.canSeek()) {
                // One empty Bundle is shared as extras by both actions.
                val bun = Bundle()
                list.add(
                    PlaybackStateCompat.CustomAction.Builder(
                        ".action.AIM_REWIND", context.getString(R.string.media_session_custom_action_name_rewind),
                        R.drawable.rewind
                    )
                        .setExtras(bun)
                        .build()
                )
                list.add(
                    PlaybackStateCompat.CustomAction.Builder(
                        ".action.AIM_FAST_FORWARD", context.getString(R.string.media_session_custom_action_name_fast_forward),
                        R.drawable.fast_forward
                    )
                        .setExtras(bun)
                        .build()
                )
            }
        }

        return list
    }
}
