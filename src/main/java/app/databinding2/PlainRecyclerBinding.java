/*
 * Exposes a single CommonRecyclerView list from its layout. RecyclerListBinding has the identical
 * shape, but the two classes are separate types.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlainRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list;

  public PlainRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

}
