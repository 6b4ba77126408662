/*
 * Keeps the single ImageView of a layout in a public final field, set once after the
 * ViewDataBinding base has been constructed.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ImageHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
