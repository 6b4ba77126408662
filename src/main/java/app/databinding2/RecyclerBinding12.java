/*
 * Holds the single CommonRecyclerView of a layout in a public final field, assigned once after
 * ViewDataBinding's constructor has run, so callers reach the list without a view lookup.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerBinding12 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  public RecyclerBinding12(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
