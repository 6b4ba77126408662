/*
 * Picks the CommonRecyclerView of the user search fragment out of the layout by id, hands it to
 * RecyclerBinding14 and links the LinearLayout root to this binding. A single dirty bit, set on
 * construction and cleared by executeBindings, is its only state and is accessed under this
 * object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Binding of layout fragment_search_user: the root is slot 0, then the views of RecyclerBinding14
 * in constructor order (ids list_view). It declares no variables, so executeBindings only clears
 * the dirty flags.
 */
public class RecyclerBinding16 extends RecyclerBinding14 {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // list_view is the one mapped id and lands in slot 1, while slot 0 holds the root.
        sViewIds.put(R.id.list_view, 1);
    }

    public RecyclerBinding16(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private RecyclerBinding16(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CommonRecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be fetched back from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the rebind, so executeBindings runs on a later pass and not inside this call.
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
