/*
 * Binds a layout that is just a LinearLayout root, with no id map. mapBindings is called inline
 * with one slot and a null map, and slot 0 goes straight to LinearBinding3. The rest follows the
 * usual cycle: invalidateAll sets a dirty bit that executeBindings clears.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleContainerBinding extends LinearBinding3  {

    public long dirtyFlags = -1L;

    public SingleContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
               (LinearLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
              );
            // linearLayout is the base-class field set from slot 0; its tag is cleared before the
            // binding is attached to root.
            this.linearLayout.setTag(null);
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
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
            dirtyFlags = 0;
        }
    }
}
