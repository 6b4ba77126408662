/*
 * Binds the two-text row layout. mapBindings fills three slots from viewIdMap, and the private
 * constructor casts slots 1 and 2 to LargerSizeTextView for TwoLargeTextBinding. It also clears
 * the root LinearLayout's tag and sets dirtyFlags to 1. The rebind that follows only clears the
 * flag under the object's lock, since the row binds nothing.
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
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of item_tomato_finish_target (one row of the tomato finish card): count and target name.
 * Nothing is data-bound.
 */
public class TwoLargeTextBindingImpl extends TwoLargeTextBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.first_large_text, 1);
        viewIdMap.put(R.id.second_large_text, 2);
    }

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1; hasPendingBindings reports
     * true for any nonzero value.
     */
    public long dirtyFlags = -1L;

    public TwoLargeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TwoLargeTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout right after this call, so construction throws unless the
        // row's root is a LinearLayout.
        super(bindingComponent, root, 0, (LargerSizeTextView) bindings[1], (LargerSizeTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns inside the lock, so the read is ordered with the writes made by
            // invalidateAll and executeBindings.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
