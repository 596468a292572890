/*
 * Exercises DateTimeManager without Android. The first test sets UK and English locales, one
 * output pattern and an output zone. It checks that ISO 8601 and RFC 822 style strings with
 * differing offsets parse to the same instant, that bad or null input gives null, and that
 * formatting uses the output zone. The second test parses durations written as seconds, h:mm or
 * h:mm:ss, and formats them in both DURATION_FORMAT styles.
 */
package com.renvolia.framework.utils.dtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/** Feed dates parse in their own zone and format in the output zone; durations parse and format. */
public class DateTimeManagerTest {

    @Test
    public void parsesFeedDatesAndFormatsThemInTheOutputZone() {
        DateTimeManager dtm = new DateTimeManager(Locale.UK, Locale.ENGLISH);
        dtm.addDateTimeOutputFormat("HH:mm");
        dtm.setOutputTimeZone(TimeZone.getTimeZone("Europe/Dublin"));

        Date utc = dtm.parseDateTime("2021-07-01T10:15:00Z");
        assertEquals(1625134500000L, utc.getTime());
        // The wall time is an hour later at +0100, so this is the same instant.
        assertEquals(utc, dtm.parseDateTime("2021-07-01T11:15:00+0100"));
        assertEquals(utc, dtm.parseDateTime("Thu, 01 Jul 2021 10:15:00 +0000"));
        assertEquals(utc, dtm.parseDateTime("Thu, 01 Jul 2021 11:15 +0100"));
        // 12:15 at +0000 lands two hours after the reference, so the stated offset is what counts.
        assertEquals(utc.getTime() + 2 * 3600000L, dtm.parseDateTime("Thu, 01 Jul 2021 12:15:00 +0000").getTime());
        assertNull(dtm.parseDateTime("not a date"));
        assertNull(dtm.parseDateTime(null));

        // Registered pattern: output zone (Irish summer time is UTC+1).
        assertEquals("11:15", dtm.formatDateTime(utc, "HH:mm"));
        // A null date formats as the empty string, not as null.
        assertEquals("", dtm.formatDateTime(null, "HH:mm"));
    }

    @Test
    public void parsesAndFormatsDurations() {
        DateTimeManager dtm = new DateTimeManager();
        assertEquals(90, dtm.parseDuration("90"));
        // Two parts are read as hours and minutes, so 1:30 is 1*3600 + 30*60 = 5400 s; a single
        // part is plain seconds, so 90 is 90.
        assertEquals(5400, dtm.parseDuration("1:30"));
        assertEquals(3723, dtm.parseDuration("1:02:03"));
        // Text that is not a duration gives 0 rather than an exception.
        assertEquals(0, dtm.parseDuration("soon"));

        assertEquals("1:02:03", dtm.formatDuration(3723, DateTimeManager.DURATION_FORMAT.HH_MM_SS));
        // Under an hour the hour field is left out and the minutes are zero-padded, so 125 s
        // becomes 02:05.
        assertEquals("02:05", dtm.formatDuration(125, DateTimeManager.DURATION_FORMAT.HH_MM_SS));
        // HOURS_MINUTES spells out the units and drops the 3 leftover seconds of 3723.
        assertEquals("1 hour 2 minutes", dtm.formatDuration(3723, DateTimeManager.DURATION_FORMAT.HOURS_MINUTES));
    }
}
