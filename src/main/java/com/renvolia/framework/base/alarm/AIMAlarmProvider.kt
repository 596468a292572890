package com.renvolia.framework.base.alarm

/**
 * Stores and schedules alarms of type A and reports changes to its listeners.
 */
abstract class AIMAlarmProvider<APConfig, A : AIMAlarmType> {

    /**
     * Each subclass fixes its own config type through APConfig.
     */
    abstract var config: APConfig

    /**
     * @return true when the alarm has been stored
     */
    abstract fun exists(alarm: A): Boolean

    /**
     * Stores the alarm, scheduling it when enabled and cancelling it when not.
     */
    abstract fun putAlarm(alarm: A)

    abstract fun addAlarmListener(listener: AIMAlarmListener)

    abstract fun removeAlarmListener(listener: AIMAlarmListener)
}
