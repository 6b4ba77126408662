/*
 * Binds six TextViews for a time display, one per digit. sViewIds sends hours, minutes and
 * seconds, each tens then units, to slots 1 to 6. The private constructor passes those slots to
 * SixTextBindingBase in the same order. invalidateAll and executeBindings set and clear
 * mDirtyFlags, the only state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout layout_study_time_view: the root is slot 0, then the six digit views of
 * SixTextBindingBase in constructor order (ids hour_tens, hour_units, minute_tens, minute_units,
 * second_tens, second_units). It declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class SixTextBinding extends SixTextBindingBase {

    /**
     * Id-to-slot table; its order, tens before units for each unit, must match the parent
     * constructor's parameter order.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // For example 01:23:45 would be shown as 0 and 1 in slots 1 and 2, 2 and 3 in slots 3 and
        // 4, and 4 and 5 in slots 5 and 6.
        sViewIds.put(R.id.hour_tens, 1);
        sViewIds.put(R.id.hour_units, 2);
        sViewIds.put(R.id.minute_tens, 3);
        sViewIds.put(R.id.minute_units, 4);
        sViewIds.put(R.id.second_tens, 5);
        sViewIds.put(R.id.second_units, 6);
    }

    public SixTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and six digits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private SixTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each of slots 1 to 6 is cast to TextView; a wrong order here would put digits in the
        // wrong fields without any error.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        // Clears the root's layout tag before setRootTag stores this binding there.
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
        // Always returns true and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
