/*
 * Holds the room list of a study room page layout, found by its id through sViewIds. The
 * constructor maps the views into two slots, records the binding on the root and marks it dirty.
 * The rebind that follows only resets the flag, so hasPendingBindings is true only until then.
 */
package app.core.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Binding of a layout whose root is slot 0 and whose room list (id recycler_view) is slot 1.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentHomeStudyRoomBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot; views found this way need no "binding_" tag.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final CommonRecyclerView recyclerView;

    public long mDirtyFlags = -1L;

    public FragmentHomeStudyRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    private FragmentHomeStudyRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The cast fails with a ClassCastException if the view with that id is not a
        // CommonRecyclerView.
        this.recyclerView = (CommonRecyclerView) bindings[1];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock that hasPendingBindings and executeBindings take; requestRebind
        // is called outside it.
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
