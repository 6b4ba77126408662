/*
 * Binds a layout whose only tracked view is a CommonRecyclerView at the root, and hands that view
 * to RecyclerBinding6. The constructor maps the view tree once, clears the view's tag, records
 * this binding on the root and calls invalidateAll, which sets dirtyFlags and asks for a rebind.
 * executeBindings later only clears the flag, because the layout has no variables or observed
 * fields.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class CommonRecyclerBinding extends RecyclerBinding6{

    public long dirtyFlags = -1L;

    public CommonRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-slot array whose slot 0 is the root recycler view, so neither
        // an include table nor an id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1 ,null, null));
    }

    private CommonRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonRecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
