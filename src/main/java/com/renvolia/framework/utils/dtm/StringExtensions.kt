/*
 * Parses the string with a new DateTimeManager using the given input locale, returning null when
 * no pattern matches.
 */
package com.renvolia.framework.utils.dtm

import java.util.Date
import java.util.Locale

fun String.toDate(locale: Locale = Locale.ENGLISH): Date? {
    return DateTimeManager(Locale.getDefault(), locale).parseDateTime(this)
}
