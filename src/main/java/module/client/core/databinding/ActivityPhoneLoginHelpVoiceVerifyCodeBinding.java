/*
 * Binds the voice code help layout and exposes its title bar and request button as final fields.
 * The constructor reads three tagged slots, clears each tag, registers the binding on the root and
 * marks it dirty. The flags are the only mutable state: invalidateAll sets them under the lock,
 * and executeBindings clears them.
 */
package module.client.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout whose root is slot 0; slots 1 to 2 hold the views below, found by their binding tags.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ActivityPhoneLoginHelpVoiceVerifyCodeBinding extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    @NonNull
    public final android.widget.TextView btnRequestVoiceCode;

    public long mDirtyFlags = -1L;

    public ActivityPhoneLoginHelpVoiceVerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title bar, 2 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityPhoneLoginHelpVoiceVerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The casts assume the tagged views have these types, and a mismatch throws
        // ClassCastException while the binding is built. Each tag is cleared only after
        // mapBindings has read it.
        this.titleBar = (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.btnRequestVoiceCode = (android.widget.TextView) bindings[2];
        this.btnRequestVoiceCode.setTag(null);
        // Runs after all slots are read, so the root's binding tag is not mistaken for a slot tag.
        setRootTag(root);
        // Sets the flags to 1 and schedules the first executeBindings.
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
            // True from construction until the scheduled rebind runs.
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
        // Clearing the flags is the whole rebind, since nothing is bound into the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
