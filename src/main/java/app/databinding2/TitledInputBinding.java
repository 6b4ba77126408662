/*
 * Exposes an EditText input, a hint TextView and a TitleBar from a single input screen, each
 * stored once in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitledInputBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public final android.widget.TextView hintText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

  public TitledInputBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.EditText input
      , android.widget.TextView hintText
      , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
  ) {
    // Java requires the base call first. It records the root and sizes observed-field tracking
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.hintText = hintText;
    this.titleBar = titleBar;
  }

}
