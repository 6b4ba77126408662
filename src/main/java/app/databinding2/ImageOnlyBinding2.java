/*
 * Exposes one ImageView as a public final field; the constructor forwards the root view and
 * observed-field count to ViewDataBinding, then stores it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ImageOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
