/*
 * Binds a layout whose LinearLayout root holds a title bar, a LinearLayout, a LargerSizeTextView
 * and a DragFlowLayout, passing those four to DragFlowBinding. mapBindings fills a five-slot
 * array: slot 0 is the root and the four ids fill slots 1 to 4. No variables are bound, so
 * mDirtyFlags alone tracks the rebind state. invalidateAll sets it to 1 and executeBindings clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class DragFlowBinding2 extends DragFlowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must stay below the 5 passed to mapBindings. A slot of 5 or more would
        // fall outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362647, 2);
        sViewsWithIds.put(2131363473, 3);
        sViewsWithIds.put(2131362251, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public DragFlowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DragFlowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in DragFlowBinding's parameter order, so slot 4 comes first and slot 1 last. A
        // view of the wrong type at an id makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (DragFlowLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (LargerSizeTextView) bindings[3]
                , (TitleBar) bindings[1]);
        this.mDirtyFlags = -1L;
        // Slot 0 is kept here as rootLayout. Its plain tag is cleared before setRootTag attaches
        // this binding to root.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 above with 1 and requests a rebind, so the binding starts with pending
        // work.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock used by invalidateAll and executeBindings, so the value
            // seen is the latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flag is reset, because this layout has no expressions to apply to its views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
