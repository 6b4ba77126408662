/*
 * Finds the study record cell's four views through an id map and hands them to LinearTextBinding4.
 * It keeps one dirty bit that invalidateAll sets before requesting a rebind and that
 * executeBindings resets, and hasPendingBindings reads that bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_study_record_cell: the root is slot 0, then the views of
 * LinearTextBinding4 in constructor order (ids ll_container, iv_title, iv_sub_title, btn_action).
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemStudyRecordCellBinding extends LinearTextBinding4 {

    /**
     * Id-to-slot table for mapBindings: each view with one of these ids is stored in the slot it
     * maps to.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x1 until
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ll_container, 1);
        sViewIds.put(R.id.iv_title, 2);
        sViewIds.put(R.id.iv_sub_title, 3);
        sViewIds.put(R.id.btn_action, 4);
    }

    public ItemStudyRecordCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, the root plus one for each id in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ItemStudyRecordCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local field ids; the casts must match the superclass parameter order, title and
        // subtitle must be LargerSizeTextView, and the root in slot 0 must be a LinearLayout for
        // the cast that follows.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LargerSizeTextView) bindings[2],
                (LargerSizeTextView) bindings[3],
                (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after its plain tag is cleared, so the binding can be
        // found from the view.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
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
        // Accepts any id and value without storing them.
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
