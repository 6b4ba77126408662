/*
 * Gives typed access to an icon, a title, two labels and a value text. After ViewDataBinding takes
 * the component, root and observed-field count, the five views are stored as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLargerTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView valueText;

  /**
   * titleText and valueText are LargerSizeTextView while the labels are plain TextView, so the
   * argument types keep a title or value from being swapped with a label.
   */
  public ImageLargerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LargerSizeTextView titleText, TextView firstLabel, TextView secondLabel,
      LargerSizeTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.valueText = valueText;
  }
}
