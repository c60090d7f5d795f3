/*
 * Shifts stored times to and from local wall-clock millis by the zone's raw offset, then compares
 * or formats them. toUtc and toLocalMillis undo each other: with a raw offset of 28,800,000 ms,
 * one subtracts it and the other adds it back. The comparison and formatting methods that take a
 * timestamp pass it through toLocalMillis first, so they expect toUtc values.
 */
package com.caldazo.mouse.helper;

import android.text.format.DateUtils;

import com.caldazo.mouse.AppResources;
import com.caldazo.mouse.MouseApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.TimeZone;

public class TimeUtils {

    public static long toUtc(long timestamp) {
        // getRawOffset ignores daylight saving, so the shift is the same all year.
        return timestamp - TimeZone.getDefault().getRawOffset();
    }

    private static String getAmPmLabel(int hour) {
        return (hour >= 12) ? MouseApplication.getInstance().getResources().getString(AppResources.StringRes.pm) :
                MouseApplication.getInstance().getResources().getString(AppResources.StringRes.am);
    }

    /**
     * Pads only values below 10, so 5 becomes "05" while 123 stays "123".
     */
    private static void appendTwoDigits(StringBuilder builder, int n) {
        if (n < 10) {
            builder.append('0');
        }
        builder.append(n);
    }

    /**
     * The cutoff is the start of the day beforeDay - 1 days back, with hour, minute and second
     * zeroed. beforeDay 1 gives the start of today; 7 gives the start of the day six days ago. The
     * timestamp must be strictly after the cutoff.
     */
    public static boolean isWithinDays(int beforeDay, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -(beforeDay - 1));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTimeInMillis(toLocalMillis(timestamp));
        return otherCalendar.after(calendar);
    }

    /**
     * Stored times are toUtc values: toLocalMillis gives the instant back, and the zone's offset
     * at that instant then moves it into local time before dividing, so days split at local
     * midnight. With a UTC+8 offset, 28,800,000 ms is added twice.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        timestamp1 = toLocalMillis(timestamp1);
        timestamp2 = toLocalMillis(timestamp2);
        long timeInMillis1 = timestamp1 + TimeZone.getDefault().getOffset(timestamp1);
        long timeInMillis2 = timestamp2 + TimeZone.getDefault().getOffset(timestamp2);
        return (timeInMillis1 / DateUtils.DAY_IN_MILLIS == timeInMillis2 / DateUtils.DAY_IN_MILLIS);
    }

    public static long toLocalMillis(long timestamp) {
        return timestamp + TimeZone.getDefault().getRawOffset();
    }

    /**
     * Splits milliseconds into hours, minutes and seconds and drops any leftover milliseconds. For
     * example, 3,725,000 gives 1, 2 and 5, printed as "01:02:05". Hours are not wrapped past 99.
     */
    public static String formatDuration(long duration) {
        int hour = (int) (duration / DateUtils.HOUR_IN_MILLIS);
        int minute = (int) ((duration - hour * DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS);
        int second = (int) ((duration - hour * DateUtils.HOUR_IN_MILLIS - minute * DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS);

        StringBuilder durationStr = new StringBuilder();
        appendTwoDigits(durationStr, hour);
        durationStr.append(":");
        appendTwoDigits(durationStr, minute);
        durationStr.append(":");
        appendTwoDigits(durationStr, second);

        return durationStr.toString();
    }

    /**
     * Prints the 24-hour clock hour rather than 1 to 12, followed by the pm string resource from
     * hour 12 onward and the am resource before that.
     */
    public static String formatTime(long timestamp) {
        Date date = new Date(toLocalMillis(timestamp));
        StringBuilder dateStr = new StringBuilder();
        appendTwoDigits(dateStr, date.getHours());
        dateStr.append(":");
        appendTwoDigits(dateStr, date.getMinutes());
        dateStr.append(" ").append(getAmPmLabel(date.getHours()));
        return dateStr.toString();
    }

    public static String formatDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toLocalMillis(timestamp));
        // Prints a four-digit year, then a two-digit month and day, separated by " / ".
        return new Formatter().format("%1$tY / %1$tm / %1$td", calendar).toString();
    }
}
