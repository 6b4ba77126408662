/*
 * Binds a LinearLayout-rooted screen made of a TitleBar, a VerificationCodeInputView and three
 * LargerSizeTextViews. mapBindings locates them, and they are passed to VerificationCodeBinding.
 * No expressions run. dirtyFlags, under the instance lock, tells whether a rebind is due:
 * invalidateAll sets it to 1 and executeBindings clears it. The constructor finishes with
 * invalidateAll, so a rebind is requested right away.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * 指定 layout 中的 view 列表
 */
public class VerificationCodeBindingImpl extends VerificationCodeBinding {

    // views

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set. It becomes 1 in the constructor and 0 after each executeBindings.
     */
    public long dirtyFlags = -1L;

    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();
    static {

        // Five ids mapped to slots 1 to 5, with slot 0 for the root.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131363479, 2);
        viewIdMap.put(2131363616, 3);
        viewIdMap.put(2131363236, 4);
        viewIdMap.put(2131363222, 5);
    }

    public VerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root) {
        // Six slots: the root plus five mapped views. null is passed because there are no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private VerificationCodeBindingImpl(@Nullable DataBindingComponent bindingComponent
            , @NonNull View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, taking slots 5, 4, 2, 1 and 3.
        super(bindingComponent, root, 0, (LargerSizeTextView) bindings[5], (LargerSizeTextView) bindings[4],
                (LargerSizeTextView) bindings[2], (TitleBar) bindings[1], (VerificationCodeInputView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, so the scheduled rebind sees every view field assigned.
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
        // Returns true for any id without storing anything.
        return true;
    }

}
