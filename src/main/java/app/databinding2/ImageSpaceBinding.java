/*
 * Holds two image views, a Space, a frame layout, a linear layout and a text label, all stored
 * once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageSpaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * A Space draws nothing, so this reference only matters for its size or visibility.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView label;

  /**
   * The two image parameters share a type, so their order alone decides which becomes firstIcon
   * and which becomes secondIcon.
   */
  public ImageSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, Space spacer, FrameLayout frameContainer,
      LinearLayout linearContainer, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.spacer = spacer;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.label = label;
  }
}
