/*
 * Pairs a FrameLayout container with a TitleBar; the constructor hands the base arguments to
 * ViewDataBinding and stores both views.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class FrameTitleBarBinding3 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  public FrameTitleBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }
}
