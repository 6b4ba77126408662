/*
 * Holds an icon image and two LargerSizeTextView fields for a simple item layout. They are stored
 * as final references once ViewDataBinding has been set up with the root and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageDualTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final LargerSizeTextView secondText;

  /**
   * The two text views share a type, so only their argument order decides which field each one
   * fills.
   */
  public ImageDualTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LargerSizeTextView firstText, LargerSizeTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
