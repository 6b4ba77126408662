/*
 * Binds a RelativeLayout root that holds a title bar, a recycler view and a WaveSideBarView. The
 * constructor maps the tree into a four-slot array, gives the three child views to the parent
 * binding and keeps the root as containerLayout. The binding has no variables or observed fields,
 * so a rebind only clears mDirtyFlags.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerSideBarBinding2 extends RecyclerSideBarBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The order of the put calls does not matter. SparseIntArray is keyed by id, so only the
        // values 1, 2 and 3 decide which slot each view fills.
        sViewsWithIds.put(2131362992, 2);
        sViewsWithIds.put(2131363557, 1);
        sViewsWithIds.put(2131363064, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    public RecyclerSideBarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RecyclerSideBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.slidebar.WaveSideBarView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        // Assigned after super because Java requires the parent constructor to run first. The
        // container's tag is then dropped, and setRootTag attaches this binding to root.
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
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
