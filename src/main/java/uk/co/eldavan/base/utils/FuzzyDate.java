/*
 * Counts whole calendar days from the date's local midnight to today's, then picks a string
 * resource by range: today, yesterday, days, weeks or months. Strings come from the application
 * singleton, so when it is absent the result is empty, as it is for a null date.
 */
package uk.co.eldavan.base.utils;

import android.content.res.Resources;

import java.util.Date;

import uk.co.eldavan.base.R;
import uk.co.eldavan.base.controller.RPMainApplication;

/**
 * Turns a date into a relative phrase such as "Today", "Yesterday", "3 days ago" or
 * "2 weeks ago".
 */
public class FuzzyDate {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * "" for a null date. Dates in the future count as today.
     */
    public static String getFuzzyDate(Date date) {
        if (date == null) return "";
        RPMainApplication app = RPMainApplication.getInstance();
        if (app == null) return "";
        Resources res = app.getResources();

        // Both ends are cut to local midnight, so the count is of calendar days. Rounding absorbs
        // a 23- or 25-hour day at a daylight-saving change. For example, 9.96 days becomes 10.
        long days = Math.round((double) (startOfDay(System.currentTimeMillis()) - startOfDay(date.getTime())) / DAY_MS);
        if (days <= 0) {
            return res.getString(R.string.fuzzy_date_today);
        } else if (days == 1) {
            return res.getString(R.string.fuzzy_date_yesterday);
        } else if (days < 7) {
            return res.getString(R.string.fuzzy_date_days_ago, (int) days);
        } else if (days < 31) {
            // Integer division: 20 days gives 2 weeks and 30 days gives 4.
            return res.getQuantityString(R.plurals.fuzzy_date_weeks_ago, (int) (days / 7), (int) (days / 7));
        }
        // Months are counted as 30 days, so 31 to 59 days give 1 month and 60 gives 2.
        return res.getQuantityString(R.plurals.fuzzy_date_months_ago, (int) (days / 30), (int) (days / 30));
    }

    private static long startOfDay(long time) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
