/*
 * Holds an icon ImageView and two LargerSizeTextView labels, assigned once by the constructor
 * after ViewDataBinding setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageStatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final LargerSizeTextView secondText;

  /**
   * firstText and secondText share a type, so only argument position fixes which is which;
   * swapping them compiles and shows each text in the other view.
   */
  public ImageStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LargerSizeTextView firstText, LargerSizeTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
