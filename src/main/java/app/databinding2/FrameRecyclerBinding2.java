/*
 * A concrete binding for a layout with a frame-layout root, a recycler view, an image view and a
 * larger-size text view, whose references ListHeaderBinding keeps. mapBindings fills a four-slot
 * array from the id map, and the private constructor casts the slots into the parent's argument
 * order. mDirtyFlags is the only state. Construction leaves it set through invalidateAll, and
 * executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class FrameRecyclerBinding2 extends ListHeaderBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(2131362992, 1);
        sViewsWithIds.put(2131361993, 2);
        sViewsWithIds.put(2131362424, 3);
    }

    public FrameRecyclerBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A count of 4 covers the root and the three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FrameRecyclerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The arguments go in the parent's order, not in slot order: slot 2 (text), slot 3
        // (image), then slot 1 (recycler).
        super(dataBindingComponent, view, 0, (LargerSizeTextView) bindings[2], (ImageView) bindings[3], (CommonRecyclerView) bindings[1]);
        // -1 marks everything dirty, and invalidateAll then replaces it with 1, so
        // hasPendingBindings is true until the first executeBindings.
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending mark.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the scheduled
            // executeBindings sees it set.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change notifications are ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded, yet any id is reported as accepted.
        return true;
    }
}
