/*
 * Carries the content and control flags for a player notification, handed to pushToForeground and
 * postNotification of AIMPlayerNotificationType. Every field except id can be changed after
 * creation.
 */
package com.renvolia.framework.base.player

import android.graphics.Bitmap

/**
 * For example, with playbackState PLAYING and canPause false, shouldShowStopAction is true and
 * shouldShowPauseAction is false; setting canPause to true swaps them.
 */
class AIMPlayerNotificationDetail(
        val id: Int? = DEFAULT_NOTIFICATION_ID,
        var icon: Int? = null,
        var largeImageUrl: String? = null,
        var largeImageErrorUrl: String? = null,
        var largeImageErrorRes: Int? = null,
        var largeImage: Bitmap? = null,
        var tickerText: String? = null,
        var subText: String? = null,
        var messageTitle: String? = null,
        var messageText: String? = null,
        var playbackState: AIMPlayerEvent.PlaybackState = AIMPlayerEvent.PlaybackState.UNKNOWN,
        var canPause: Boolean = false,
        var hasNext: Boolean = false,
        var hasPrevious: Boolean = false,
        var isRemoteConnection: Boolean = false) {

    override fun toString(): String {
        return "id=$id, icon=$icon, largeImage=$largeImage, largeImageUrl=$largeImageUrl, tickerText='$tickerText', messageTitle='$messageTitle', messageText='$messageText', playbackState=$playbackState, canPause=$canPause"
    }

    companion object {
        /**
         * Used as id when the caller passes none; id itself cannot be reassigned.
         */
        const val DEFAULT_NOTIFICATION_ID = 12345678
    }

}
