/*
 * Exposes the single LargerSizeTextView of a layout as a public final field, assigned once after
 * ViewDataBinding's constructor has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TextOnlyBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView textView;

  public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
