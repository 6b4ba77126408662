/*
 * Binding holding one LargerSizeTextView, assigned once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class SingleTextBinding7 extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView largerText;

  /**
   * The base class receives the component, root and local field count before the view is stored.
   */
  public SingleTextBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView largerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.largerText = largerText;
  }
}
