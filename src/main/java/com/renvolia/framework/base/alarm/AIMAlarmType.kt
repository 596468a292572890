package com.renvolia.framework.base.alarm

/**
 * An alarm: when it goes off, on which days it repeats and how long it snoozes.
 */
interface AIMAlarmType {

    val id: Int

    var isEnabled: Boolean

    var hour: Int

    var minute: Int

    var snoozeMin: Int

    /**
     * @return the days the alarm repeats on, indexed 0 = Sunday to 6 = Saturday; changes to the
     * array change the alarm
     */
    fun repeatDays(): BooleanArray
}
