/*
 * A binding for a layout whose only bound view is its linear-layout root. There is no id map and
 * no include, so mapBindings returns a one-slot array holding just the root. EmptyBinding2
 * receives no views. The class keeps mDirtyFlags alone: invalidateAll sets it to 1 and requests a
 * rebind, and executeBindings returns it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearOnlyBinding extends EmptyBinding2 {
    /**
     * A pending-rebind marker; any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    public LinearOnlyBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A count of 1 with a null id map means slot 0, the root, is the only entry filled.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private LinearOnlyBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Only the component, root and local field count of 0 are passed, since the parent takes
        // no views.
        super(dataBindingComponent, view, 0);
        // This is overwritten by invalidateAll at the end of the constructor, leaving 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared once mapBindings has finished reading it; setRootTag then ties
        // this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind ensures the scheduled pass sees work pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so notifications never mark the binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true even though no variable is stored.
        return true;
    }
}
