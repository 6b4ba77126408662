/*
 * Exposes one LargerSizeTextView title as a final field, supplied by a subclass and set after the
 * base binding constructor has run.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LargerTextBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView titleText;

  public LargerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
