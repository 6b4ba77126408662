/*
 * Binds a row layout of one linear container and six large text views: the public constructor lets
 * mapBindings fill an eight-slot array, and the private one casts slots 1 to 7 for the base class
 * and keeps slot 0 as the root layout. Nothing is bound, so the only state is the dirty flag that
 * decides whether a rebind is pending.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LargeTextRowBinding extends LinearTextsBinding2 {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids are mapped to slots 1 to 7; an id that the layout does not contain leaves its
        // slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363507, 1);
        sViewsWithIds.put(2131362734, 2);
        sViewsWithIds.put(2131363488, 3);
        sViewsWithIds.put(2131363352, 4);
        sViewsWithIds.put(2131363241, 5);
        sViewsWithIds.put(2131363499, 6);
        sViewsWithIds.put(2131363498, 7);

    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LargeTextRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven from the map plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8
                , null, sViewsWithIds));
    }

    private LargeTextRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes slot 2 first as the LinearLayout, then slots 5, 4, 3, 7, 6
        // and 1 as texts; changing the map means rechecking these indices.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[7]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            // Any nonzero value, including the initial -1, counts as pending.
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
