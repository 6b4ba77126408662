/*
 * Binds a profile layout of sixteen views: the public constructor has mapBindings fill a
 * sixteen-slot array, and the private one passes all slots to the base class, with slot 0 as its
 * third argument. Nothing is bound, so the only state kept here is the dirty flag; invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileBinding extends CommonShareViewBinding {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids fill slots 1 to 15; putting the same id twice keeps only its last slot,
        // since SparseIntArray replaces the value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362774, 1);
        sViewsWithIds.put(2131363445, 2);
        sViewsWithIds.put(2131363289, 3);
        sViewsWithIds.put(2131363391, 4);
        sViewsWithIds.put(2131363309, 5);
        sViewsWithIds.put(2131362662, 6);
        sViewsWithIds.put(2131363474, 7);
        sViewsWithIds.put(2131363252, 8);
        sViewsWithIds.put(2131363475, 9);
        sViewsWithIds.put(2131363511, 10);
        sViewsWithIds.put(2131363476, 11);
        sViewsWithIds.put(2131363512, 12);
        sViewsWithIds.put(2131362499, 13);
        sViewsWithIds.put(2131363507, 14);
        sViewsWithIds.put(2131363255, 15);

    }
    public long mDirtyFlags = -1L;

    public UserProfileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen mapped views plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16
                , null, sViewsWithIds));
    }

    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's: slot 13 goes first as the CircleImageView,
        // slot 0 third, and slots 8 and 14 take the two LargerSizeTextView positions.
        super(bindingComponent, root, 0
                , (com.pelrotia.zhiqiu.common.ui.widget.CircleImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                );
        // rootLayout is an inherited field, as none is declared here; its tag is cleared before
        // this binding is attached to the root.
        this.rootLayout.setTag(null);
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

    /**
     * No observable fields are registered, so a change callback has nothing to update and reports
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
