/*
 * Binds a layout with one CommonRecyclerView and no data variables. The public constructor
 * collects the root and the list into a two-slot array. The private constructor hands the list to
 * RecyclerPageBinding2 and marks the binding dirty. The later executeBindings only clears that
 * mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_user_notes: the root is slot 0, then the views of RecyclerPageBinding2 in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class PlainListBinding extends RecyclerPageBinding2 {

    /**
     * Maps the list's view id to slot 1, so mapBindings puts the view with R.id.recycler_view into
     * bindings[1].
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Starts as -1 (every bit set), but the constructor's invalidateAll replaces it with 1 before
     * any rebind runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.recycler_view, 1);
    }

    public PlainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers slot 0 (the root) and slot 1 (the list); null means no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private PlainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
