/*
 * Binds a three-slot layout: a LinearLayout root in slot 0, a TitleBar in slot 1 and a
 * VerificationCodeInputView in slot 2, the last two passed to the parent. With no variables, its
 * only state is a dirty word that invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class VerificationCodeBinding4 extends VerificationCodeBinding2 {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each value names the bindings slot that mapBindings fills for that view.
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131363616, 2);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public VerificationCodeBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private VerificationCodeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (TitleBar) bindings[1], (VerificationCodeInputView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root tag. Clearing it comes before setRootTag links the
        // root view to this binding.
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
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes.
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
