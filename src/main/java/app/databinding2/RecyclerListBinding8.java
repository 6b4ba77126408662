/*
 * Exposes one CommonRecyclerView as a public final field; the constructor forwards the binding
 * component, root and field count to ViewDataBinding before storing it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerListBinding8 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  public RecyclerListBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
