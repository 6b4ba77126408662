/*
 * Keeps references to an icon, a name text and a LargerSizeTextView value text. They are stored
 * after ViewDataBinding is constructed with the component, root and observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextBinding17 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView valueText;

  /**
   * nameText and valueText differ in type, so they cannot be passed in swapped order.
   */
  public ImageTextBinding17(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText, LargerSizeTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.valueText = valueText;
  }
}
