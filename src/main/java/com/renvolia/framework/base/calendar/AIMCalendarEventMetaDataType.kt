package com.renvolia.framework.base.calendar

/**
 * Metadata held for a calendar event, carried by an [AIMCalendarRequestEvent].
 */
interface AIMCalendarEventMetaDataType
