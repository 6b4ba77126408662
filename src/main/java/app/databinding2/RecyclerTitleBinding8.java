/*
 * A binding for a layout with a linear-layout root containing a TitleBar and a CommonRecyclerView,
 * passed to RecyclerTitleBarBinding9. mapBindings fills a three-slot array using the two-entry id
 * map. The private constructor casts the slots, clears the root tag and invalidates. After that,
 * the single dirty flag just flips between set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class RecyclerTitleBinding8 extends RecyclerTitleBarBinding9 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value signals a pending rebind to hasPendingBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362992, 2);
    }

    public RecyclerTitleBinding8(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots hold the root plus the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private RecyclerTitleBinding8(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The parent expects the recycler first, so slot 2 precedes slot 1, the title bar.
        super(dataBindingComponent, view, 0, (CommonRecyclerView) bindings[2], (TitleBar) bindings[1]);
        // This starts fully dirty, and invalidateAll then sets exactly 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag is cleared after lookup, and the binding is registered on the root view.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so only the flag is reset.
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
            // The flag must be set before requestRebind so the scheduled pass has work to see.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so notifications are declined.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id reports success, though no variable is held.
        return true;
    }
}
