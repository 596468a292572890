/*
 * Mirrors a sleep timer as observable state: whether it runs, its progress, and the remaining and
 * elapsed time, both in milliseconds and as clock text. init copies the timer's current values and
 * then registers for events. STARTED and STOPPED events toggle active, PROGRESS events update
 * progress, and timeUpdated refreshes all four time values. start and stop pass straight to the
 * timer and do nothing before init.
 */
package com.renvolia.framework.mvvvm.viewmodel.view.sleeptimer

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEventListener
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerType
import com.renvolia.framework.mvvvm.viewmodel.AIMLifecycleViewModel

class SleepTimerVM : AIMLifecycleViewModel(), AIMSleepTimerEventListener {

    private var sleepTimer: AIMSleepTimerType? = null

    var active: MutableLiveData<Boolean> = MutableLiveData()
    var progress: MutableLiveData<Float> = MutableLiveData()
    var timeRemainingMs: MutableLiveData<Long> = MutableLiveData()
    var timeRemaining: MutableLiveData<String> = MutableLiveData()
    var timeElapsedMs: MutableLiveData<Long> = MutableLiveData()
    var timeElapsed: MutableLiveData<String> = MutableLiveData()

    fun init(sleepTimer: AIMSleepTimerType) {
        this.sleepTimer = sleepTimer
        active.value = sleepTimer.isActive
        // Integer division drops partial seconds before formatting, so 59999 ms becomes 59 s and
        // shows as 00:59.
        sleepTimer.getTimeRemaining().let {
            timeRemainingMs.value = it
            timeRemaining.value = DateUtils.formatElapsedTime(it / 1000)
        }
        sleepTimer.getTimeElapsed().let {
            timeElapsedMs.value = it
            timeElapsed.value = DateUtils.formatElapsedTime(it / 1000)
        }
        sleepTimer.addSleepTimerEventListener(this)
    }

    fun start(durationMs: Long) {
        sleepTimer?.start(durationMs)
    }

    fun stop() {
        sleepTimer?.stop()
    }

    override fun sleepTimerEventReceived(evt: AIMSleepTimerEvent) {
        when (evt.event) {
            AIMSleepTimerEvent.Event.STARTED -> active.value = true
            AIMSleepTimerEvent.Event.STOPPED -> active.value = false
            // Missing data or a missing progress key both yield 0f.
            AIMSleepTimerEvent.Event.PROGRESS -> progress.value = evt.data?.getFloat("progress", 0f) ?: 0f
            else -> { /* Do nothing */ }
        }
    }

    override fun timeUpdated(remainingMs: Long, elapsedTimerMs: Long) {
        timeRemainingMs.value = remainingMs
        // Same truncation as in init; 3725000 ms gives 3725 s, which formatElapsedTime renders
        // with hours as 1:02:05.
        timeRemaining.value = DateUtils.formatElapsedTime(remainingMs / 1000)
        timeElapsedMs.value = elapsedTimerMs
        timeElapsed.value = DateUtils.formatElapsedTime(elapsedTimerMs / 1000)
    }

    /**
     * Removes the listener but leaves sleepTimer set, so start and stop still reach the timer
     * after clearing.
     */
    override fun onCleared() {
        super.onCleared()
        sleepTimer?.removeSleepTimerEventListener(this)
    }

}
