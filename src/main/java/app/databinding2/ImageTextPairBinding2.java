/*
 * Holds an ImageView and three text views from one layout as final fields, each assigned once by
 * the constructor from arguments a concrete subclass supplies.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextPairBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final LargerSizeTextView lastText;

  /**
   * firstText and lastText share a type, so swapping their arguments would compile and silently
   * assign the wrong views.
   */
  public ImageTextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LargerSizeTextView firstText, TextView middleText,
      LargerSizeTextView lastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.middleText = middleText;
    this.lastText = lastText;
  }
}
