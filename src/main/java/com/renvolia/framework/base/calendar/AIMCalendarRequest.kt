package com.renvolia.framework.base.calendar

import com.renvolia.framework.base.util.permission.AIMPermissionsRationalText

/**
 *
 * Calendar request object to hold request details
 *
 * @param type - the type of request
 * @param events - the events to request against
 * @param selection - (optional - defaulted to null) the selection clause to use within the 'where' statement, for query
 * @param selectionArgs - (optional - defaulted to null) the arguments to use within the 'where' statement, for query
 * @param permissionRationalText - (optional - defaulted to empty text) any text to display via dialog, in response to a permission request
 */
class AIMCalendarRequest(val type: RequestType,
                         val events: List<AIMCalendarEventType>,
                         val selection: String? = null,
                         val selectionArgs: Array<String>? = null,
                         val permissionRationalText: AIMPermissionsRationalText = AIMPermissionsRationalText("", "", ""))
