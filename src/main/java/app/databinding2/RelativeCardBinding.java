/*
 * Binds a RelativeLayout root with six id-matched children: two image views, a LinearLayout and
 * three text views. They go to the superclass in slot order 1 to 6, and slot 0 is kept as
 * rootLayout. mapBindings sizes the array at seven, one more than the number of ids. No data is
 * bound: invalidateAll sets the single dirty bit and schedules a pass, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RelativeCardBinding extends CropConfirmViewBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot the matching view lands in; they run from 1 to 6 with no gaps,
        // matching the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362312, 1);
        sViewsWithIds.put(2131362317, 2);
        sViewsWithIds.put(2131362742, 3);
        sViewsWithIds.put(2131363197, 4);
        sViewsWithIds.put(2131363393, 5);
        sViewsWithIds.put(2131363408, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public RelativeCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RelativeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings relied on to recognise the root.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
