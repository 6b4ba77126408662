/*
 * Holds the views of a form-like layout, an edit field, a commit button and a title bar, under a
 * linear root. A four-slot mapBindings walk collects them. The private constructor casts them into
 * the superclass, clears the root tag and requests the first rebind. With no variables, the single
 * dirty bit only marks that request until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WalletWithdrawBinding extends WalletCommitBinding2  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Ids fill slots 1 to 3: the title bar, the edit field and the button. The root stays in
        // slot 0.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363548, 1);
        viewIdsToIndex.put(2131362144, 2);
        viewIdsToIndex.put(2131363520, 3);
    }

    @NonNull
    public final LinearLayout root;

    /**
     * Set to -1 until the constructor's invalidateAll assigns 0x1.
     */
    public long dirtyFlags =  -1L;

    public WalletWithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdsToIndex));
    }

    private WalletWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit field and button from slots 2 and 3 come before the title bar from slot 1,
        // matching the superclass parameter order.
        super(bindingComponent, root, 0
                        , ((android.widget.EditText) bindings[2])
                        , ((com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton) bindings[3])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1])
                );

        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the inflation tag once the root is held.
        this.root.setTag(null);

        setRootTag(root);
                // Issued last so every field exists before any rebind runs.
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Any set bit reports pending work.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the flag, since no values are bound.
            this.dirtyFlags = 0;
        }
    }
}
