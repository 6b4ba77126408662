/*
 * A concrete binding for a layout whose linear-layout root holds a TitleBar and a FrameLayout,
 * passed on to FrameTitleBarBinding3. The id map routes these two views into slots 1 and 2 of a
 * three-slot array built by mapBindings. The private constructor casts the slots and clears the
 * root tag, and it finishes with invalidateAll. After that, only mDirtyFlags changes, flipping
 * between 1 (pending) and 0 (bound).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class FrameTitleBinding4 extends FrameTitleBarBinding3 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // The array is filled through a local before and after assignment; both refer to the same
        // SparseIntArray.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363548, 1);
        sViewsWithIds.put(2131362665, 2);
    }

    public FrameTitleBinding4(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The three slots are: 0 for the root, 1 and 2 for the mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FrameTitleBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 2 (the frame) comes before slot 1 (the title bar) to match the parent constructor's
        // parameter order.
        super(dataBindingComponent, view, 0, (FrameLayout) bindings[2], (TitleBar) bindings[1]);
        // -1 sets every bit, but invalidateAll below resets the value to exactly 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; only executeBindings writes 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The value is 1 rather than -1 because this binding uses a single dirty bit.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no change is ever reported back.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as handled while nothing is kept.
        return true;
    }
}
