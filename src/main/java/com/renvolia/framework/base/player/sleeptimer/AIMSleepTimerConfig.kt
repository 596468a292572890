package com.renvolia.framework.base.player.sleeptimer

import com.renvolia.framework.base.player.AIMPlayerType

/**
 * Base of a sleep timer's config: the player to pause when the timer runs out.
 */
open class AIMSleepTimerConfig(open var player: AIMPlayerType?)
