/*
 * Pairs an EditText with a TitleBar, the two views a title editing layout exposes, storing both in
 * final fields set once by the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

  public EditTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText editText
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
  ) {
    // Base setup comes first, as Java demands, so the fields below are assigned on an initialised
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.titleBar = titleBar;
  }

}
