/*
 * Base data-binding class for a settings-style form with two text inputs, a switch, three labels
 * and a title bar. A concrete subclass maps the layout's views and passes them to the constructor,
 * which stores each one in a final field for the binding's lifetime.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeEditTextView inputFirst;

  @NonNull
  public final LargerSizeEditTextView inputSecond;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final LargerSizeTextView labelFirst;

  @NonNull
  public final LargerSizeTextView labelSecond;

  @NonNull
  public final LargerSizeTextView labelThird;

  @NonNull
  public final TitleBar titleBar;

  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeEditTextView inputFirst, LargerSizeEditTextView inputSecond, SwitchCompat toggle,
      LargerSizeTextView labelFirst, LargerSizeTextView labelSecond,
      LargerSizeTextView labelThird, TitleBar titleBar) {
    // Only plain views are stored here. No included layout is involved, so there is no child
    // binding to register after the assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.toggle = toggle;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.titleBar = titleBar;
  }
}
