/*
 * Binds a LinearLayout root with two inner LinearLayout panels. The constructor maps the tree into
 * a three-slot array, passes slots 1 and 2 to the parent binding as the two panels and keeps slot
 * 0 as containerLayout. The binding has no variables or observed fields, so each rebind only
 * clears the dirty flag.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TwoPanelBinding extends DualLinearBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only two ids are listed here, so no other view in the layout gets a slot through this
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362574, 1);
        sViewsWithIds.put(2131362575, 2);
    }
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    public TwoPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TwoPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Runs last. It lowers mDirtyFlags from its initial all-ones value to 1 and schedules a
        // rebind, which then sets the flag to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
