/*
 * Describes one calendar event: an ID, start and end times in milliseconds, an optional title,
 * description and time zone, and a writable content URI.
 */
package com.renvolia.framework.base.calendar

import android.content.ContentValues
import android.net.Uri

import java.io.Serializable

interface AIMCalendarEventType {

    val eventID: String
    val eventStartTimeMs: Long
    val eventEndTimeMs: Long
    val eventTitle: String?
    val eventDescription: String?
    val eventTimeZone: String?
    var eventContentUri: Uri?

    fun getAdditionalEventContentValues(): ContentValues? = null
    fun getExtras(): HashMap<String, Serializable>? = null
}
