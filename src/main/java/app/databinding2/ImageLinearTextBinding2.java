/*
 * Holds references to an icon, two LinearLayout containers and three LargerSizeTextView fields of
 * one layout. ViewDataBinding is constructed first with the component, root and observed-field
 * count. Each view is then stored in a final field that callers read directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageLinearTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final LargerSizeTextView secondText;

  @NonNull
  public final LargerSizeTextView thirdText;

  /**
   * The three text arguments share one type, as do the two containers, so only their position
   * decides which field each one fills.
   */
  public ImageLinearTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout firstContainer, LinearLayout secondContainer,
      LargerSizeTextView firstText, LargerSizeTextView secondText, LargerSizeTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
