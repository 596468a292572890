package com.renvolia.framework.base.alarm

/**
 * Told when a stored alarm is cancelled or changed.
 */
interface AIMAlarmListener {

    fun onAlarmCanceled(alarm: AIMAlarmType)

    fun onAlarmUpdated(alarm: AIMAlarmType)
}
