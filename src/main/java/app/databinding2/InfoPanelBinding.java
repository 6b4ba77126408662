/*
 * Holds the views of a layout with an ImageView, a LinearLayout, a RelativeLayout, two TextViews
 * and five LargerSizeTextViews. A subclass supplies the views, and the constructor stores each in
 * a final field so code filling the panel can reach them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class InfoPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LargerSizeTextView firstLargerText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final LargerSizeTextView secondLargerText;

  @NonNull
  public final LargerSizeTextView thirdLargerText;

  @NonNull
  public final LargerSizeTextView fourthLargerText;

  @NonNull
  public final LargerSizeTextView fifthLargerText;

  /**
   * TextView and LargerSizeTextView parameters alternate for the first four (firstText,
   * firstLargerText, secondText, secondLargerText), and then three LargerSizeTextViews follow. The
   * five LargerSizeTextViews can be swapped among themselves without a compile error, so their
   * order must match the fields.
   */
  public InfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout linearContainer, RelativeLayout relativeContainer,
      TextView firstText, LargerSizeTextView firstLargerText, TextView secondText,
      LargerSizeTextView secondLargerText, LargerSizeTextView thirdLargerText,
      LargerSizeTextView fourthLargerText, LargerSizeTextView fifthLargerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.firstText = firstText;
    this.firstLargerText = firstLargerText;
    this.secondText = secondText;
    this.secondLargerText = secondLargerText;
    this.thirdLargerText = thirdLargerText;
    this.fourthLargerText = fourthLargerText;
    this.fifthLargerText = fifthLargerText;
  }
}
