/*
 * Abstract base exposing four views: a FrameLayout container, the LinearLayout holding the
 * buttons, and left and right LargerSizeTextView labels. A concrete subclass maps the layout and
 * passes those views to the constructor. The constructor forwards the binding component, root view
 * and local field count to ViewDataBinding and keeps the four views in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearButtonsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LargerSizeTextView leftText;

  @NonNull
  public final LargerSizeTextView rightText;

  public LinearButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout buttonsLayout, LargerSizeTextView leftText,
      LargerSizeTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.buttonsLayout = buttonsLayout;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
