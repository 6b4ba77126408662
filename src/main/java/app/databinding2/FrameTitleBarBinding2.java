/*
 * Keeps typed references to a FrameLayout and a TitleBar from one layout; a concrete subclass
 * supplies both views to the constructor, which stores them in final fields set only once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class FrameTitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TitleBar titleBar;

  public FrameTitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
  }
}
