/*
 * Holds a divider View and three LargerSizeTextViews as final fields, filled once by the
 * constructor from views a concrete subclass provides.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ThreeTextBinding2 extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final LargerSizeTextView secondText;

  @NonNull
  public final LargerSizeTextView thirdText;

  /**
   * The three text views share a type, so a caller that reorders them still compiles but fills
   * firstText, secondText and thirdText with the wrong views.
   */
  public ThreeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LargerSizeTextView firstText, LargerSizeTextView secondText,
      LargerSizeTextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
