/*
 * Binds a layout whose LinearLayout root holds one list looked up by id. mapBindings fills two
 * slots, root and recycler_view, the list goes to the parent, and the root is tagged with this
 * binding. Rebinds change no view and only reset mDirtyFlags to zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Binding of layout fragment_user_community: the root is slot 0, then the views of
 * CommonRecyclerListBinding in constructor order (ids recycler_view). It declares no variables, so
 * executeBindings only clears the dirty flags.
 */
public class RecyclerViewBinding3 extends CommonRecyclerListBinding {

    /**
     * Maps recycler_view to slot 1, the only slot after the root.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.recycler_view, 1);
    }

    public RecyclerViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 and the single id in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private RecyclerViewBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 becomes recyclerView. The root in slot 0 is cast to LinearLayout before its tag
        // is cleared, so this throws ClassCastException if the root is some other view.
        super(bindingComponent, root, 0,
                (CommonRecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
