/*
 * Binds a layout whose single view, the root, is a CommonRecyclerView, and holds no data
 * variables; dirtyFlags tracks whether a rebind is pending.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerBinding12Impl extends RecyclerBinding12  {

    public long dirtyFlags = -1L;

    public RecyclerBinding12Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id table, the one-slot array holds only the root, which must be a
        // CommonRecyclerView for this cast to pass.
        super(bindingComponent, root, 0, (CommonRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The tag is cleared before setRootTag links the root view to this binding, and
        // invalidateAll runs last.
        recyclerView.setTag(null);
        setRootTag(root);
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
