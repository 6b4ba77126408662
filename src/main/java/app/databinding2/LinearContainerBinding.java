/*
 * Binds a layout made of a single LinearLayout root and passes it to AbstractLinearBinding. The
 * constructor maps a one-slot array inline in the super call, then sets dirtyFlags, clears the
 * root's tag, registers on the root and requests a first rebind. executeBindings only clears
 * dirtyFlags, because nothing is bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LinearContainerBinding extends AbstractLinearBinding{

    public long dirtyFlags;

    public LinearContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                (LinearLayout) mapBindings(bindingComponent, root, 1 ,null, null)[0]
        );
        // Set here rather than at the declaration, and invalidateAll a few lines on replaces it
        // with 0x1 anyway.
        this.dirtyFlags = -1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
