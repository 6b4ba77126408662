/*
 * Holds a TextView label and a LargerSizeTextView value from one layout as final fields. A
 * subclass supplies them, and they are assigned once after the base binding constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextPairBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final LargerSizeTextView valueText;

  public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, LargerSizeTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.valueText = valueText;
  }
}
