/*
 * A concrete binding for a form layout. The public constructor uses mapBindings to find the root
 * linear layout and six id-mapped views in the inflated tree. The private constructor casts those
 * slots and hands them to EditTextFormBinding2. The layout has no variables and no observed
 * fields, so the only state kept is mDirtyFlags. invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditFormBinding4 extends EditTextFormBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending; it is written and read under this instance's
     * lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131363365, 2);
        sViewsWithIds.put(2131362129, 3);
        sViewsWithIds.put(2131363354, 4);
        sViewsWithIds.put(2131362128, 5);
        sViewsWithIds.put(2131362130, 6);
    }

    public EditFormBinding4(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots are needed: the root plus the six ids mapped above; a smaller count would
        // leave no room for the highest index, 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private EditFormBinding4(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order differs from argument order; for example, the view found under the id mapped
        // to 5 becomes the first editor argument, and slot 1, the TitleBar, is passed last.
        super(dataBindingComponent, view, 0, (LargerSizeEditTextView) bindings[5], (LargerSizeEditTextView) bindings[3], (LargerSizeEditTextView) bindings[6], (TextView) bindings[4], (TextView) bindings[2], (TitleBar) bindings[1]);
        // -1 marks every bit dirty until invalidateAll, two lines below, narrows it to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapBindings has used it for lookup, and setRootTag then
        // records this binding on the root view.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed local fields (count 0 was passed to super), so a change is never
        // accepted.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }
}
