/*
 * Binds a layout with a LinearLayout root in slot 0 and one included layout, a SearchTabBinding in
 * slot 1 exposed as includedBody. Dirty bits are set by invalidateAll and by change events from
 * the include. executeBindings clears them and forwards to the include, since this binding has no
 * variables of its own.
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

public class DiscordSettingBinding2 extends BodyContainerBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    public static final SparseIntArray viewIdMap = null;

    static {
        // The include is declared inside slot 0, and its binding lands in slot 1, which the
        // private constructor casts to SearchTabBinding.
        includedLayouts.setIncludes(0, new String[]{"layout_common_discord_setting_tab"}, new int[]{1}, new int[]{2131558861});
    }

    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    public DiscordSettingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private DiscordSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0, the only one that onFieldChange handles.
        super(bindingComponent, root, 1, (SearchTabBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale and replaces any earlier bits. The include is
                // invalidated as well, so both rebind.
                dirtyFlags = 0x2L;
        }
        includedBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are zero at this point, so any pending work can only come from the include.
        if (includedBody.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBody.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBody((SearchTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBody(SearchTabBinding IncludedBody, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records an include change. After invalidateAll the word becomes 0x2
                    // | 0x1 = 0x3 and stays so until executeBindings resets it.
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
        ViewDataBinding.executeBindingsOn(includedBody);
    }
}
