/*
 * Binds a layout whose LinearLayout root holds three views found by id: an EditText, a
 * LargerSizeTextView and a CommonRecyclerView. mapBindings finds them once, and they are handed to
 * the SearchListBinding2 constructor. No expressions or variables are bound, so dirtyFlags is the
 * only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The constructor ends with invalidateAll, so a
 * new instance reports pending work until its first rebind runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import tv.danmaku.ijk.media.player.R;

/**
 * 指定 layout 中的 view 列表
 */
public class EditRecyclerBindingImpl extends SearchListBinding2 {

    /**
     * Nonzero means a rebind is due. It starts with every bit set, and the constructor's
     * invalidateAll replaces that with 1. Every access in this class holds the lock on this.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();
    static {

        // mapBindings looks up each view id key here and stores the found view in the array slot
        // given by the value. Slot 0 is kept for the root.
        viewIdMap.put(2131362154, 1);
        viewIdMap.put(2131363212, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    //views
    @NonNull
    public final LinearLayout rootLayout;
    public EditRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 covers the root at index 0 plus the three mapped slots. Nothing is
        // included, so null is passed for the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private EditRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (CommonRecyclerView) bindings[3],
                (LargerSizeTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root. setRootTag then stores this binding on the
        // root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must stay last, after every view field is assigned, so the scheduled first rebind sees a
        // complete binding.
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
        // The superclass was given zero local fields, so there is never anything to observe here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is answered true and nothing is stored.
        return true;
    }
}
