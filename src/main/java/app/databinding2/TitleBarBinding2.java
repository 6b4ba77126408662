/*
 * Binds a LinearLayout root, a title bar and a FrameLayout to FrameTitleBarBinding2's fields
 * through a three-slot mapBindings call; slots 1 and 2 come from viewIdMap. No variables or
 * observed fields exist. dirtyFlags is the only state: invalidateAll sets it to 0x1,
 * executeBindings clears it, and hasPendingBindings reads it under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarBinding2 extends FrameTitleBarBinding2 {
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131362269, 2);
    }

    public TitleBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private TitleBarBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
        Object[] bindings) {
        // Slot 2, the FrameLayout, comes before slot 1, the title bar, to follow the parent's
        // parameter order.
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TitleBar) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the root is tagged, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
