// Stand-in for NCalendar com.necer.ncalendar (not served by Maven Central): the calendar API painters see.
package com.necer.calendar;

import com.necer.enumeration.CheckModel;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.List;

public interface ICalendar {
    void setCheckMode(CheckModel checkModel);

    CheckModel getCheckModel();

    List<LocalDate> getTotalCheckedDateList();

    List<LocalDate> getCurrPagerCheckDateList();

    void setCalendarPainter(CalendarPainter calendarPainter);

    CalendarPainter getCalendarPainter();

    void notifyCalendar();

    void toToday();

    void toNextPager();

    void toLastPager();
}
