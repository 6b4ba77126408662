/*
 * Abstract holder for one plain View, kept in a final field after the ViewDataBinding constructor
 * takes the root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {
    @NonNull
    public final View view;

    public ViewOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
    }
}
