/*
 * Binds two images, a frame container, a linear info layout, two plain text views and a
 * larger-size count text. All seven references are final and set once by the constructor, so the
 * view set stays fixed for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageFrameTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LargerSizeTextView countText;

  /**
   * Same-typed neighbours, the two ImageViews and the two TextViews, are told apart only by
   * position. Argument order must therefore match the field each one is meant to fill.
   */
  public ImageFrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, FrameLayout imageContainer,
      LinearLayout infoLayout, TextView titleText, TextView subtitleText,
      LargerSizeTextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.imageContainer = imageContainer;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
