/*
 * Concrete binding that looks up three views by id and hands them, with slot 0, to its
 * LinearButtonsBinding superclass. It tracks a single dirty flag. The public constructor maps the
 * view tree once; the private one casts the slots, clears the superclass container view's tag,
 * registers the binding on the root and marks it dirty. With no variables or observed fields,
 * executeBindings applies nothing and only resets the flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

public class FrameTextsBinding extends LinearButtonsBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.text_second, 1);
        viewIndexMap.put(R.id.linear_buttons, 2);
        viewIndexMap.put(R.id.text_third, 3);
    }

    public FrameTextsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: index 0 plus the three ids in viewIndexMap, so text_third at
        // index 3 is the last slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    // Receives the views found in the layout, indexed as in viewIndexMap
    private FrameTextsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2 (linear_buttons)
        // comes before slot 1 (text_second).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0], (android.widget.LinearLayout) bindings[2], (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true because the
        // flag holds 1.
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
