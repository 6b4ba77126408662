/*
 * Holds a label TextView and a value LargerSizeTextView from one layout as final fields, assigned
 * once from the views that a concrete subclass passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextPairBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final LargerSizeTextView valueText;

  public TextPairBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, LargerSizeTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
