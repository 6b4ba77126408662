/*
 * Abstract base that forwards the binding component, root view and local field count to
 * ViewDataBinding and keeps the one LargerSizeTextView a subclass passes in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView text;

  public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
