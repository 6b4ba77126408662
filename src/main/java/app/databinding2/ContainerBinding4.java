/*
 * Wraps a single nested LoginPageViewBinding; the outer binding holds no views of its own besides
 * the root it hands to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding4 extends ViewDataBinding {
  @NonNull
  public final LoginPageViewBinding containedBinding;

  public ContainerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LoginPageViewBinding containedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containedBinding = containedBinding;
    // Registers the nested binding as a child, so its rebind requests run through this binding.
    setContainedBinding(this.containedBinding);
  }
}
