/*
 * Groups the views of a layout with a FrameLayout, three LinearLayouts and two
 * CommonRecyclerViews. A subclass supplies them, and the constructor stores each one in a final
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class DualRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final CommonRecyclerView firstRecyclerView;

  @NonNull
  public final CommonRecyclerView secondRecyclerView;

  /**
   * firstRecyclerView and secondRecyclerView have the same type. If a caller passes them reversed,
   * it compiles, and code that fills firstRecyclerView ends up populating the other list.
   */
  public DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout firstContainer, LinearLayout secondContainer,
      LinearLayout thirdContainer, CommonRecyclerView firstRecyclerView,
      CommonRecyclerView secondRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }
}
