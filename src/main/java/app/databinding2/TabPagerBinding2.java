/*
 * Binds a layout whose LinearLayout root holds a TitleBar, a SlidingTabLayout and a ViewPager, and
 * passes them to TabPagerBinding after mapBindings has found them. No variables or observed fields
 * exist, so the constructor's invalidateAll marks mDirtyFlags and schedules a rebind, and
 * executeBindings just resets the flag to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TabPagerBinding2 extends TabPagerBinding  {

    /**
     * Three view ids mapped to slots 1 to 3; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363548, 1);
        VIEW_IDS.put(2131363131, 2);
        VIEW_IDS.put(2131363658, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // we use mDirtyFlags to update bind data
    public long mDirtyFlags = -1;

    public TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    // Views are looked up once and handed on to the base constructor
    private TabPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slot 2, the tab layout, comes first in the base constructor's order, followed by the
        // TitleBar from slot 1 and the ViewPager from slot 3.
        super(bindingComponent, root, 0, (SlidingTabLayout) bindings[2], (TitleBar) bindings[1],
                (ViewPager) bindings[3]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object v) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
