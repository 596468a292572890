/*
 * Parses date-time text by trying a set of input patterns, and formats dates and second counts
 * back to text. Input patterns are SimpleDateFormat instances in a comparator-sorted map built
 * with the input locale. Output patterns sit in a hash map built with the output locale. Both maps
 * are seeded in init and can grow through the add methods, and a time zone set later reaches only
 * the formats registered at that moment. parseDateTime and formatDateTime are synchronized because
 * they reuse these shared formatter instances, and convertDateString chains them.
 */
package com.renvolia.framework.utils.dtm

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class DateTimeManager(outputLocale: Locale = Locale.getDefault(), inputLocale: Locale = Locale.ENGLISH) {
    /**
     * Chooses the layout formatDuration produces.
     */
    enum class DURATION_FORMAT {
        HH_MM,
        HH_MM_SS,
        HOURS_MINUTES
    }

    companion object {

        /**
         * The Z letter in these patterns accepts offsets such as +0000, which is why parseDateTime
         * rewrites a trailing literal Z.
         */
        private val DATE_FORMATS = arrayOf(
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss Z",
            "EEE, dd MMM yy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss Z",
            "EEE, dd MMM yyyy HH:mm:ss",
            "EEE, dd MMM yyyy HH:mm",
            "EEE, dd MMM yyyy HH:mm Z"
        )

        /**
         * Compares character by character, and on a shared prefix puts the longer string first;
         * ssZ against ss.SSSZ differs where '.' (46) is below 'Z' (90), so the millisecond pattern
         * is tried first; equal strings give 0, so a duplicate replaces the entry.
         */
        private fun comparePatterns(a: String, b: String): Int {
            for (i in 0 until minOf(a.length, b.length)) {
                if (a[i] != b[i]) return a[i].compareTo(b[i])
            }
            return b.length - a.length
        }

        /**
         * These three patterns are registered in init, so formatDateTime reuses their instances
         * with the output locale and any output zone.
         */
        val DAY_FORMAT = "EEEE"
        val TIME_12H_FORMAT = "h:mma"
        val TIME_24H_FORMAT = "H:mm"

        /**
         * Each read builds a fresh Calendar, so it gives the current hour in the default zone.
         */
        val hourOfDay: Int
            get() = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

        val minuteWithinTheHour: Int
            get() = Calendar.getInstance().get(Calendar.MINUTE)

    }

    /**
     * A TreeMap, so parsing tries patterns in sorted key order, not in the order of DATE_FORMATS.
     * A pattern that extends another pattern sorts before it.
     */
    private val inputFormats = TreeMap<String, SimpleDateFormat>(Comparator { a, b -> comparePatterns(a, b) })
    /**
     * Looked up by exact pattern text in formatDateTime.
     */
    private val outputFormats = HashMap<String, SimpleDateFormat>()

    private var outputlocale: Locale = outputLocale
    private var inputLocale: Locale = inputLocale

    init {
        for (s in DATE_FORMATS) {
            inputFormats[s] = SimpleDateFormat(s, inputLocale)
        }

        var s = DAY_FORMAT
        outputFormats[s] = SimpleDateFormat(s, outputLocale)

        s = TIME_12H_FORMAT
        outputFormats[s] = SimpleDateFormat(s, outputLocale)

        s = TIME_24H_FORMAT
        outputFormats[s] = SimpleDateFormat(s, outputLocale)
    }

    /**
     * A null zone is ignored; formats added afterwards keep the default zone.
     */
    fun setInputTimeZone(timeZone: TimeZone?) {
        if (timeZone != null) {
            for (entry in inputFormats.entries) {
                val sdf = entry.value
                try {
                    sdf.timeZone = timeZone
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * Formatters that formatDateTime builds on the fly for unregistered patterns do not get this
     * zone.
     */
    fun setOutputTimeZone(timeZone: TimeZone?) {
        if (timeZone != null) {
            for (entry in outputFormats.entries) {
                val sdf = entry.value
                try {
                    sdf.timeZone = timeZone
                } catch (e: Exception) {
                }

            }
        }
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw, and the exception is only
     * printed; an existing pattern keeps its instance and zone.
     */
    fun addDateTimeInputFormat(formatText: String) {
        try {
            if (!inputFormats.containsKey(formatText)) {
                inputFormats[formatText] = SimpleDateFormat(formatText, inputLocale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addDateTimeOutputFormat(formatText: String) {
        try {
            if (!outputFormats.containsKey(formatText)) {
                outputFormats[formatText] = SimpleDateFormat(formatText, outputlocale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns null for null inputs, but returns "" when the text matches no input pattern, because
     * the null date reaches formatDateTime.
     */
    fun convertDateString(
        dateString: String?,
        dateStringFormatOut: String?,
        outputLocale: Locale
    ): String? {
        return if (dateString == null || dateStringFormatOut == null) {
            null
        } else formatDateTime(parseDateTime(dateString), dateStringFormatOut, outputLocale)

    }

    /**
     * Returns the first successful parse in the map's sorted order, or null when the text is null
     * or every pattern fails.
     */
    @Synchronized
    fun parseDateTime(dateText: String?): Date? {
        if (dateText != null) {
            var parsableDateText: String = dateText
            // A trailing "Z" (UTC) is rewritten as an offset the "Z" pattern letter accepts
            if (parsableDateText.endsWith("Z")) {
                parsableDateText = parsableDateText.replace("Z$".toRegex(), "+0000")
            }

            for (entry in inputFormats.entries) {
                val sdf = entry.value
                try {
                    return sdf.parse(parsableDateText)
                } catch (e: ParseException) {
                }

            }
        }

        return null
    }

    /**
     * Without a locale, an unregistered pattern formats in the output locale.
     */
    @Synchronized
    @JvmOverloads
    fun formatDateTime(date: Date?, outputFormat: String?, locale: Locale = outputlocale): String {
        // The locale argument matters only for unregistered patterns, which get a new formatter
        // each call that is not cached; a registered pattern keeps its own locale and zone; null
        // input or a formatting error yields "".
        if (date != null && outputFormat != null)
            try {
                var sdf: SimpleDateFormat? = outputFormats[outputFormat]
                if (sdf == null) {
                    sdf = SimpleDateFormat(outputFormat, locale)
                }

                return sdf.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        return ""
    }

    /**
     * A plain integer is returned unchanged as seconds; otherwise "h:mm" or "h:mm:ss" is
     * converted, e.g. "1:30" gives 5400 and "1:02:03" gives 3723; anything else gives 0.
     */
    fun parseDuration(duration: String): Int {
        try {
            return duration.toInt()
        } catch (e: Exception) {
            try {
                // Trailing empty parts are dropped, so "1:30:" counts as two parts; parts past the
                // third are ignored.
                val durationParts = duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (durationParts.size == 2) {
                    val hours = Integer.parseInt(durationParts[0])
                    val mins = Integer.parseInt(durationParts[1])
                    return hours * 60 * 60 + mins * 60
                } else if (durationParts.size >= 3) {
                    val hours = Integer.parseInt(durationParts[0])
                    val mins = Integer.parseInt(durationParts[1])
                    val secs = Integer.parseInt(durationParts[2])
                    return hours * 60 * 60 + mins * 60 + secs
                }
            } catch (e2: Exception) {
                e.printStackTrace()
            }

            return 0
        }

    }

    /**
     * Splits the seconds into hours, minutes and seconds, e.g. 3725 gives h=1, m=2, s=5.
     */
    fun formatDuration(durationSeconds: Int, durationFormat: DURATION_FORMAT): String {
        val sb = StringBuilder()

        val h = durationSeconds / 3600
        val m = durationSeconds % 3600 / 60
        val s = durationSeconds % 60
        when (durationFormat) {
            // Minutes are not padded and zero parts are omitted: 3725 gives "1:2", 3600 gives "1",
            // 0 gives "".
            DURATION_FORMAT.HH_MM -> {
                if (h > 0) {
                    sb.append(h)
                }

                if (m > 0) {
                    if (sb.isNotEmpty()) {
                        sb.append(":")
                    }

                    sb.append(m)
                }
            }
            // Hours appear only when non-zero, and minutes and seconds are zero-padded: 3725 gives
            // "1:02:05", 125 gives "02:05".
            DURATION_FORMAT.HH_MM_SS -> {
                if (h > 0) {
                    sb.append(h)
                }

                if (sb.isNotEmpty()) {
                    sb.append(":")
                }

                sb.append(if (m < 10) "0$m" else m)

                if (sb.isNotEmpty()) {
                    sb.append(":")
                }

                sb.append(if (s < 10) "0$s" else s)
            }
            // Minutes are always written: 3725 gives "1 hour 2 minutes", 0 gives "0 minutes".
            DURATION_FORMAT.HOURS_MINUTES -> {
                if (h > 0) {
                    sb.append(h)
                    sb.append(if (h == 1) " hour" else " hours")
                }

                if (sb.isNotEmpty()) {
                    sb.append(" ")
                }

                sb.append(m)
                sb.append(if (m == 1) " minute" else " minutes")
            }
        }
        return sb.toString()
    }

}
