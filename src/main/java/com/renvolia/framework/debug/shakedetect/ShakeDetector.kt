package com.renvolia.framework.debug.shakedetect

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * Counts shakes from accelerometer events and reports the running count to every listener.
 */
class ShakeDetector(
    private val thresholdGravity: Float = DEFAULT_SHAKE_THRESHOLD_GRAVITY,
    private val slopTime: Long = DEFAULT_SHAKE_SLOP_TIME_MS,
    private val period: Long = DEFAULT_SHAKE_COUNT_RESET_TIME_MS
) : SensorEventListener {

    interface OnShakeListener {
        fun onShake(count: Int)
    }

    companion object {
        private const val DEFAULT_SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val DEFAULT_SHAKE_SLOP_TIME_MS = 250L
        private const val DEFAULT_SHAKE_COUNT_RESET_TIME_MS = 700L
    }

    /**
     * Listeners are held strongly and never hold duplicates.
     */
    private val listeners = mutableListOf<OnShakeListener>()
    fun addOnShakeListener(listener: OnShakeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeOnShakeListener(listener: OnShakeListener) {
        listeners.remove(listener)
    }

    /**
     * The shake counter
     */
    private var shakeCount = 0

    /**
     * The timestamp of the last counted shake
     */
    private var shakeTimestamp: Long = 0

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event gives zero force, so nothing is counted.
        val x: Float = event?.values?.get(0) ?: 0f
        val y: Float = event?.values?.get(1) ?: 0f
        val z: Float = event?.values?.get(2) ?: 0f

        // Converted to multiples of g. At rest the magnitude is about 1, so the 2.7 default needs
        // roughly 2.7 g.
        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH


        // calculate the total gravity we got from the axis
        val gForce = Math.sqrt((gX * gX + gY * gY + gZ * gZ).toDouble())

        // if gravity was beaten then process further
        if (gForce > thresholdGravity) {
            val now = System.currentTimeMillis()

            // ignore shake events too close to each other
            if (shakeTimestamp + slopTime > now) {
                return
            }

            // reset the shake count after a period of no shakes
            if (shakeTimestamp + period < now) {
                shakeCount = 0
            }

            shakeTimestamp = now
            shakeCount++

            updateListeners(shakeCount)
        }
    }

    private fun updateListeners(shakeCount: Int) {
        for (listener in listeners) {
            listener.onShake(shakeCount)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Do nothing
    }

}
