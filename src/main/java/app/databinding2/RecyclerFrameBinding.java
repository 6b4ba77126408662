/*
 * Binds a view tree rooted at a FrameLayout that holds a CommonRecyclerView, found by id and
 * passed to the superclass. Slot 0 is the root and slot 1 is the recycler view. With no variables
 * or observed fields, dirtyFlags is 1 after invalidateAll and 0 after executeBindings; no view is
 * changed by a rebind.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.R;

public class RecyclerFrameBinding extends RecyclerBinding2 {

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // The only id-mapped view fills slot 1; together with the root this makes the two slots
        // requested below.
        VIEW_IDS.put(R.id.recycler_view, 1);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public RecyclerFrameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 must cover every index used in VIEW_IDS plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root,2, null, VIEW_IDS));
    }
    private RecyclerFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's mapping tag is cleared after the view is captured.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set and leaves dirtyFlags at 1.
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
        // No fields are observed, so no change is ever recorded.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
