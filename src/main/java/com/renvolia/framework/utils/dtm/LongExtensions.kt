/*
 * Wraps a Long with a source TimeUnit and converts it to another unit through TimeUnit's own
 * conversions.
 */
package com.renvolia.framework.utils.dtm

import java.util.concurrent.TimeUnit

fun Long.fromMillis(): FromUnit = FromUnit(this, TimeUnit.MILLISECONDS)
fun Long.fromSeconds(): FromUnit = FromUnit(this, TimeUnit.SECONDS)
fun Long.fromMinutes(): FromUnit = FromUnit(this, TimeUnit.MINUTES)
fun Long.fromHours(): FromUnit = FromUnit(this, TimeUnit.HOURS)
fun Long.fromDays(): FromUnit = FromUnit(this, TimeUnit.DAYS)
/**
 * TimeUnit conversions truncate toward zero and clamp at the Long limits on overflow, so 90
 * seconds gives 1 minute.
 */
fun FromUnit.toMillis(): Long = this.unit.toMillis(this.duration)
fun FromUnit.toSeconds(): Long = this.unit.toSeconds(this.duration)
fun FromUnit.toMinutes(): Long = this.unit.toMinutes(this.duration)
fun FromUnit.toHours(): Long = this.unit.toHours(this.duration)
fun FromUnit.toDays(): Long = this.unit.toDays(this.duration)
