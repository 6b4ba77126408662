/*
 * Turns date strings into epoch milliseconds and reads calendar fields from timestamps in order to
 * compare days, months and years. parseDate pads a partial date to a full yyyy-MM-dd before
 * parsing it. The field getters multiply their argument by 1000, so they take seconds, while
 * parseDate returns milliseconds; a parseDate result must be divided by 1000 before it is passed
 * to them. Fields are read in the device's default time zone.
 */
package app.util;

import app.helper.DialogManager;
import app.ui.util.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils3 {
    /**
     * Each thread gets its own formatter, because one SimpleDateFormat instance keeps mutable
     * state while it parses and formats.
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeSdf = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        }
    };
    public static final SimpleDateFormat htms = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat minSec = new SimpleDateFormat("mm:ss");

    public static long parseDate(String date) {
        String[] dateArray = ViewUtils.normalize(date).split("-");
        // Both checks read the original split, so at most one pad applies: "2020" has one part and
        // becomes "2020-01-01", and "2020-05" has two parts and becomes "2020-05-01". The split
        // runs on the normalized text, but the padding and the parse use the raw string.
        if (dateArray.length <= 1) {
            date = DialogManager.append(date, "-01-01");
        }
        if (dateArray.length == 2) {
            date = DialogManager.append(date, "-01");
        }
        // A fixed locale makes the digit parsing independent of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            Date formatDate = sdf.parse(date);
            // A parse failure also gives 0L, which cannot be told apart from the epoch itself.
            return formatDate != null ? formatDate.getTime() : 0L;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static int getDayOfMonth(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(1000 * timestamp));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(1000 * timestamp));
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getYear(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(1000 * timestamp));
        return calendar.get(Calendar.YEAR);
    }

    public static boolean isSameDay(long timestamp1, long timestamp2) {
        // The day of month repeats every month, so month and year must match as well.
        return (getDayOfMonth(timestamp1) == getDayOfMonth(timestamp2)) && isSameMonth(timestamp1, timestamp2) &&
                isSameYear(timestamp1, timestamp2);
    }

    public static boolean isSameMonth(long timestamp1, long timestamp2) {
        return getMonth(timestamp1) == getMonth(timestamp2) && isSameYear(timestamp1, timestamp2);
    }

    public static boolean isSameYear(long timestamp1, long timestamp2) {
        return getYear(timestamp1) == getYear(timestamp2);
    }
}
