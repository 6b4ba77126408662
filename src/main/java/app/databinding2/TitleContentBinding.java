/*
 * Holds final references to a content frame, a hint text and a title bar, each set once by a
 * concrete subclass's constructor call.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TitleContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TitleBar titleBar;

  public TitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, TextView hintText, TitleBar titleBar) {
    // The superclass is initialised first, using the caller's local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.hintText = hintText;
    this.titleBar = titleBar;
  }
}
