/*
 * Places a layout's root, one plain view and one TextView into the fields of ViewLabelBinding and
 * keeps a dirty flag with nothing to bind. mapBindings fills three slots from the ids in
 * sViewsWithIds. The constructor passes slots 1 and 2 up, clears the root's tag, attaches the
 * binding and invalidates. The rebind only zeroes mDirtyFlags, which is always accessed under the
 * instance lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_study_record_bar_chart (one bar of the study-record chart): the root is slot 0, the bar slot 1, its label slot 2.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class DividerBinding extends ViewLabelBinding {

    /**
     * Maps R.id.divider_view to slot 1 and R.id.label_text to slot 2. The constructor casts
     * exactly these indexes.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.divider_view, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.label_text, 2);
    }

    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public DividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DividerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 may be any View, but slot 2 must be a TextView, or the cast throws.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[1],
                (android.widget.TextView) bindings[2]);
        root.setTag(null);
        // Runs after the root's tag is cleared and before invalidateAll, so the scheduled rebind
        // sees the whole binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks everything dirty; there are no per-variable bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Every set bit, the first -1 included, counts as a pending rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
