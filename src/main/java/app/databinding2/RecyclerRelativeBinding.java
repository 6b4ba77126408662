/*
 * Captures a relative-layout root and one list view found by id, passing the list view to the
 * superclass. mapBindings fills two slots in one walk. The constructor then clears the root tag,
 * registers the binding and requests a rebind. The single dirty bit is the only state and is
 * cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerRelativeBinding extends RecyclerPanelBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // A single id maps the list view to slot 1, with the root in slot 0.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131362992, 1);
    }

    @NonNull
    public final RelativeLayout root;

    /**
     * Initially all bits set, replaced by 0x1 in the constructor.
     */
    public long dirtyFlags =  -1L;

    public RecyclerRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers the root and the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdsToIndex));
    }

    private RecyclerRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list view cast from slot 1 becomes the superclass's list reference.
        super(bindingComponent, root, 0
                        , ((com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[1])
                );

        this.root = ((android.widget.RelativeLayout) bindings[0]);
        // Removes the inflation tag from the root after capture.
        this.root.setTag(null);

        setRootTag(root);
                // Requested after the fields are assigned so the pass sees them.
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // True until executeBindings clears the bit.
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
            // Nothing is bound, so clearing the flag ends the pass.
            this.dirtyFlags = 0;
        }
    }
}
