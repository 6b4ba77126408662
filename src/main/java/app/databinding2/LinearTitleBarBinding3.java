/*
 * Pairs a LinearLayout content area with a TitleBar, both final and set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class LinearTitleBarBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The base arguments go to ViewDataBinding first, and the two views follow in content-then-title
   * order.
   */
  public LinearTitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }
}
