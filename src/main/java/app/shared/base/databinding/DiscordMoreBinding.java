/*
 * Data binding for a layout holding one LinearLayout and four plain views. The constructor maps
 * six views from the root, keeps slots 1 to 5 as fields, stores the binding on the root and marks
 * it dirty. It declares no variables, so a rebind only resets mDirtyFlags to zero.
 */
package app.shared.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 5 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class DiscordMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adminLayout;
    @NonNull
    public final View quitView;
    @NonNull
    public final View cancelView;
    @NonNull
    public final View inviteView;
    @NonNull
    public final View notifyView;

    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll sets it to 1; zero means
     * nothing is pending.
     */
    public long mDirtyFlags = -1L;

    public DiscordMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The id map is null, so views are found only by their binding tags; 6 is the slot count,
        // root included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private DiscordMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.adminLayout = (LinearLayout) bindings[1];
        this.quitView = (View) bindings[2];
        this.cancelView = (View) bindings[3];
        this.inviteView = (View) bindings[4];
        this.notifyView = (View) bindings[5];
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
