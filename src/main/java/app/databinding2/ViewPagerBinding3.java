/*
 * Binds a view tree whose root is a ViewPager, which the superclass keeps as viewPager. The
 * one-slot array from mapBindings holds only that root, and with no variables or observed fields,
 * dirtyFlags only records a requested rebind: invalidateAll sets it to 1 and executeBindings
 * clears it.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewPagerBinding3 extends ViewPagerBinding {

    public long dirtyFlags = -1;

    public ViewPagerBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Null includes and a null id map leave slot 0, the root, as the sole entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root,1, null, null));
    }
    private ViewPagerBinding3(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[0]
            );
        // Clears the root's mapping tag through viewPager, which is the root.
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
        // No included bindings exist, so dirtyFlags alone decides.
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
        synchronized(this) {
            // No expressions exist to apply; a rebind only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
