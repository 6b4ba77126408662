/*
 * Binds a view tree rooted at a FrameLayout and passes three views found by id to the superclass:
 * an EditText, a TextView and a TitleBar. Slot 0 is the root and slots 1 to 3 are the id-mapped
 * views. With no variables, includes or observed fields, dirtyFlags only marks a requested rebind:
 * invalidateAll sets it to 1, and executeBindings sets it back to 0 without changing any view.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleBarEditBinding extends EditTitleBarBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Each index is the array slot the view fills; together with the root they need the four
        // slots requested below.
        VIEW_IDS.put(2131363548, 1);
        VIEW_IDS.put(2131362145, 2);
        VIEW_IDS.put(2131363363, 3);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public TitleBarEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,4, null, VIEW_IDS));
    }
    private TitleBarEditBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Arguments follow the superclass's order: slot 2, then 3, then 1, so each cast must match
        // the view stored at that slot.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's mapping tag is cleared once it is in rootLayout.
        this.rootLayout.setTag(null);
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
        // Nothing is observed, so no change is ever recorded.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions to apply; a rebind only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
