/*
 * Binds a row whose root and three child views are found by their binding tags into a four-slot
 * array. The three child views are cast and passed to the ImageTextPairBinding constructor. The
 * root is then untagged, the binding attached to it, and invalidateAll marks it dirty and requests
 * a rebind, which calls executeBindings while hasPendingBindings is true.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_report_reson: the root is slot 0, the icon and the two texts are slots 1
 * to 3 (tag "binding_&lt;slot&gt;"). It declares no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ItemReportReasonBinding extends ImageTextPairBinding {

    /**
     * -1L once super() returns, 0x1 after the constructor's invalidateAll, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 covers the root at index 0 plus the three views cast in the next constructor;
        // with no id table, only tags decide the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A view of the wrong type throws ClassCastException at its cast, and a slot with no
        // tagged view stays null.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears the root's tag, which mapBindings already used to place it in slot 0.
        root.setTag(null);
        // Attaches this binding to the root view for lookup from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the monitor is not held while scheduling.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran since the last executeBindings, so a rebind is still
            // pending.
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
        // Zero local fields were passed to super(), so no field is observed and none can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
