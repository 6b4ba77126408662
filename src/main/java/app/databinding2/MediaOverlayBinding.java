/*
 * Gives typed access to a FrameLayout, an ImageView and two plain View references of one layout,
 * each kept in a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MediaOverlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View topView;

  @NonNull
  public final View bottomView;

  /**
   * topView and bottomView are both typed View, so only argument position decides which field each
   * lands in.
   */
  public MediaOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView imageView, View topView, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.topView = topView;
    this.bottomView = bottomView;
  }
}
