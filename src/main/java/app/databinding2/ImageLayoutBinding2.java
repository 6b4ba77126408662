/*
 * Holds an image view and three containers of different layout types (linear, frame and relative)
 * as final fields set in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLayoutBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * Every parameter after the base arguments has a distinct type, so a misordered call fails to
   * compile rather than binding the wrong view.
   */
  public ImageLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout linearContainer, FrameLayout frameContainer,
      RelativeLayout relativeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.linearContainer = linearContainer;
    this.frameContainer = frameContainer;
    this.relativeContainer = relativeContainer;
  }
}
