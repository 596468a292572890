package com.renvolia.framework.base.calendar

import android.os.Bundle

/**
 *
 * Calendar request event object to hold both the value and data of the event
 *
 * @param source - the source that is throwing the event
 * @param request - (optional) the calendar request that triggered this event
 * @param type - the event that was raised (error, permissionsGranted etc etc)
 * @param events - (optional - defaulted to null) the events related to this event
 * @param metadata - (optional - defaulted to null) the event metadata
 * @param data - (optional) the data for the event if needed
 *
 */

class AIMCalendarRequestEvent(val source: Any, val request: AIMCalendarRequest?,
                              val type: CalendarRequestEvent, val events: List<AIMCalendarEventType>? = null,
                              val metadata: List<AIMCalendarEventMetaDataType>? = null,
                              val data: Bundle? = null) {

    /**
     * Only the event type and data bundle appear here; source, request, events and metadata are
     * omitted.
     */
    override fun toString(): String = "AIMCalendarRequestEvent(event=$type, data=$data)"

    companion object {
        /**
         * Bundle key for an error message carried in data.
         */
        const val KEY_ERROR_MESSAGE = "error_message"
    }

    /**
     * The state int is private and cannot be read outside the enum, so callers compare the
     * constants themselves.
     */
    enum class CalendarRequestEvent(private val state: Int) {
        REQUEST_FAILED(0),
        PERMISSION_GRANTED(1),
        PERMISSION_DENIED(2),
        META_DATA_UPDATED(3)
    }
}
