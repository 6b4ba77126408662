/*
 * A binding for a login page whose linear-layout root contains one included layout, whose binding
 * ContainerBinding4 holds as containedBinding. The static block describes the include so
 * mapBindings can place its child binding in slot 1. The included binding is the single observed
 * local field. Its change notifications set bit 1 of mDirtyFlags, while invalidateAll sets bit 2.
 * Rebind checks, invalidation, execution and the lifecycle owner are all forwarded to the child,
 * so parent and child stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class LoginPageBinding extends ContainerBinding4 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bit value 1 means the included binding reported a change, and 2 means a full invalidation; 0
     * means nothing is pending.
     */
    public long mDirtyFlags;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includedLayouts;
        // The first argument, 0, names the host view's slot. The string is the include's layout
        // name, slot 1 receives its binding, and the last array holds that layout's resource id.
        includedLayouts.setIncludes(0, new String[]{"layout_login_page_view"}, new int[]{1}, new int[]{2131558923});
    }

    public LoginPageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two slots are needed: the root in 0 and the included binding in 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LoginPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which the child binding fills.
        super(dataBindingComponent, view, 1, (LoginPageViewBinding) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child's pending bindings run, so one call refreshes
        // both levels.
        ViewDataBinding.executeBindingsOn(this.containedBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the child is asked, so no lock is held across the
            // child's call.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.containedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The child is invalidated before requestRebind, so the scheduled executeBindings
            // finds it dirty and rebinds it too.
            this.mDirtyFlags = 2;
        }
        this.containedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id is rejected.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContainedBinding((LoginPageViewBinding) object, fieldId);
    }

    private boolean onChangeContainedBinding(LoginPageViewBinding loginPageViewBinding, int fieldId) {
        // fieldId 0 is the whole-object change id; for example, with flags at 0, such a notice
        // sets them to 1 and hasPendingBindings turns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner on lets the included layout's observers follow this screen's
        // lifecycle.
        this.containedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted but nothing is stored.
        return true;
    }
}
