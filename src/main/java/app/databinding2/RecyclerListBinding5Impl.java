/*
 * Binds a layout whose root view is itself the CommonRecyclerView. It maps one slot, hands that
 * root to the parent as the list and tags the root with this binding. There are no variables or
 * observed fields, so the dirty flag only records whether a rebind was requested, and
 * executeBindings just clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Binding of recycler_list5: the root CommonRecyclerView is the single bound view and nothing is
 * data-bound.
 */
public class RecyclerListBinding5Impl extends RecyclerListBinding5 {

    /**
     * Any nonzero value reads as a pending rebind, and the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;

    public RecyclerListBinding5Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerListBinding5Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root, so recyclerView and root are the same view, and a root of any other
        // type fails this cast.
        super(bindingComponent, root, 0, (CommonRecyclerView) bindings[0]);
        // Clears the layout tag that mapBindings used to find this view, so it is not left as the
        // view's plain tag.
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
