/*
 * Binds a four-slot layout: a LinearLayout root in slot 0, plus a TitleBar, a
 * VerificationCodeInputView and a LargerSizeTextView in slots 1 to 3 passed to the parent. With no
 * variables or observed fields, its only state is a dirty word that invalidateAll sets to 0x1 and
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class VerificationTextBinding extends VerificationCodeBinding3 {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 3 holds the LargerSizeTextView, which the parent takes first.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131363616, 2);
        viewIdMap.put(2131363236, 3);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public VerificationTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three entries of viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private VerificationTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes slots in the order 3, 1, 2.
        super(bindingComponent, root, 0, (LargerSizeTextView) bindings[3], (TitleBar) bindings[1], (VerificationCodeInputView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // No local fields were registered, so there are no change events to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the word is the whole rebind, since no views depend on variables.
            this.dirtyFlags = 0;
        }
    }
}
