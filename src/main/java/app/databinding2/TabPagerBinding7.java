/*
 * A binding for a tabbed screen: a linear-layout root with eight id-mapped views, among them a
 * RecyclerView, a SlidingTabLayout, layouts, two ImageViews, a CommonViewPager and a larger-size
 * text view. mapBindings fills a nine-slot array. The private constructor reorders the slots into
 * TabPagerBinding6's parameter order. No variables or observed fields exist, so mDirtyFlags alone
 * tracks whether a rebind is pending, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class TabPagerBinding7 extends TabPagerBinding6 {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending.
     */
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(2131362272, 1);
        sViewsWithIds.put(2131362364, 2);
        sViewsWithIds.put(2131362253, 3);
        sViewsWithIds.put(2131363290, 4);
        sViewsWithIds.put(2131362393, 5);
        sViewsWithIds.put(2131361909, 6);
        sViewsWithIds.put(2131363135, 7);
        sViewsWithIds.put(2131361906, 8);
    }

    public TabPagerBinding7(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A count of 9 is needed: the highest mapped slot is 8, plus slot 0 for the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private TabPagerBinding7(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The order is set by the parent's parameters, not by slot numbers; for example, slot 8
        // (the recycler) is the first view argument, and slot 4 (the text view) is the last.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[8], (SlidingTabLayout) bindings[6], (LinearLayout) bindings[3], (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (CommonViewPager) bindings[7], (LargerSizeTextView) bindings[4]);
        // -1 is overwritten to 1 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root tag is cleared after mapBindings has used it, and setRootTag then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view is updated here; only the pending mark is reset.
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
            // The flag is set, then a rebind is scheduled.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes are never accepted.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as handled while nothing is stored.
        return true;
    }
}
