/*
 * Binds a row of two images, a linear layout and four text views. The text views alternate between
 * larger-size and plain from first to fourth. Each reference is final and set once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LargerSizeTextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Parameters follow field order. The two ImageViews are interchangeable by type, so only
   * position maps them to leftImage and rightImage; the same holds for each same-typed pair of
   * text views.
   */
  public ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, LinearLayout rowLayout,
      LargerSizeTextView firstText, TextView secondText, LargerSizeTextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.rowLayout = rowLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
