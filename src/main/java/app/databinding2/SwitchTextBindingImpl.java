/*
 * Finds the label and the switch by id in slots 1 and 2, next to the root in slot 0, and passes
 * them to SwitchTextBinding with the switch first. Only one dirty bit is kept. invalidateAll sets
 * it and requests a pass, executeBindings clears it, and hasPendingBindings returns it under the
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of switch_text, a row with a label and a SwitchCompat toggle (the calendar page's whole-day
 * row); no variables.
 */
public class SwitchTextBindingImpl extends SwitchTextBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The label is slot 1 and the switch slot 2, though the constructor passes them in reverse
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text, 1);
        sViewsWithIds.put(R.id.switchWidget, 2);
    }

    /**
     * -1 until the constructor's invalidateAll replaces it with bit 0.
     */
    public long mDirtyFlags = -1L;

    public SwitchTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SwitchTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch (slot 2) comes before the label (slot 1) to match the superclass's parameter
        // order; swapping the indices would fail the casts.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // After the plain tag of bindings[0] is cleared, setRootTag attaches this binding to root.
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
            // Reads the flag inside the same lock that executeBindings uses to clear it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
