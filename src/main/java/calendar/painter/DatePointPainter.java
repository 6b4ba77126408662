package calendar.painter;

import android.content.Context;

import com.necer.calendar.ICalendar;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

import java.util.List;

/**
 * Calendar painter that puts a point under every day in {@link #pointList}; callers edit the list
 * and then redraw the calendar.
 */
public class DatePointPainter extends InnerPainter {
    public final ICalendar calendar;
    public final List<LocalDate> pointList;

    public DatePointPainter(Context context, ICalendar calendar) {
        super(context, calendar);
        this.calendar = calendar;
        this.pointList = mPointList;
    }
}
