/*
 * Holds a plain label and two LargerSizeTextView values, each stored once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextCounterBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LargerSizeTextView firstValue;

  @NonNull
  public final LargerSizeTextView secondValue;

  /**
   * The two value arguments share a type, so their order alone decides which becomes firstValue
   * and which becomes secondValue.
   */
  public TextCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LargerSizeTextView firstValue, LargerSizeTextView secondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
