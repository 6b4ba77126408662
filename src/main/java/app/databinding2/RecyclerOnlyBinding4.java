/*
 * A binding for a layout whose root view is itself a RecyclerView. The constructor maps a one-slot
 * array and passes slot 0 straight to RecyclerBinding17, so no separate root field exists. Only
 * mDirtyFlags is tracked: invalidateAll sets it to 1, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerOnlyBinding4 extends RecyclerBinding17 {
    public long mDirtyFlags;

    public RecyclerOnlyBinding4(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A count of 1 with no id map yields just the root, which is cast to RecyclerView and
        // handed to the parent in the same expression.
        super(dataBindingComponent, view, 0, (RecyclerView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null)[0]);
        // -1 is replaced with 1 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        // recyclerView is the parent's field holding that same root, so clearing its tag clears
        // the root tag read by mapBindings.
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; the rebind only records that nothing is pending.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, then a rebind is scheduled.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no notice is ever accepted.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is answered true while the value is discarded.
        return true;
    }
}
