/*
 * Binds two images, a frame container and a larger-size title, each as a final field assigned once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageFrameCaptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LargerSizeTextView titleText;

  /**
   * The two ImageView parameters share a type, so only their position decides which becomes
   * leftImage and which becomes rightImage. Swapping them at a call site still compiles but swaps
   * the views.
   */
  public ImageFrameCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, FrameLayout container,
      LargerSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.container = container;
    this.titleText = titleText;
  }
}
