/*
 * Wraps a layout whose only exposed view is an ImageViewTouch, the zoomable image view, kept in a
 * single final field set by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageZoomBinding extends ViewDataBinding {

    @NonNull
    public final it.sephiroth.android.library.imagezoom.ImageViewTouch imageView;

  public ImageZoomBinding(Object _bindingComponent, View _root, int _localFieldCount
      , it.sephiroth.android.library.imagezoom.ImageViewTouch imageView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

}
