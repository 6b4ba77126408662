/*
 * Passes a FrameLayout root, three LinearLayouts and two CommonRecyclerViews to
 * DualRecyclerBinding and keeps a dirty flag with nothing to bind. mapBindings fills 6 slots using
 * sViewsWithIds, and the constructor reorders them into the superclass's parameter order. It then
 * clears the root's tag, attaches the binding and invalidates, so executeBindings later only
 * zeroes mDirtyFlags under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Binding of dual_recycler: the root frame, the two lists and the create/find popup's containers,
 * with no variables.
 */
public class DualRecyclerBindingImpl extends DualRecyclerBinding {

    /**
     * Created at its declaration, which runs before the static block below, so the put calls find
     * a non-null table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_recycler_view, 1);
        sViewsWithIds.put(R.id.second_recycler_view, 2);
        sViewsWithIds.put(R.id.first_container, 3);
        sViewsWithIds.put(R.id.second_container, 4);
        sViewsWithIds.put(R.id.third_container, 5);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DualRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: slot 0 for the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DualRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order: the root comes first, then the
        // containers in slots 3, 4 and 5, and only then the lists in slots 1 and 2. Moving a slot
        // number means changing both the table and these casts.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (CommonRecyclerView) bindings[1],
                (CommonRecyclerView) bindings[2]);
        // Clears the root's tag, attaches the binding and then invalidates, so the requested
        // rebind sees a fully wired object.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit marks the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The comparison runs inside the lock, so it sees the latest write from invalidateAll
            // or executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id by returning false, and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
}
