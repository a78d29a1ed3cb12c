/*
 * Formats the current date with a pattern the caller gives, and tells whether a timestamp falls on
 * today or later. Both use the device's locale and time zone.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates for the screens: today's date as text, and day comparisons. */
public final class DateUtils {

    private DateUtils() {
    }

    /** Today's date in the given pattern, e.g. "yyyy-MM-dd". */
    public static String getCurrentDate(String pattern) {
        // Builds a new formatter on each call, because SimpleDateFormat is not thread-safe and
        // must not be shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** The moment (milliseconds) falls on today or a later day, in the device's time zone. */
    public static boolean isTodayOrLater(long millis) {
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        // Compares against today's midnight. At 15:00, a moment at 23:59 yesterday gives false,
        // and 00:00 today gives true.
        return millis >= startOfToday.getTimeInMillis();
    }
}
