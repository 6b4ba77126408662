// Stand-in for NCalendar (com.necer.ncalendar fork, not served by Maven Central): month helpers.
package com.necer.utils;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** The Chinese name of a month (1..12), e.g. "3月", whatever the machine's locale ("2026年" + "3月"). */
    public static String getMonthName(int month) {
        return month >= 1 && month <= 12 ? month + "月" : String.valueOf(month);
    }

    /** Every day of the given month (1..12) in the year of the calendar's current page. */
    public static List<LocalDate> getMonthDateList(BaseCalendar calendar, int month) {
        LocalDate first = new LocalDate(calendar.getPageDate().getYear(), month, 1);
        List<LocalDate> days = new ArrayList<>();
        for (LocalDate day = first; day.getMonthOfYear() == month; day = day.plusDays(1)) {
            days.add(day);
        }
        return days;
    }

    /** The 42 dates (6 weeks, Sunday first) shown on the page of the given month. */
    public static List<LocalDate> getMonthCalendarDateList(LocalDate anyDayOfMonth) {
        LocalDate first = anyDayOfMonth.withDayOfMonth(1);
        int offset = first.getDayOfWeek() % 7;
        LocalDate start = first.minusDays(offset);
        List<LocalDate> dates = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            dates.add(start.plusDays(i));
        }
        return dates;
    }

    public static boolean isEqualsMonth(LocalDate a, LocalDate b) {
        return a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }
}
