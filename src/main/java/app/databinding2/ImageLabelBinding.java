/*
 * Binds a layout holding one ImageView and one LargerSizeTextView, storing both references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLabelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LargerSizeTextView largerText;

  /**
   * The image comes first and the text second, the reverse of the order in LabelImageBinding's
   * constructor.
   */
  public ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LargerSizeTextView largerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.largerText = largerText;
  }
}
