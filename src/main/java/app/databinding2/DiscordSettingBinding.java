/*
 * Binds a view tree whose root is a FrameLayout holding one included layout, and hands that
 * included SearchTabBinding to the superclass as innerBinding. The constructor maps the tree into
 * a two-slot array, passes slot 1 up and then marks everything dirty. dirtyFlags uses bit 0x1 for
 * a change reported by innerBinding and bit 0x2 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to innerBinding as well,
 * so the included binding is refreshed, checked and scoped together with this one.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscordSettingBinding extends ContainerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        // Two slots: slot 0 is the root, and the layout included under slot 0 puts its binding in
        // slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0,
            new String[] {"layout_common_discord_setting_tab"},
            new int[] {1},
            new int[] {2131558861});
        // No view is located by resource id; both slots come from the root and the include.
        VIEW_IDS = null;
    }

    /**
     * Starts with every bit set, so the object reports pending work until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public DiscordSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,2, includes, VIEW_IDS));
    }
    private DiscordSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 1 declares one observed field; local field id 0 is the included binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (app.databinding2.SearchTabBinding) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried for mapping once it has been read into the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last because it calls into innerBinding, which the superclass constructor has just
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind here also rebinds it.
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding counts as pending for this one, even when
        // dirtyFlags is 0.
        if (innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Neither argument is read or stored; every call returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included binding observes with the same lifecycle.
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInnerBinding((app.databinding2.SearchTabBinding) object, fieldId);
        }
        // Any local field id other than 0 is not observed and causes no rebind.
        return false;
    }
    private boolean onChangeInnerBinding(app.databinding2.SearchTabBinding InnerBinding, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs so an earlier full-invalidation bit is kept: from 0 this gives 0x1, from
                    // 0x2 it gives 0x3.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared under the lock first; the included binding then runs its own
        // pending bindings outside it.
        executeBindingsOn(innerBinding);
    }
}
