/*
 * Holds a CommonRecyclerView and a TitleBar from one layout as final fields; the constructor
 * stores the two views that a concrete subclass passes in and does nothing else with them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class RecyclerTitleBarBinding2 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public RecyclerTitleBarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
