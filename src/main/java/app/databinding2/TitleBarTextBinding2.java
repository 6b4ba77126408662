/*
 * Binds a FrameLayout root, a title bar, a LinearLayout and a larger-size text view to
 * TextTitleBarBinding2's fields. mapBindings fills four slots, the root at 0 and the other three
 * through viewIdMap. The private constructor passes them to the parent in reverse slot order: 3,
 * 2, then 1. dirtyFlags is the only state: invalidateAll sets it to 0x1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarTextBinding2 extends TextTitleBarBinding2 {
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout rootFrame;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131362686, 2);
        viewIdMap.put(2131361980, 3);
    }

    public TitleBarTextBinding2(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TitleBarTextBinding2(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LargerSizeTextView) bindings[3],
                (LinearLayout) bindings[2], (TitleBar) bindings[1]);
        // Every bit is set until invalidateAll, called last, narrows the value to 0x1.
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Tags the root with this binding before the first rebind is requested.
        setRootTag(root);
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
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }
}
