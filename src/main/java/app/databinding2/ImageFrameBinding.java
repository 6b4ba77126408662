/*
 * Abstract data-binding base keeping two ImageViews, a FrameLayout and a LargerSizeTextView from
 * one layout as final fields, filled once by a concrete subclass through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageFrameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final LargerSizeTextView ivTitle;

  /**
   * cover and ivLevel are both ImageViews, so swapping them compiles but binds each field to the
   * other view.
   */
  public ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, ImageView ivLevel, FrameLayout flCover, LargerSizeTextView ivTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.ivLevel = ivLevel;
    this.flCover = flCover;
    this.ivTitle = ivTitle;
  }
}
