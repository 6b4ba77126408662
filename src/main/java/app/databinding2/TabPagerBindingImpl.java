/*
 * Binds a LinearLayout root holding a SlidingTabLayout and a ViewPager, found by id and given to
 * TabPagerBinding5. Nothing is bound to data, so its only state is dirtyFlags. invalidateAll sets
 * it to 1 and requests a rebind, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 指定 layout 中的 view 列表
 */
public class TabPagerBindingImpl extends TabPagerBinding5 {

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Guarded by synchronized(this). It holds -1L until the constructor's invalidateAll sets it to
     * 1.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();
    static {

        // The two ids take slots 1 and 2 of a three-slot array.
        viewIdMap.put(2131363131, 1);
        viewIdMap.put(2131363658, 2);
    }

    public TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Size 3 is the root plus two mapped views. Nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, Object[] bindings) {

        super(bindingComponent, root, 0  , (SlidingTabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings read on the root. setRootTag then links this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Kept last so all view fields exist before the rebind it schedules.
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
        // Answers true for every id and stores nothing.
        return true;
    }

}
