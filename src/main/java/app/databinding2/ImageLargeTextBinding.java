/*
 * Binds one image and one larger-size text view. Each is stored as a final field after
 * ViewDataBinding has taken the root view, component and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLargeTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LargerSizeTextView textView;

  public ImageLargeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LargerSizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
