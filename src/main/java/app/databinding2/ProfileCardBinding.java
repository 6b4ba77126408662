/*
 * Binds a profile card layout of nine views. mapBindings builds a nine-slot array with the root in
 * slot 0, and viewIdMap places eight views in slots 1 to 8. The private constructor casts those
 * eight in a fixed order for the superclass and keeps the root as rootLayout. The only state is
 * mDirtyFlags: the constructor's invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ProfileCardBinding extends ImageTextBinding5 {

    /**
     * Eight entries for slots 1 to 8. Slot 0 needs no entry because mapBindings always puts the
     * root there.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(2131363215, 1);
        viewIdMap.put(2131362375, 2);
        viewIdMap.put(2131363175, 3);
        viewIdMap.put(2131362332, 4);
        viewIdMap.put(2131363339, 5);
        viewIdMap.put(2131363447, 6);
        viewIdMap.put(2131363176, 7);
        viewIdMap.put(2131363336, 8);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than the highest mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private ProfileCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameters, not slot order; for example,
        // slot 4 comes first and slot 1 fifth. Swapping two slots of the same type would still
        // compile but bind the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root, slot 0, must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and drops any other bits left from the initial
                // all-ones value.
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
        // There is nothing to set, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock used by hasPendingBindings.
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
