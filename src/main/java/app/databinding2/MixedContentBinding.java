/*
 * Binds a FrameLayout-rooted screen with three images, a LinearLayout, a recycler view, a text
 * label and a title bar. mapBindings fills an eight-slot array, with slot 0 for the root and slots
 * 1 to 7 from the id table. Every view, the root included, goes to the parent binding, so no field
 * is declared here. A rebind only resets mDirtyFlags, because the binding has no variables.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MixedContentBinding extends MediaListBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The values run from 1 to 7 with no gaps, and each one names the slot its view occupies.
        // Changing a value means changing the matching cast below.
        sViewsWithIds.put(2131362624, 1);
        sViewsWithIds.put(2131363548, 2);
        sViewsWithIds.put(2131362489, 3);
        sViewsWithIds.put(2131363479, 4);
        sViewsWithIds.put(2131362401, 5);
        sViewsWithIds.put(2131362458, 6);
        sViewsWithIds.put(2131362992, 7);
    }

    public MixedContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MixedContentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, is passed as the FrameLayout argument. The cast throws if the layout's
        // root is another type of view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[7]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[2]
            );
        // the root layout is held by the parent binding
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // From this point hasPendingBindings returns true, until executeBindings clears the flag.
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
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
