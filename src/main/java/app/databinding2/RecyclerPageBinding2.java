/*
 * Keeps a reference to the one CommonRecyclerView of its layout.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerPageBinding2 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  public RecyclerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
