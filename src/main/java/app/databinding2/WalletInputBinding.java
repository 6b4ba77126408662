/*
 * Finds the title bar, two text inputs and the commit button of the auth verification layout by
 * view id and passes them to the binding it extends. The private constructor then clears the root
 * tag, stores the binding on the root and calls invalidateAll. The bind cycle only moves
 * mDirtyFlags from one to zero, and hasPendingBindings reads it under the same lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_auth_verify: the root is slot 0.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class WalletInputBinding extends WalletCommitBinding {

    /**
     * Maps each view id to its slot. For example, wallet_commit lands in slot 4, which the
     * constructor casts to WalletCommitButton.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.title_bar, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.auth_id_number, 2);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.auth_name, 3);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.wallet_commit, 4);
    }

    /**
     * Starts as all ones, drops to one in invalidateAll and drops to zero once executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;

    public WalletInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WalletInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // AuthVerifyActivity sends codeInput as the ID number and phoneInput as the name.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[3],
                (android.widget.EditText) bindings[2],
                (com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton) bindings[4],
                (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]);
        // The parent receives slot 3 (auth_name) as its first EditText and slot 2 (auth_id_number)
        // as its second. Argument order is not slot order, so keep the two in step when changing
        // either.
        root.setTag(null);
        setRootTag(root);
        // Called after the parent has received its views, so the scheduled bind sees a complete
        // binding.
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
