/*
 * Binds a LinearLayout root holding a TitleBar, a LargerSizeTextView, a TextView and a
 * WalletCommitButton, each found by resource id. The four views go to WalletCommitBinding5, and
 * the root is kept in rootLayout. The constructor maps five slots in one pass, clears the root's
 * tag, stores this binding on the root and requests a rebind. With no variables or observed
 * fields, executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class WalletCommitBinding6 extends WalletCommitBinding5{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are fixed here, and the super call passes them in the order 4, 2, 3, 1, so
        // the button comes first and the TitleBar last.
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131363474, 2);
        sViewsWithIds.put(2131363475, 3);
        sViewsWithIds.put(2131363198, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public WalletCommitBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 ,null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private WalletCommitBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (WalletCommitButton) bindings[4]
                , (LargerSizeTextView) bindings[2]
                , (TextView) bindings[3]
                , (TitleBar) bindings[1]
        );
        // If the root is not a LinearLayout, this cast fails with ClassCastException.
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        // No change notification can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
