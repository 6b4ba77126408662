/*
 * Binds a layout that is one FrameLayout root and passes it to AbstractFrameBinding as container.
 * The constructor maps a single slot inside the super call, then sets dirtyFlags, clears the
 * container's tag, registers on the root and requests a rebind. That rebind only clears
 * dirtyFlags, because the layout binds no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SimpleFrameBinding extends AbstractFrameBinding{

    public long dirtyFlags;

    public SimpleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (FrameLayout) mapBindings(bindingComponent, root, 1 ,null, null)[0]);
        // Overwritten to 0x1 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
