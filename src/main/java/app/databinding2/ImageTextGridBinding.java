/*
 * Holds thirteen child views as final fields: three images, two frames, two rows, three plain
 * labels and three LargerSizeTextView values, each stored once by the constructor.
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

public abstract class ImageTextGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView firstValue;

  /**
   * Declared between the values rather than with the other labels; the constructor's parameter
   * list follows this same order.
   */
  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final LargerSizeTextView secondValue;

  @NonNull
  public final LargerSizeTextView thirdValue;

  /**
   * Parameters interleave frames with rows and labels with values, matching the field order.
   * Same-typed ones, such as the three images or the three values, can be swapped without a
   * compile error, which silently binds the wrong view.
   */
  public ImageTextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, FrameLayout firstFrame,
      LinearLayout firstRow, FrameLayout secondFrame, LinearLayout secondRow, TextView firstLabel,
      TextView secondLabel, LargerSizeTextView firstValue, TextView thirdLabel,
      LargerSizeTextView secondValue, LargerSizeTextView thirdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstFrame = firstFrame;
    this.firstRow = firstRow;
    this.secondFrame = secondFrame;
    this.secondRow = secondRow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstValue = firstValue;
    this.thirdLabel = thirdLabel;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }
}
