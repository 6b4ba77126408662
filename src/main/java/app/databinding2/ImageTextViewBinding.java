/*
 * Holds an image view, a linear layout, a LargerSizeTextView and a plain View, each assigned once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final LargerSizeTextView largerText;

  /**
   * Typed only as View, so any view class fits here, and callers get only the base View API
   * through it.
   */
  @NonNull
  public final View divider;

  public ImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout linearContainer, LargerSizeTextView largerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.linearContainer = linearContainer;
    this.largerText = largerText;
    this.divider = divider;
  }
}
