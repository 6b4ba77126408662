/*
 * Binds an image view and a larger-size text view. It has the same shape as the other
 * image-plus-text bindings here but is a distinct type, so instances are not interchangeable.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LargerSizeTextView textView;

  public ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LargerSizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
