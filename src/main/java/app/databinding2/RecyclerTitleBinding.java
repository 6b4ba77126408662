/*
 * Pairs a CommonRecyclerView list with a TitleBar from one layout, giving the same list as
 * RecyclerListBinding plus a title bar, each in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTitleBinding extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

  public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
  ) {
    // Base state is set up first, which Java requires before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleBar = titleBar;
  }

}
