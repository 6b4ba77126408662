/*
 * Wraps an inflated layout with a LinearLayout root. It pulls seven child views out by id (two
 * edit fields, a TitleBar and four text views) and passes them to LoginPageViewBinding. No
 * variables or observed fields exist, so the only state is one dirty flag. invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditTextFormBinding extends LoginPageViewBinding {

    /**
     * Seven id-to-slot pairs fill slots 1 to 7, and slot 0 is left for the root view; an id that
     * is missing from the inflated tree leaves its slot null, and the cast below passes that null
     * on to the superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362542, 1);
        sViewsWithIds.put(2131363189, 2);
        sViewsWithIds.put(2131362150, 3);
        sViewsWithIds.put(2131362143, 4);
        sViewsWithIds.put(2131363364, 5);
        sViewsWithIds.put(2131363334, 6);
        sViewsWithIds.put(2131363335, 7);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public EditTextFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 8 is the root plus the seven mapped views, so every index used below, up to 7,
        // has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private EditTextFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in numeric order: slot 4 goes
        // first as the LargerSizeEditTextView, slot 1 third as the TitleBar, and slot 5 last.
        super(bindingComponent, root, 0
            , (LargerSizeEditTextView) bindings[4]
            , (PhoneNumInputEditText) bindings[3]
            , (TitleBar) bindings[1]
            , (TextView) bindings[2]
            , (LargerSizeTextView) bindings[6]
            , (TextView) bindings[7]
            , (LargerSizeTextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, so after the first frame
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
