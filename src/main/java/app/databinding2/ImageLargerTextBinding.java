/*
 * Abstract data-binding base keeping two ImageViews, a LargerSizeTextView and a TextView from one
 * layout as final fields. A concrete subclass passes them in once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLargerTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LargerSizeTextView ivTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * cover and ivLevel share a type and are told apart only by their position in the argument list.
   */
  public ImageLargerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, ImageView ivLevel, LargerSizeTextView ivTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.ivLevel = ivLevel;
    this.ivTitle = ivTitle;
    this.tvDesc = tvDesc;
  }
}
