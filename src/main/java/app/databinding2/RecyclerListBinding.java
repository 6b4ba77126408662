/*
 * Holds one CommonRecyclerView list, set once in the constructor. It mirrors PlainRecyclerBinding,
 * yet neither type can stand in for the other.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list;

  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

}
