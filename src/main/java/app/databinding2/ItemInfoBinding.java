/*
 * Holds an item row's icon, a plain View divider, a title TextView and left and right
 * LargerSizeTextView labels, each set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LargerSizeTextView leftText;

  @NonNull
  public final LargerSizeTextView rightText;

  /**
   * dividerView is typed as plain View, so any view can be passed there. leftText and rightText
   * share a type and rely on argument order.
   */
  public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, View dividerView, TextView titleText, LargerSizeTextView leftText,
      LargerSizeTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
