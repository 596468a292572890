package com.renvolia.framework.base.calendar

/**
 * What an [AIMCalendarRequest] asks the calendar to do with its events.
 */
enum class RequestType {
    ADD,
    REMOVE,
    QUERY
}
