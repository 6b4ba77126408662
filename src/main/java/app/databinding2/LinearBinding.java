/*
 * Binds a layout whose only captured view is its linear root. mapBindings fills a single slot with
 * no include or id tables, and the superclass receives no views. After tagging the root, the
 * constructor requests one rebind, tracked by a single dirty bit that executeBindings clears.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LinearBinding extends BareViewBinding  {

    @NonNull
    public final LinearLayout root;

    /**
     * Set to -1 at first; invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags =  -1L;

    public LinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 1 with both tables null means only the tagged root is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private LinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Slot 0 is the only slot, so the root is the one view this binding holds.
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);

        // Registers this binding on the root so it can be found from the view.
        setRootTag(root);
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // With one flag, invalidation just sets it to 0x1.
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Pending only while that bit is set.
                if (dirtyFlags != 0) {
                    return true;
                }
        }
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
        synchronized (this) {
            // Resetting the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
