/*
 * Holds the player that the sleep timer pauses when its time runs out; the shared default has no
 * player.
 */
package com.renvolia.framework.utils.player.sleeptimer

import com.renvolia.framework.base.player.AIMPlayerType
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerConfig

class SleepTimerConfig(override var player: AIMPlayerType?) : AIMSleepTimerConfig(player) {

    companion object {
        val defaultConfig = SleepTimerConfig(null)
    }

}
