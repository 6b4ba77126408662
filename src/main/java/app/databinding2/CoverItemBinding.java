/*
 * Holds a cover tile's views as final references set once when the binding is built: two
 * ImageViews, a FrameLayout, a LargerSizeTextView caption and a plain View overlay.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CoverItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cover;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final android.widget.FrameLayout frame;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView caption;

    @NonNull
    public final android.view.View overlay;

  /**
   * cover and badge are both ImageView, so swapping their arguments compiles but leaves each field
   * pointing at the other's view.
   */
  public CoverItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView cover
      , android.widget.ImageView badge
      , android.widget.FrameLayout frame
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView caption
      , android.view.View overlay
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.badge = badge;
    this.frame = frame;
    this.caption = caption;
    this.overlay = overlay;
  }

}
