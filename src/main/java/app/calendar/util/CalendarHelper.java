package app.calendar.util;

import com.necer.calendar.BaseCalendar;

import org.joda.time.LocalDate;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Month helpers for the profile notes calendar (one page = one month).
 */
public final class CalendarHelper {

    private CalendarHelper() {
    }

    /** Label beside the month number: the English short month name, e.g. 3 gives "MAR". */
    public static String formatMonth(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return new DateFormatSymbols(Locale.ENGLISH).getShortMonths()[month - 1].toUpperCase(Locale.ENGLISH);
    }

    /**
     * Every date, first to last, of the month the calendar page shows; empty while the calendar
     * has no page. month is the page's month (1-12) and only cross-checks the page date.
     */
    public static List<LocalDate> getMonthDates(BaseCalendar calendar, int month) {
        ArrayList<LocalDate> dates = new ArrayList<>();
        LocalDate page = calendar == null ? null : calendar.getPageDate();
        if (page == null) {
            return dates;
        }
        LocalDate first = page.withDayOfMonth(1);
        if (month >= 1 && month <= 12 && first.getMonthOfYear() != month) {
            first = first.withMonthOfYear(month);
        }
        LocalDate last = first.plusMonths(1).minusDays(1);
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            dates.add(d);
        }
        return dates;
    }
}
