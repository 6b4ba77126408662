/*
 * Binds a LinearLayout-rooted screen with a title bar, a nested LinearLayout, a RecyclerView, two
 * images and a FrameLayout. The constructor maps the tree into a seven-slot array and passes all
 * seven views, the root included, to the parent binding. Beyond that, each method only tracks the
 * dirty flag, because the binding holds no variables or observed fields.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerImageBinding2 extends ListTitleBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131363048, 2);
        sViewsWithIds.put(2131362601, 3);
        sViewsWithIds.put(2131363001, 4);
        sViewsWithIds.put(2131363050, 5);
        sViewsWithIds.put(2131363049, 6);
    }

    public RecyclerImageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are seven slots: slot 0 is the root, and slots 1 to 6 are the values in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RecyclerImageBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // For example, bindings[4] is cast to RecyclerView and bindings[5] to FrameLayout,
        // matching the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        // the root layout is held by the parent binding
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks the base class to schedule a rebind. With nothing to
        // bind, that pass just sets the flag back to zero.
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
