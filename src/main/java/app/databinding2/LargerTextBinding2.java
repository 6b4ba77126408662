/*
 * Exposes the one LargerSizeTextView of a layout as a public final field, stored once after
 * ViewDataBinding's constructor sets the root and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LargerTextBinding2 extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView textView;

  public LargerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
