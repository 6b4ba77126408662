/*
 * Binds a plain text view, a larger-size title, a title bar and a WheelView from the
 * com.contrarywind.view wheel library. All four references are final and assigned after the
 * superclass call. The binding sets no items or listeners on the wheel itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class WheelPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WheelView wheelView;

  public WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, LargerSizeTextView titleText, TitleBar titleBar, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.wheelView = wheelView;
  }
}
