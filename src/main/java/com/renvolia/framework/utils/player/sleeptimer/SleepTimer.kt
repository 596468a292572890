/*
 * Runs a once-per-second countdown and pauses the configured player when the requested duration is
 * reached. start() first clears any earlier run through stop(), then reads a ticker channel in a
 * main-dispatcher coroutine. On each tick it sends a PROGRESS event carrying a percentage and a
 * remaining/elapsed time update to every registered listener. stop() cancels that channel and
 * resets the shared time and duration fields, which the getters read. Listeners are kept in a
 * copy-on-write list, so they can be added or removed while a notification loop is iterating.
 */
package com.renvolia.framework.utils.player.sleeptimer

import android.os.Bundle
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimer
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEvent
import com.renvolia.framework.base.player.sleeptimer.AIMSleepTimerEventListener
import com.renvolia.framework.utils.logging.d
import com.renvolia.framework.utils.logging.i
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

object SleepTimer : AIMSleepTimer<SleepTimerConfig>() {

    private var isActive = false
    private var sleepTimerChannel: ReceiveChannel<Unit>? = null

    private var time = 0L
    private var durationMs = -1L

    private var config: SleepTimerConfig = SleepTimerConfig.defaultConfig
    private val sleepTimerEventListeners: MutableList<AIMSleepTimerEventListener> =
        CopyOnWriteArrayList()

    override fun start(durationMs: Long) {
        i("start $durationMs")
        // Cancels any earlier ticker and sends STOPPED for it before the new duration and channel
        // replace the old ones.
        stop()
        this.durationMs = durationMs

        // The first tick comes at once with no delay, then one every 1000 ms, so listeners hear
        // progress 0 straight away.
        val channel = ticker(1000, 0)
        sleepTimerChannel = channel
        time = 0L

        CoroutineScope(Dispatchers.Main).launch {
            for (tick in channel) {
                // Example: durationMs 5000 and time 2000 give (2000 / 5000) * 100 = 40f.
                val progress = (time.toFloat() / durationMs) * 100f
                notifyListenersForEvent(
                    AIMSleepTimerEvent(
                        AIMSleepTimerEvent.Event.PROGRESS,
                        Bundle().apply {
                            putFloat("progress", progress)
                        }
                    ))
                notifyListenersForUpdatedTime(durationMs - time, time)
                // For 5000 ms, ticks arrive at time 0, 1000, …, 5000, six in all. The last one
                // reports remaining 0 and then ends the run.
                if (time >= durationMs) {
                    // With the default config, player is null and nothing is paused.
                    config.player?.pause()
                    stop()
                    break
                }
                time += 1000 // todo - i don't think this reacts to pausing? So the timer wants to stop but the player for example is paused...
            }
        }

        isActive = true
        notifyListenersForEvent(AIMSleepTimerEvent(AIMSleepTimerEvent.Event.STARTED))
    }

    override fun stop() {
        i("stop")
        isActive = false
        // STOPPED is sent and the fields are reset only when a channel exists, so calling stop()
        // while idle notifies nobody.
        sleepTimerChannel?.let {
            it.cancel()
            notifyListenersForEvent(AIMSleepTimerEvent(AIMSleepTimerEvent.Event.STOPPED))
            durationMs = -1L
            time = 0L
        }
        sleepTimerChannel = null
    }

    override fun cleanUp() {
        d("cleanUp")
        stop()
    }

    override fun isActive() = isActive
    override fun getDuration() = durationMs
    override fun getProgress() = (time.toFloat() / durationMs) * 100f
    /**
     * After stop() this reads -1, since durationMs is reset to -1 and time to 0.
     */
    override fun getTimeRemaining() = durationMs - time
    override fun getTimeElapsed() = time

    override fun addSleepTimerEventListener(listener: AIMSleepTimerEventListener) {
        // A listener that is already registered is not added again, so it gets each event once.
        if (sleepTimerEventListeners.contains(listener)) {
            return
        }
        sleepTimerEventListeners.add(listener)
    }

    override fun removeSleepTimerEventListener(listener: AIMSleepTimerEventListener) {
        sleepTimerEventListeners.remove(listener)
    }

    override fun setConfig(config: SleepTimerConfig) {
        this.config = config
    }

    override fun getConfig(): SleepTimerConfig {
        return this.config
    }

    internal fun notifyListenersForEvent(evt: AIMSleepTimerEvent) {
        sleepTimerEventListeners.forEach {
            it.sleepTimerEventReceived(evt)
        }
    }

    internal fun notifyListenersForUpdatedTime(remainingMs: Long, elapsedTimeMs: Long) {
        sleepTimerEventListeners.forEach {
            it.timeUpdated(remainingMs, elapsedTimeMs)
        }
    }

}
