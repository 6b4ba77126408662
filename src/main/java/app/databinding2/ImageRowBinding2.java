/*
 * Stores final references to an ImageView and the LinearLayout row around it. A subclass hands
 * them in, and they are set once after the base binding is initialised.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout row;

  public ImageRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.row = row;
  }
}
