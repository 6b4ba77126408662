/*
 * Holds a CommonRecyclerView, a SegmentTabLayout, a TitleBar and the binding of an included layout
 * as final fields. The constructor stores each argument and registers the nested binding as
 * contained, so rebinds of the included layout run through this parent.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TabRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextPairBinding4 toolbarBinding;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  public TabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextPairBinding4 toolbarBinding, CommonRecyclerView recyclerView, SegmentTabLayout tabLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // Done right after assignment so that the nested binding's rebind requests are forwarded here
    // instead of being scheduled separately.
    setContainedBinding(this.toolbarBinding);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }
}
