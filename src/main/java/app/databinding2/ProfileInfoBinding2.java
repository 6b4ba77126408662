/*
 * Binds a thirteen-slot layout with no variables. Its root, a FrameLayout in slot 0, is passed to
 * the parent as the sixth argument along with twelve child views, so this class keeps no root
 * field of its own. Only a dirty word is tracked: invalidateAll sets it to 0x1 and executeBindings
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ProfileInfoBinding2 extends ImageTextGridBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 12 are filled from these ids. Slot 0 is the root, which needs no entry.
        viewIdMap.put(2131362682, 1);
        viewIdMap.put(2131363473, 2);
        viewIdMap.put(2131362687, 3);
        viewIdMap.put(2131363482, 4);
        viewIdMap.put(2131363313, 5);
        viewIdMap.put(2131362756, 6);
        viewIdMap.put(2131363484, 7);
        viewIdMap.put(2131363314, 8);
        viewIdMap.put(2131362347, 9);
        viewIdMap.put(2131362346, 10);
        viewIdMap.put(2131362454, 11);
        viewIdMap.put(2131363351, 12);
    }

    public long dirtyFlags = -1;

    public ProfileInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private ProfileInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, slots 10, 9
        // and 11 are the three ImageViews, and they are passed first.
        super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[11], (FrameLayout) bindings[1], (LinearLayout) bindings[3], (FrameLayout) bindings[0], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (LargerSizeTextView) bindings[12], (TextView) bindings[2], (LargerSizeTextView) bindings[4], (LargerSizeTextView) bindings[7]);
        // secondFrame is a parent field. Its tag is cleared before setRootTag links the root view
        // to this binding.
        this.secondFrame.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
