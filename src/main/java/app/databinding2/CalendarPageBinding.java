/*
 * Abstract view binding that holds direct references to a calendar page's views: a MonthCalendar,
 * title and subtitle text, two side FrameLayouts and three included layouts represented by their
 * own bindings. A subclass supplies every view through the constructor, which stores each one in a
 * final field so callers reach views without lookups.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.necer.calendar.MonthCalendar;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class CalendarPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageTwoTextBinding bottomInclude;

  @NonNull
  public final ImageTwoTextBinding secondInclude;

  @NonNull
  public final SwitchTextBinding headerInclude;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final MonthCalendar calendar;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView subtitleText;

  public CalendarPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageTwoTextBinding bottomInclude, ImageTwoTextBinding secondInclude,
      SwitchTextBinding headerInclude, FrameLayout leftContainer, FrameLayout rightContainer,
      MonthCalendar calendar, LargerSizeTextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInclude = bottomInclude;
    // Each included binding is stored and then registered with setContainedBinding, which links it
    // to this parent binding; plain views need no such step.
    setContainedBinding(this.bottomInclude);
    this.secondInclude = secondInclude;
    setContainedBinding(this.secondInclude);
    this.headerInclude = headerInclude;
    setContainedBinding(this.headerInclude);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.calendar = calendar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
