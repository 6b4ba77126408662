/*
 * Builds the plans screen binding from a seven-slot lookup. Slot 0 is the root, slot 1 holds the
 * binding made for the included input bar, and slots 2 to 6 come from the id map. The include
 * counts as the one local field given to the superclass, and each lifecycle call reaches it.
 * invalidateAll invalidates it too, hasPendingBindings asks it when this binding is clean, and
 * executeBindings runs it after clearing its own flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Binding of activity_together_plans: title bar, tabs, pager, the cover that opens the editor, and
 * the included plan input bar (layout_input_together_plan) as actionBar; no variables.
 */
public class TabbedViewPagerBindingImpl extends TabbedViewPagerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the same 7 slots as mapBindings. setIncludes at index 0 places the include
        // directly under the root, names it layout_input_together_plan, and puts its binding in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_input_together_plan"}, new int[]{1},
                new int[]{R.layout.layout_input_together_plan});
        sViewsWithIds = new SparseIntArray();
        // View slots start at 2 because slot 1 belongs to the included layout.
        sViewsWithIds.put(R.id.cover, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.pager, 6);
    }

    public long mDirtyFlags = -1L;

    public TabbedViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabbedViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count here is 1 rather than 0, and slot 1 is cast to the include's
        // binding type rather than to a view.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (CommentInputBinding) bindings[1],
                (SlidingTabLayout) bindings[3], (TitleBar) bindings[4], (View) bindings[5],
                (CommonViewPager) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 (0x2), the bit just above the one local field reserved in the
            // constructor.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include means a full rebind also refreshes the input bar, not only this
        // binding.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller checking this binding
        // also waits for the input bar.
        return actionBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
        // Runs the include's pass after this binding's flags are cleared; without it, the input
        // bar's bindings would stay pending.
        executeBindingsOn(actionBar);
    }
}
