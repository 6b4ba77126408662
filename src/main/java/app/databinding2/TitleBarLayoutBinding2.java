/*
 * Binds a LinearLayout and a TitleBar from one layout and keeps both references.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TitleBarLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The container is passed before the title bar, matching the field order.
   */
  public TitleBarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }
}
