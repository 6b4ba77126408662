/*
 * Keeps typed references to an item layout with left and right images, a divider, a title, two
 * labels and a value text. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding and then stores the seven views unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Declared as View rather than a specific widget, so callers get only base View behaviour.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LargerSizeTextView valueText;

  public ImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, View dividerView, LargerSizeTextView titleText,
      TextView firstLabel, TextView secondLabel, LargerSizeTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.valueText = valueText;
  }
}
