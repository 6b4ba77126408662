/*
 * Wraps an inflated label/value row. The public constructor collects three slots through
 * mapBindings, and the private one casts the label and value views for the parent. It then
 * attaches itself to the root and flags itself for a pass that changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout adapter_text_pair: the root is slot 0, then the views of TextPairBinding3 in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class TextPairBinding3Impl extends TextPairBinding3 {

    /**
     * label_text goes to slot 1 and value_text to slot 2 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * -1 marks every bit dirty until invalidateAll replaces it with the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.label_text, 1);
        sViewIds.put(R.id.value_text, 2);
    }

    public TextPairBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private TextPairBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The value view must be a LargerSizeTextView and the label a TextView; a different widget
        // type under these ids fails the cast with ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]);
        // Removes the inflater's binding tag so setRootTag can put this binding on the root
        // instead.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled, not run here; hasPendingBindings stays true until
        // executeBindings clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without keeping the value, since no variable exists to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
