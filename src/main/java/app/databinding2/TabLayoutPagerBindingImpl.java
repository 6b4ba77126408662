/*
 * Binds a RelativeLayout-rooted page with a TitleBar, a SlidingTabLayout, a ViewPager, two
 * LargerSizeTextViews, two LinearLayouts and a FrameLayout. mapBindings finds them once, and they
 * are passed to MainTabBinding. The binding carries no data, so dirtyFlags, guarded by the
 * instance lock, is the only state. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it. The constructor ends with invalidateAll, so a first rebind is
 * scheduled.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Holds the root RelativeLayout and a pending-work flag. Every other mapped view is passed to
 * MainTabBinding.
 */
public class TabLayoutPagerBindingImpl extends  MainTabBinding {

    // views

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Written as the int -1 and widened to the long -1L, so every bit starts set. invalidateAll
     * then sets it to 1.
     */
    public long dirtyFlags = -1;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Eight ids mapped to slots 1 to 8, with slot 0 for the root.
        viewIdMap.put(2131362680, 1);
        viewIdMap.put(2131362760, 2);
        viewIdMap.put(2131363672, 3);
        viewIdMap.put(2131363548, 4);
        viewIdMap.put(2131363131, 5);
        viewIdMap.put(2131362706, 6);
        viewIdMap.put(2131363549, 7);
        viewIdMap.put(2131363547, 8);
    }


    public TabLayoutPagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // Nine slots: the root plus eight mapped views, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private TabLayoutPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                      Object[] bindings) {
        // Arguments are passed in the superclass's parameter order, not by index.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[6],
                (FrameLayout) bindings[2], (SlidingTabLayout) bindings[5], (LargerSizeTextView) bindings[8],
                (TitleBar) bindings[4], (LargerSizeTextView) bindings[7], (ViewPager) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, so every view field is set before the rebind it schedules.
        invalidateAll();
    }

    // 当前绑定关系产生改变后会回调
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // 判断是否有待执行的绑定。任何一个 binding 被 invalidated 将返回 true
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 让所有的 binding 无效化。（不立即执行绑定，而是在下一轮绑定时执行）
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    // 一个 observable field 改变时，此方法会调用
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id returns true, and nothing is kept.
        return true;
    }

}
