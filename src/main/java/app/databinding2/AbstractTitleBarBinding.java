/*
 * Base data-binding class for a layout that exposes only a TitleBar. A concrete subclass locates
 * the view and passes it to the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class AbstractTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  public AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }
}
