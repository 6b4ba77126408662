/*
 * Binds a layout whose FrameLayout root is itself passed to RecyclerPageBinding4, together with a
 * TitleBar and a CommonRecyclerView found by id. dirtyFlags is the only state: invalidateAll sets
 * it and requests a rebind, executeBindings clears it and hasPendingBindings reads it, all under
 * the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * 指定 layout 中的 view 列表
 */
public class RecyclerFrameBindingImpl extends RecyclerPageBinding4 {

    @Nullable
    public final static SparseIntArray viewIdMap;

    static {
        // Two ids map to slots 1 and 2, and slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131362992, 2);
    }

    /**
     * -1L until the constructor's invalidateAll writes 1. It is 0 again after each
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public RecyclerFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private RecyclerFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] bindings) {
        // Index 0 is the root, so the root view itself goes to the superclass as one of its views
        // rather than into a field of this class.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (CommonRecyclerView) bindings[2],
                (TitleBar) bindings[1]);
        // Clears the layout tag on the container view before setRootTag stores the binding on the
        // root.
        this.container.setTag(null);
        setRootTag(root);
        // Last constructor step, so the first rebind runs with every view field set.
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
        // Returns true for any variable id and keeps nothing.
        return true;
    }

}
