/*
 * Binds a view tree whose root is itself a CommonRecyclerView, which the superclass stores as
 * recyclerView. With no ids, includes, variables or observed fields, the one-slot array holds only
 * that root, and dirtyFlags only records whether a rebind was requested.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerBinding3 extends PlainRecyclerBinding2 {

    public long dirtyFlags = -1;

    public RecyclerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Both maps are null, so slot 0, the root, is the only entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root,1, null, null));
    }
    private RecyclerBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[0]
            );
        // The root doubles as recyclerView, so its mapping tag is cleared through that field.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            // No expressions exist, so a rebind only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
