@file:JvmName("AIMPlayerEventKt")

package com.renvolia.framework.base.player

import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.BUFFERING
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.PAUSED
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.PLAYING
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.STOPPED

/**
 * Determine if the player indicates the playback state is playing or buffering
 */
fun PlaybackState.isPlaying(): Boolean = this == PLAYING || this == BUFFERING

/**
 * Determine if the play button should be shown for the playback state
 */
fun PlaybackState.shouldShowPlayAction(): Boolean = this == STOPPED || this == PAUSED

/**
 * Determine if the pause button should be shown for the playback state
 */
fun PlaybackState.shouldShowPauseAction(canPause: Boolean): Boolean = (this == PLAYING || this == BUFFERING) && canPause

/**
 * Determine if the stop button should be shown for the playback state
 */
fun PlaybackState.shouldShowStopAction(canPause: Boolean): Boolean = (this == PLAYING || this == BUFFERING) && !canPause
