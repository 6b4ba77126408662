package calendar.util;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Date helpers for the month calendars of the together-plan pages.
 */
public class CalendarUtils {

    /**
     * Every day of the month the calendar shows, first to last. month (1 to 12) picks the month of
     * the page's year; any other value keeps the page's month.
     */
    public static List<LocalDate> getCheckedDates(BaseCalendar calendar, int month) {
        LocalDate page = calendar == null ? null : calendar.getPageDate();
        if (page == null) {
            page = LocalDate.now();
        }
        LocalDate first = page.withDayOfMonth(1);
        if (month >= 1 && month <= 12) {
            first = first.withMonthOfYear(month);
        }
        LocalDate end = first.plusMonths(1);
        List<LocalDate> dates = new ArrayList<>();
        for (LocalDate d = first; d.isBefore(end); d = d.plusDays(1)) {
            dates.add(d);
        }
        return dates;
    }

    /** Title of a month page: "3月" for month 3; the current month for any other value. */
    public static String formatTitle(int month) {
        int shown = month >= 1 && month <= 12 ? month : LocalDate.now().getMonthOfYear();
        return shown + "月";
    }

    /** The calendar marks today's date. */
    public static boolean isMarkedDay(LocalDate date) {
        return date != null && date.equals(LocalDate.now());
    }
}
