/*
 * Exposes five Buttons and a CommonRecyclerView list from one layout as final fields, so callers
 * reach each view directly instead of looking it up by id. ViewDataBinding keeps the root view and
 * the binding state.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button firstButton;

    @NonNull
    public final android.widget.Button secondButton;

    @NonNull
    public final android.widget.Button thirdButton;

    @NonNull
    public final android.widget.Button fourthButton;

    @NonNull
    public final android.widget.Button fifthButton;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list;

  /**
   * The five Button parameters share one type and are matched only by position. A caller that
   * passes them out of order still compiles, yet wires, for example, secondButton to the view
   * meant for firstButton.
   */
  public ButtonBarListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.Button firstButton
      , android.widget.Button secondButton
      , android.widget.Button thirdButton
      , android.widget.Button fourthButton
      , android.widget.Button fifthButton
      , com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView list
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.list = list;
  }

}
