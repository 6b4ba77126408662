/*
 * An abstract data-binding holder that keeps final references to two frame layouts, a month
 * calendar and a text view, set once by a subclass constructor and read directly by callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.necer.calendar.MonthCalendar;

public abstract class CalendarBinding5 extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final MonthCalendar calendar;
    @NonNull
    public final TextView titleText;

    /**
     * obj, view and i2 go to ViewDataBinding unchanged, and the four views are stored in argument
     * order, so a subclass must pass the two frames first, then the calendar, then the text view.
     */
    public CalendarBinding5(Object obj, View view, int i2, FrameLayout frameLayout, FrameLayout frameLayout2, MonthCalendar monthCalendar, TextView textView) {
        super(obj, view, i2);
        this.leftFrame = frameLayout;
        this.rightFrame = frameLayout2;
        this.calendar = monthCalendar;
        this.titleText = textView;
    }
}
