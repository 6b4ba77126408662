/*
 * Binds the study-duration distribution block, whose three large texts are found by id.
 * mapBindings fills four slots, and the private constructor casts slots 1 to 3 to
 * LargerSizeTextView for the parent. It then registers on the root and flags one dirty bit for a
 * pass that writes no text.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_study_duration_distribution: the root is slot 0, the three large texts slots 1 to 3.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ThreeLabelBinding extends ThreeLargeTextBinding {

    /**
     * first_large_text, second_large_text and third_large_text map to slots 1, 2 and 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.first_large_text, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.second_large_text, 2);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.third_large_text, 3);
    }

    /**
     * -1 marks every bit dirty until invalidateAll reduces it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ThreeLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are the root plus the three large texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ThreeLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // All three slots must be LargerSizeTextView; a plain TextView under these ids would fail
        // the cast with ClassCastException.
        super(bindingComponent, root, 0, (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]);
        // Clears the root's tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The pass is only scheduled here and runs later through executeBindings.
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
        // Any id is reported as accepted, though nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
