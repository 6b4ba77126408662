/*
 * Exposes a single CommonRecyclerView as listView. It is stored as a final field after
 * ViewDataBinding is set up with the binding component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerBinding14 extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView listView;

  public RecyclerBinding14(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }
}
