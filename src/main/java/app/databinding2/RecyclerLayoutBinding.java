/*
 * Finds the header LinearLayout and the CommonRecyclerView of the profile calendar fragment by id,
 * passes both to LinearRecyclerBinding and stores this binding on the root. Construction leaves
 * one dirty bit pending and asks for a rebind; executeBindings clears the bit, and every access
 * holds this object's lock.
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
 * Binding of layout fragment_profile_sub_calendar: the root is slot 0, then the views of
 * LinearRecyclerBinding in constructor order (ids header_layout, list_view). It declares no
 * variables, so executeBindings only clears the dirty flags.
 */
public class RecyclerLayoutBinding extends LinearRecyclerBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Two mapped ids in slot order, header_layout to 1 and list_view to 2, matching the
        // superclass argument order.
        sViewIds.put(R.id.header_layout, 1);
        sViewIds.put(R.id.list_view, 2);
    }

    public RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots; the root at index 0 is also a LinearLayout, like bindings[1], but only
        // bindings[1] goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private RecyclerLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (CommonRecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it inline.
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
