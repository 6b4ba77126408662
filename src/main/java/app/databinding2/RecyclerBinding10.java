/*
 * Binds a layout that is a single CommonRecyclerView, serving both as the root and as the one view
 * handed to RecyclerBinding9. With no id map, mapBindings fills a one-slot array with the root
 * alone. mDirtyFlags is the only state: it is 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerBinding10 extends RecyclerBinding9 {

    public long mDirtyFlags;

    public RecyclerBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With null includes and a null id map, only slot 0 can be filled, so the size is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonRecyclerView) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the recyclerView view's plain tag before setRootTag attaches this binding to
        // root.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 over the -1 above and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to the recycler view, so only the flag is reset.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
