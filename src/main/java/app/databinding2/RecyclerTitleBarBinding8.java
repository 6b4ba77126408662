/*
 * Holds a CommonRecyclerView list and a TitleBar, both kept in final fields once ViewDataBinding
 * has the component, root and observed-field count. Attaching adapters or title actions is up to
 * callers.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class RecyclerTitleBarBinding8 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView listView;

  @NonNull
  public final TitleBar titleBar;

  public RecyclerTitleBarBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView listView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleBar = titleBar;
  }
}
