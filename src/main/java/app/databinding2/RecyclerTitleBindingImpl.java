/*
 * Binds a RelativeLayout-rooted layout holding a TitleBar, a CommonRecyclerView and a
 * LargerSizeTextView, located through mapBindings and handed to CommentListBinding2. No data is
 * bound, so dirtyFlags alone tracks whether a rebind is due. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings tests it, all under synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * 指定 layout 中的 view 列表
 */
public class RecyclerTitleBindingImpl extends CommentListBinding2 {

    /**
     * View id to array slot, 1 to 3, read by mapBindings, with slot 0 for the root.
     */
    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1L. The constructor's invalidateAll replaces it with 1, and executeBindings sets
     * it to 0.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout rootLayout;

    static {

        viewIdMap.put(2131363557, 1);
        viewIdMap.put(2131362992, 2);
        viewIdMap.put(2131361980, 3);
    }

    public RecyclerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three mapped views. null is passed because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private RecyclerTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not index order: 3, 2, 1.
        super(bindingComponent, root, 0, (LargerSizeTextView) bindings[3], (CommonRecyclerView) bindings[2],
                (TitleBar) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag mapBindings found on the root before setRootTag ties this binding to the
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Any variable id is reported as set, though nothing is kept.
        return true;
    }

}
