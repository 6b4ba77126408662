/*
 * Holds the views of a layout with a MonthCalendar and two FrameLayouts, each side carrying a
 * TextView label and a LargerSizeTextView value, as final fields so callers reach them directly. A
 * concrete subclass finds the views and passes them in; the constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores each view unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.necer.calendar.MonthCalendar;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class CalendarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final MonthCalendar monthCalendar;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final LargerSizeTextView leftValueText;

    @NonNull
    public final TextView rightLabel;

    @NonNull
    public final LargerSizeTextView rightValueText;

    /**
     * Each view parameter maps one to one onto the field of the same name.
     */
    public CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout leftFrame, FrameLayout rightFrame, MonthCalendar monthCalendar
            , TextView leftLabel, LargerSizeTextView leftValueText, TextView rightLabel
            , LargerSizeTextView rightValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.monthCalendar = monthCalendar;
        this.leftLabel = leftLabel;
        this.leftValueText = leftValueText;
        this.rightLabel = rightLabel;
        this.rightValueText = rightValueText;
    }
}
