/*
 * Holds an ImageView, a ProgressBar and an overlay ImageView, stored once after ViewDataBinding
 * setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView overlayImage;

  /**
   * imageView and overlayImage are both ImageView, at positions one and three, so their order must
   * match the caller's; a swap compiles silently.
   */
  public ProgressImageBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ProgressBar progressBar, ImageView overlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.overlayImage = overlayImage;
  }
}
