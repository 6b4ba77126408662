/*
 * Looks up the title bar and the list by id through sViewsWithIds, stores them in the parent and
 * marks the root with this binding. No variable is bound, so each rebind only clears mDirtyFlags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_study_record_detail: the root is slot 0, the title bar slot 1, the list slot 2.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class RecyclerTitleBarBinding extends RecyclerTitleBinding {

    /**
     * title_bar goes to slot 1 and list to slot 2, and with the root at slot 0 this fills the
     * three slots mapBindings allocates.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.title_bar, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.list, 2);
    }

    public long mDirtyFlags = -1L;

    public RecyclerTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RecyclerTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The list from slot 2 is passed before the title bar from slot 1, following the parent's
        // parameter order rather than slot order. Swapping the indexes would fail the casts.
        super(bindingComponent, root, 0, (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]);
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

    /**
     * Accepts any variable id and stores nothing.
     */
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
