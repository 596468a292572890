package com.renvolia.framework.base.player.sleeptimer

/**
 * Added to a sleep timer to hear its events and, on each tick, the time remaining and elapsed.
 */
interface AIMSleepTimerEventListener {
    fun sleepTimerEventReceived(evt: AIMSleepTimerEvent)
    fun timeUpdated(remainingMs: Long, elapsedTimerMs: Long)
}
