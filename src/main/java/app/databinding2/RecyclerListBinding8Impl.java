/*
 * Wraps a layout made of just a CommonRecyclerView root, with no data variables, and uses
 * dirtyFlags to mark a pending rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerListBinding8Impl extends RecyclerListBinding8  {

    public long dirtyFlags = -1L;

    public RecyclerListBinding8Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot because no id table is given, so slot 0 is the root and
        // must be a CommonRecyclerView.
        super(bindingComponent, root, 0, (CommonRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        setRootTag(root);
        // Comes after the tag work so the first requested rebind sees a finished binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // A rebind only clears the flag, after which hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
