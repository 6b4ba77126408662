/*
 * Holds a LinearLayout header and a CommonRecyclerView list as final fields. Both are stored after
 * ViewDataBinding receives the component, root and observed-field count. Filling the header or the
 * list is left to the code that reads them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class LinearRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CommonRecyclerView listView;

  public LinearRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, CommonRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.listView = listView;
  }
}
