/*
 * Keeps references to two ImageViews, a FrameLayout, a LinearLayout, two TextViews and a
 * LargerSizeTextView from one layout. A subclass finds the views, and the constructor stores them.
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

public abstract class MediaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LargerSizeTextView largerText;

  /**
   * Each pair of images and texts shares a type, so swapping firstImage with secondImage, or
   * firstText with secondText, compiles and goes unnoticed.
   */
  public MediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, FrameLayout frameContainer,
      LinearLayout linearContainer, TextView firstText, TextView secondText,
      LargerSizeTextView largerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.largerText = largerText;
  }
}
