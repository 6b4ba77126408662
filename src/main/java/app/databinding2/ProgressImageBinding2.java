/*
 * Holds an overlay View, two ImageViews, a RelativeLayout and a ProgressBar from one layout as
 * final fields. The constructor only stores what a concrete subclass passes in and sets no
 * visibility or progress on any of them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressImageBinding2 extends ViewDataBinding {
  @NonNull
  public final View overlayView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * firstImage and secondImage share a type, so only the order of the arguments tells them apart.
   */
  public ProgressImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View overlayView, ImageView firstImage, ImageView secondImage, RelativeLayout progressLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlayView = overlayView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
  }
}
