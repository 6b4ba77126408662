/*
 * Holds an image view, a frame layout and a LargerSizeTextView for one layout, each assigned once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageFrameBinding6 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LargerSizeTextView largerText;

  /**
   * Base class setup runs first; the three views are then stored exactly as passed, with no null
   * checks.
   */
  public ImageFrameBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, FrameLayout frameContainer, LargerSizeTextView largerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.frameContainer = frameContainer;
    this.largerText = largerText;
  }
}
