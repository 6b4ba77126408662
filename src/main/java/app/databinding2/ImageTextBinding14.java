/*
 * Binds an ImageView and a LargerSizeTextView of one layout to public final fields, filling both
 * only after ViewDataBinding's constructor has set up the root view and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextBinding14 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LargerSizeTextView textView;

  public ImageTextBinding14(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LargerSizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
