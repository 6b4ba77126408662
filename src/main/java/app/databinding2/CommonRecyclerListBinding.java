/*
 * Holds one CommonRecyclerView reference, the same shape as the other single-list binding, and
 * assigns it after the base class is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class CommonRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  public CommonRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
