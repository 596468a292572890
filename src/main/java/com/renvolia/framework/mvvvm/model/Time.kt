package com.renvolia.framework.mvvvm.model

/**
 * A time of day, e.g. an alarm time: hour 0 to 23 and minute 0 to 59. Two times are equal when
 * both fields are.
 */
data class Time(val hour: Int, val minute: Int)
