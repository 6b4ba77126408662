/*
 * Binds a LinearLayout root with two FrameLayouts located by id and hands them to FramePairBinding
 * in slot order, 1 then 2. Construction ends in invalidateAll, which sets the dirty flag and
 * requests a rebind. executeBindings has no view updates to make and only clears that flag, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameContainerBinding2 extends FramePairBinding  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // Slot 1 becomes the first FrameLayout argument and slot 2 the second.
        indexByViewId.put(2131362571,1);
        indexByViewId.put(2131362762,2);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public FrameContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two mapped FrameLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private FrameContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (FrameLayout) bindings[1],
               (FrameLayout) bindings[2]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
            // The root's tag is cleared after mapBindings has used it, and setRootTag then stores
            // this binding on the root view.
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
        // No observable fields are registered (localFieldCount is 0), so no change ever requires a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
