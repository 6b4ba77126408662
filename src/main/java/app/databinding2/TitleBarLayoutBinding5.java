/*
 * A binding for a layout whose linear-layout root contains a TitleBar and an inner LinearLayout,
 * passed to LinearTitleBarBinding3. A two-entry id map lets mapBindings place those views in slots
 * 1 and 2 of a three-slot array. The constructor finishes with invalidateAll. After that, the
 * single dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarLayoutBinding5 extends LinearTitleBarBinding3 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362588, 2);
    }

    public TitleBarLayoutBinding5(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root and the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TitleBarLayoutBinding5(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The inner layout from slot 2 precedes the title bar from slot 1, matching the parent
        // constructor's parameter order.
        super(dataBindingComponent, view, 0, (LinearLayout) bindings[2], (TitleBar) bindings[1]);
        // This starts at -1, and invalidateAll sets it to 1 before the constructor returns.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after lookup, and setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so only the flag is reset.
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
            // The flag is set first, then a rebind is requested.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever accepted.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true while the value is ignored.
        return true;
    }
}
