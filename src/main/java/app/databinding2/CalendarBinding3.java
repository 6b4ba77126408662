/*
 * Abstract data-binding base that keeps final references to two FrameLayouts, a MonthCalendar and
 * two text views from one layout. A concrete subclass supplies the views and the constructor
 * stores them unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.necer.calendar.MonthCalendar;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class CalendarBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final MonthCalendar mhc;

  @NonNull
  public final LargerSizeTextView tv;

  @NonNull
  public final TextView tv1;

  /**
   * fl1 and fl2 share a type, so swapping them at the call site still compiles but binds the wrong
   * view to each field.
   */
  public CalendarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl1, FrameLayout fl2, MonthCalendar mhc, LargerSizeTextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.mhc = mhc;
    this.tv = tv;
    this.tv1 = tv1;
  }
}
