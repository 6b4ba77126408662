/*
 * Binds a layout whose root view is itself the list view, so the single slot mapBindings fills is
 * both the root and the superclass's recyclerView. The constructor clears that view's layout tag,
 * registers the binding on it and requests a first rebind. A lone dirty bit tracks that request.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerBinding4 extends RecyclerViewBinding  {


    /**
     * Starts at -1 and becomes 0x1 once the constructor invalidates.
     */
    public long dirtyFlags =  -1L;

    public RecyclerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, because the root is the only view captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed straight to the superclass as the list view.
        super(bindingComponent, root, 0
                        , ((com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[0])
        );

        // The root tag is cleared through the inherited field, since this class keeps no separate
        // root reference.
        this.recyclerView.setTag(null);

        setRootTag(root);
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only one flag bit exists, so this assignment is a full invalidation.
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Reports pending work whenever the bit is non-zero.
                if (dirtyFlags != 0) {
                    return true;
                }
        }
                return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
                return variableSet;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Zeroing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
