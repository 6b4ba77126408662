/*
 * Binds a view tree rooted at a LinearLayout and gives the superclass a TitleBar and an inner
 * LinearLayout, both found by id. The three slots are the root at 0, the TitleBar at 1 and the
 * inner layout at 2. dirtyFlags is the only state: it is set to 1 by invalidateAll and cleared by
 * executeBindings, and no variables or observed fields exist to drive view updates.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleBarLayoutBinding extends LinearTitleBarBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Two id-mapped views at slots 1 and 2; the root takes slot 0, giving three slots.
        VIEW_IDS.put(2131363548, 1);
        VIEW_IDS.put(2131362577, 2);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TitleBarLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,3, null, VIEW_IDS));
    }
    private TitleBarLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slot 2 is passed before slot 1 to follow the superclass's parameter order; the 0 means
        // no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared after capture.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind runs on a fully built object.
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
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A rebind applies nothing and only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
