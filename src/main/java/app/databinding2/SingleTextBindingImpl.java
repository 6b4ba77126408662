/*
 * Binds a layout made of a FrameLayout root around one TextView. The TextView goes to
 * SingleTextBinding6 and the root is kept as rootLayout. With no expressions, a rebind only resets
 * dirtyFlags. invalidateAll sets it to 1 and requests a rebind, and hasPendingBindings reports
 * true while it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;

/**
 * 指定 layout 中的 view 列表
 */
public class SingleTextBindingImpl extends SingleTextBinding6 {

    /**
     * Pending-work flag guarded by the instance lock. It holds -1L until the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    static {

        // The single mapped id goes to slot 1 of the two-slot array.
        viewIdMap.put(R.id.text, 1);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public SingleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 for the root and slot 1 for the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private SingleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag left by mapBindings. setRootTag below then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Kept last so the rebind it schedules sees both view fields assigned.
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
        // Returns true for any id without storing the value.
        return true;
    }

}
