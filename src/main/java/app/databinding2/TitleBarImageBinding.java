/*
 * A binding for a layout with a linear-layout root containing a TitleBar, a RelativeLayout, two
 * ImageViews and another LinearLayout, all passed to TitleBarLayoutBinding4. mapBindings fills six
 * slots using the five-entry id map. The private constructor casts each slot into the parent's
 * argument order. With no variables or observed fields, the class only tracks a pending-rebind
 * flag: invalidateAll sets it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarImageBinding extends TitleBarLayoutBinding4 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means work is pending for the next executeBindings.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362556, 2);
        sViewsWithIds.put(2131362372, 3);
        sViewsWithIds.put(2131362311, 4);
        sViewsWithIds.put(2131362614, 5);
    }

    public TitleBarImageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots cover the root and the five mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TitleBarImageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The argument order differs from slot order; for example, the image in slot 4 is passed
        // first, and the title bar from slot 1 last.
        super(dataBindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[3], (RelativeLayout) bindings[2], (LinearLayout) bindings[5], (TitleBar) bindings[1]);
        // invalidateAll below narrows this from -1 to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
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
            // Setting the flag under the lock before requestRebind ensures the scheduled pass sees
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so notices are declined.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, though no value is kept.
        return true;
    }
}
