/*
 * Keeps a LinearLayout root and a TitleBar as final fields. ViewDataBinding is constructed first
 * with the binding component, root view and observed-field count, and then both references are
 * stored unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class LinearTitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  public LinearTitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }
}
