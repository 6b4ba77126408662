/*
 * Binds one CommonRecyclerView as its only field. It has the same shape as RecyclerPanelBinding
 * but is a separate type, so the two cannot be substituted for each other.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
