/*
 * Holds typed references to the views of one layout: a nested header binding, an avatar image, a
 * frame container, a CommonRecyclerView, a larger-size title, a detail text, a title bar and an
 * AtMeView. Each reference is final and set once in the constructor, so the set of views reachable
 * through the binding stays fixed.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.AtMeView;

public abstract class AtMeMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearTextBinding7 headerBinding;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AtMeView atMeView;

  public AtMeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearTextBinding7 headerBinding, ImageView avatarImage, FrameLayout container,
      CommonRecyclerView recyclerView, LargerSizeTextView titleText, TextView detailText,
      TitleBar titleBar, AtMeView atMeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // Registers the header binding as a child of this one, so its rebind requests are routed
    // through this binding. It must follow the assignment above because it reads the field; run
    // first, it would pass null.
    setContainedBinding(this.headerBinding);
    this.avatarImage = avatarImage;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.detailText = detailText;
    this.titleBar = titleBar;
    this.atMeView = atMeView;
  }
}
