/*
 * Shared idle playback state: STATE_NONE, position 0, speed 0, reachable from Java through
 * AIMMediaSessionHandlerKt.
 */
@file:JvmName("AIMMediaSessionHandlerKt")

package com.renvolia.framework.base.player

import android.support.v4.media.session.PlaybackStateCompat

val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()
