/*
 * Binds an image, a frame container and an included layout, exposing the inner layout's views
 * through its own nested binding object.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainedCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FeedItemBinding includedLayout;

  public ContainedCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout container, FeedItemBinding includedLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.includedLayout = includedLayout;
    // Must run after the field is set. It makes this binding the container of the included one, so
    // rebind requests from the nested layout are routed through here.
    setContainedBinding(this.includedLayout);
  }
}
