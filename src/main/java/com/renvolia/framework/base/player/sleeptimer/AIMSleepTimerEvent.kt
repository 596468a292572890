/*
 * Sleep timer event with a kind, UNKNOWN by default, and an optional Bundle that holds progress
 * under KEY_PROGRESS.
 */
package com.renvolia.framework.base.player.sleeptimer

import android.os.Bundle

class AIMSleepTimerEvent(val event: Event = Event.UNKNOWN, val data: Bundle? = null) {
    enum class Event(val type: Int) {
        UNKNOWN(-1),
        STARTED(0),
        PROGRESS(1),
        STOPPED(2)
    }

    companion object {
        const val KEY_PROGRESS = "progress"
    }
}
