/*
 * Turns an inflated share-view layout into a binding: mapBindings collects the root and five
 * id-matched views into a six-slot array, and the private constructor casts slots 1 to 5 into the
 * base class's fields. The only state is one dirty-flag word held under the instance lock, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings resets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout layout_common_share_view: the root is slot 0, then the views of
 * StudyShareCardBinding in constructor order (ids spacer, container, left_layout, center_layout,
 * right_layout). It declares no variables, so executeBindings only clears the dirty flags.
 */
public class CommonShareViewBindingImpl extends StudyShareCardBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Slots start at 1 because mapBindings keeps slot 0 for the root; R.id.container, for
        // example, lands in slot 2 and is cast to FrameLayout below.
        sViewIds.put(R.id.spacer, 1);
        sViewIds.put(R.id.container, 2);
        sViewIds.put(R.id.left_layout, 3);
        sViewIds.put(R.id.center_layout, 4);
        sViewIds.put(R.id.right_layout, 5);
    }

    public CommonShareViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private CommonShareViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A view of another type under one of these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0,
                (Space) bindings[1],
                (FrameLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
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
