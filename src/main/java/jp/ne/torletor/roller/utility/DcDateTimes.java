package jp.ne.torletor.roller.utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DcDateTimes {

    private DcDateTimes() {
    }

    /**
     * Formats as "yyyy/MM/dd HH:mm" in the default time zone, for example "2024/01/31 09:05".
     */
    public static String dateToString(Date date) {
        // A new formatter per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
    }

    /**
     * True when the date falls on the same year and day of year as the calendar, in the
     * calendar's time zone.
     */
    public static boolean isSameDay(Calendar calendar, Date date) {
        // Cloned so the caller's calendar is left unchanged while the date is read in its time
        // zone.
        Calendar target = (Calendar) calendar.clone();
        target.setTime(date);
        // Day of year alone repeats every year, for example 1 January 2023 and 1 January 2024 are
        // both day 1.
        return calendar.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }
}
