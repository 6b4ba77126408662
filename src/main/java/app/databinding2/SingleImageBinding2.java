/*
 * Binding holding one image view, named image, which the constructor stores as passed after base
 * setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * No null check is made on the argument.
   */
  public SingleImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
