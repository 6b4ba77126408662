/*
 * Builds the binding for an inflated points-detail row. The public constructor gathers the views
 * into a four-slot array, and the private one passes three of them to the parent. It then
 * registers this binding on the root and schedules a pass that writes to no view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout item_points_detail: the root is slot 0.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class TextItemBinding extends TextTripleBinding {

    /**
     * Maps each view id to its array slot, so mapBindings puts points_desc at index 1, points_time
     * at 2 and points_value at 3.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.points_desc, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.points_time, 2);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.points_value, 3);
    }

    /**
     * Starts at -1 with every bit set, so the binding counts as dirty from the moment it exists;
     * afterwards only bit 0x1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The parent's view arguments are not in slot order: slot 2 (points_time) comes first,
        // then slot 1 (points_desc) as a LargerSizeTextView, then slot 3; a view of another type
        // under those ids throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1],
                (android.widget.TextView) bindings[3]);
        // The root's binding tag is cleared so that setRootTag can store this binding on the root,
        // letting the view be mapped back to it.
        root.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first pass.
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
