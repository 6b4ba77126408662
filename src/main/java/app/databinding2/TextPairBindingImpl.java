/*
 * Binds a FrameLayout root containing a LinearLayout, a TextView and two LargerSizeTextViews,
 * found by id and handed to TitleTextBinding4. Only dirtyFlags changes at run time. invalidateAll
 * sets it to 1 and asks for a rebind, executeBindings sets it to 0 and hasPendingBindings tests
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * 指定 layout 中的 view 列表
 */
public class TextPairBindingImpl extends TitleTextBinding4 {

    /**
     * Maps ids to slots 1 to 4. It is filled at class initialisation and read by mapBindings when
     * the constructor runs.
     */
    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(2131362775, 1);
        viewIdMap.put(2131363479, 2);
        viewIdMap.put(2131363473, 3);
        viewIdMap.put(2131363203, 4);
    }

    /**
     * -1L until invalidateAll writes 1. Any nonzero value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private TextPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                Object[] bindings) {
        // The superclass's parameter order decides the argument order, which differs from the
        // index order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LargerSizeTextView) bindings[4],
                (TextView) bindings[3], (LargerSizeTextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag mapBindings read on the root before setRootTag stores this binding
        // there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, so a rebind is scheduled only once every field is set.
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
        // Returns true for any id, and the value is dropped.
        return true;
    }

}
