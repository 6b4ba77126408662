/*
 * Binds a profile detail layout of eighteen views. mapBindings fills eighteen slots: the root goes
 * in slot 0 and seventeen ids from viewIdMap go in slots 1 to 17. The private constructor casts
 * those seventeen to image, layout, space, plain view and text types for the superclass. The root
 * is kept in rootLayout, and setRootTag records this binding on it. With no variables,
 * executeBindings does no view work and only clears the dirty flag that invalidateAll set during
 * construction.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ProfileDetailBinding3 extends DetailBinding {

    /**
     * Seventeen ids, one for each slot from 1 to 17. A view whose id is absent from the layout is
     * not placed in its slot.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(2131363215, 1);
        viewIdMap.put(2131362643, 2);
        viewIdMap.put(2131363088, 3);
        viewIdMap.put(2131362445, 4);
        viewIdMap.put(2131363463, 5);
        viewIdMap.put(2131363260, 6);
        viewIdMap.put(2131362636, 7);
        viewIdMap.put(2131362379, 8);
        viewIdMap.put(2131363259, 9);
        viewIdMap.put(2131362316, 10);
        viewIdMap.put(2131362952, 11);
        viewIdMap.put(2131363258, 12);
        viewIdMap.put(2131363257, 13);
        viewIdMap.put(2131363342, 14);
        viewIdMap.put(2131363205, 15);
        viewIdMap.put(2131362470, 16);
        viewIdMap.put(2131363089, 17);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProfileDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the seventeen mapped slots, and it must stay above the highest slot
        // number in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    private ProfileDetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 11 is cast to plain View, so that view may be any widget type. Every other cast
        // needs the matching type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[11]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[17]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Root view from slot 0, cast to LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, marks the whole binding as needing a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the arguments are unused and true comes back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the method only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
