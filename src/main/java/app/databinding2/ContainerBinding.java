/*
 * Holds a SearchTabBinding as the child binding of a layout and registers it as contained, so the
 * child's rebinds are scheduled through this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final SearchTabBinding innerBinding;

    public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchTabBinding innerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerBinding = innerBinding;
        setContainedBinding(this.innerBinding);
    }
}
