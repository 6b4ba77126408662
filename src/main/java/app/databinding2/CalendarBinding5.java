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
     * The two frames share a type, so swapping them compiles but puts left and right the wrong way
     * round. Callers must pass them in field order.
     */
    public CalendarBinding5(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame, MonthCalendar calendar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.calendar = calendar;
        this.titleText = titleText;
    }
}
