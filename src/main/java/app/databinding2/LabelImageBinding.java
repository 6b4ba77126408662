/*
 * Binds a layout holding one LargerSizeTextView and one ImageView and keeps both references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LabelImageBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final ImageView imageView;

  /**
   * The text comes before the image here, the opposite of ImageLabelBinding.
   */
  public LabelImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView largerText, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.largerText = largerText;
    this.imageView = imageView;
  }
}
