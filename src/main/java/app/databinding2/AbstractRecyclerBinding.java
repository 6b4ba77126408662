/*
 * Base data-binding class for a screen with a cover image, a frame container, a recycler view, a
 * title bar and a divider. It also includes a layout whose binding is EditorBinding, and a
 * concrete subclass supplies all of these views and bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditorBinding listIncluded;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View divider;

  public AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, FrameLayout frameContainer, RecyclerView recyclerView,
      EditorBinding listIncluded, TitleBar titleBar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.listIncluded = listIncluded;
    // This runs after the field is set because it passes the field. It makes this binding the
    // container of the included EditorBinding, so that binding's rebind requests come here.
    setContainedBinding(this.listIncluded);
    this.titleBar = titleBar;
    this.divider = divider;
  }
}
