/*
 * Gives a layout typed access to a FrameLayout, a CommonRecyclerView and a TitleBar, each held in
 * a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class RecyclerPageBinding4 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Each argument is stored unchanged in the field of the same name, after the base constructor
   * has set up the root view.
   */
  public RecyclerPageBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, CommonRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
