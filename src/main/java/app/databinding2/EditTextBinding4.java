/*
 * Binds a layout whose FrameLayout root holds an EditText and a TextView, giving those two to
 * EditTextLabelBinding and keeping the root as mboundView0. There are no variables or observed
 * fields, so a rebind only moves mDirtyFlags: it is 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class EditTextBinding4 extends EditTextLabelBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The two ids fill slots 1 and 2, and slot 0 is the root, which gives the array size of 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362122, 1);
        sViewsWithIds.put(2131363317, 2);
    }

    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    public EditTextBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EditTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to EditText and slot 2 to TextView. If the views at those ids have other
        // types, the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag left from mapping. setRootTag then attaches this binding to
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 over the -1 above and requests a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
    public void executeBindings() {
        synchronized (this) {
            // The lock matches invalidateAll's, so a reset cannot interleave with a concurrent set
            // of the flag.
            mDirtyFlags = 0;
        }
    }
}
