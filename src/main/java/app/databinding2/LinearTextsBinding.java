/*
 * Holds final references to a LinearLayout and four LargerSizeTextView labels from one layout. A
 * subclass passes the views in. The constructor lets the base binding initialise first, then
 * stores each view once, so callers can set text without searching the tree.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LargerSizeTextView firstText;

  @NonNull
  public final LargerSizeTextView secondText;

  @NonNull
  public final LargerSizeTextView thirdText;

  @NonNull
  public final LargerSizeTextView fourthText;

  public LinearTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, LargerSizeTextView firstText, LargerSizeTextView secondText,
      LargerSizeTextView thirdText, LargerSizeTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
