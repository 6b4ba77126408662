/*
 * Concrete binding that locates its views by id, passes the frame and title bar to its
 * FrameTitleBarBinding superclass and keeps the LinearLayout itself. It holds one dirty flag. The
 * constructor sets that flag through invalidateAll and requests a rebind, and executeBindings
 * clears it, since there are no variables or observed fields to apply.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

public class TitleBarContainerBinding2 extends FrameTitleBarBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIndexMap;
    static {
        // The root LinearLayout takes slot 0, and title_bar and settings_container (the page
        // frame of the settings screens) take slots 1 and 2.
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.title_bar, 1);
        viewIndexMap.put(R.id.settings_container, 2);
    }
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public TitleBarContainerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: slot 0 plus the two ids in viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap
    private TitleBarContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (settings_container, cast to FrameLayout) is passed before slot 1 (title_bar),
        // following the superclass parameter order rather than the index order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2], (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        // Registers this binding on the root view's tag so it can be found from the view later;
        // the layout tags cleared just before are no longer needed once the views are mapped.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
