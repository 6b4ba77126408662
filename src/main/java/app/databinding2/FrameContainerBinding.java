/*
 * Binds a FrameLayout root with one child, which the parent class keeps as a plain View, and has
 * no bound variables. Mapping, tagging and the first rebind request all happen during
 * construction. After that the only changing state is dirtyFlags, set to 1 by invalidateAll and
 * cleared by executeBindings, each under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameContainerBinding extends ViewOnlyBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // The single entry fills slot 1; slot 0 is the root.
        viewIds.put(2131363643, 1);
    }

    public FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 = one mapped view plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private FrameContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                  Object[] bindings) {
        // Casting only to View means any widget class at that id is accepted.
        super(bindingComponent, root, 0, (View) bindings[1]);

        dirtyFlags = -1;
        // Slot 0 is the view the tree walk started from, cast to the FrameLayout expected at the
        // top of the layout.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVariableHandled = true;

        return isSetVariableHandled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount was 0, so no observable is registered and no field change can ask for a
        // rebind.
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
