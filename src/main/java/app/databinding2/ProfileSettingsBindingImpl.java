/*
 * Binds a LinearLayout-rooted layout with eleven views mapped by id (image views, layouts, text
 * views and a TitleBar) and passes them to the ProfileHeaderBinding4 constructor. Nothing is bound
 * to data. The only state is dirtyFlags: invalidateAll sets it to 1, executeBindings clears it and
 * hasPendingBindings tests it, each under the instance lock. The constructor calls invalidateAll
 * last, so a rebind is scheduled as soon as the binding exists.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * 指定 layout 中的 view 列表
 */
public class ProfileSettingsBindingImpl extends ProfileHeaderBinding4 {

    /**
     * Maps each view id to its slot in the bindings array, 1 to 11, with slot 0 for the root. The
     * static block below fills it at class initialisation, before any constructor runs.
     */
    @Nullable
    public final static SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Nonzero means a rebind is pending. The initial -1L is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131362576, 2);
        viewIdMap.put(2131362668, 3);
        viewIdMap.put(2131362570, 4);
        viewIdMap.put(2131362343, 5);
        viewIdMap.put(2131363357, 6);
        viewIdMap.put(2131362407, 7);
        viewIdMap.put(2131363224, 8);
        viewIdMap.put(2131363223, 9);
        viewIdMap.put(2131362722, 10);
        viewIdMap.put(2131362713, 11);
    }


    public ProfileSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids in viewIdMap, with no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private ProfileSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                       Object[] bindings) {
        // Zero local fields means no observables are watched, which is why onFieldChange returns
        // false unconditionally.
        super(bindingComponent, root, 0, (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[4]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (LargerSizeTextView)bindings[6],(TitleBar)bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root. setRootTag then records this binding on the
        // root view.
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
        // Accepts any variable id without storing it, so no view depends on a variable.
        return true;
    }
}
