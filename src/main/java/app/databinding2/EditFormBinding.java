/*
 * Casts the views of one layout into typed fields: the public constructor has mapBindings fill a
 * ten-slot array from the root, and the private one hands each slot to the base class in parameter
 * order. Nothing is bound, so the dirty flag is the only state; invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditFormBinding extends EditFormBaseBinding {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362727, 1);
        sViewsWithIds.put(2131362485, 2);
        sViewsWithIds.put(2131363463, 3);
        sViewsWithIds.put(2131362473, 4);
        sViewsWithIds.put(2131362495, 5);
        sViewsWithIds.put(2131363424, 6);
        sViewsWithIds.put(2131362348, 7);
        sViewsWithIds.put(2131363446, 8);
        sViewsWithIds.put(2131362131, 9);

    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    /**
     * Starts at -1, every bit set, so a pending rebind is reported even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public EditFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids plus slot 0 for the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10
                , null, sViewsWithIds));
    }

    private EditFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order, so slot 9 goes first as the
        // EditText; a view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[9]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
                );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
