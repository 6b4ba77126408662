/*
 * Binds a LinearLayout root holding a single CommonRecyclerView, found by id in slot 1 and passed
 * to RecyclerOnlyBinding3. The public constructor gathers views through mapBindings, and the
 * private one casts and stores them. invalidateAll then flags a rebind. With no variables or
 * observed fields, executeBindings only zeroes the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerBinding11 extends RecyclerOnlyBinding3  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // Only the recycler view is looked up by id; other views in the layout get no field.
        indexByViewId.put(2131362992,1);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public RecyclerBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the recycler at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private RecyclerBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (CommonRecyclerView) bindings[1]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
        // This is the last step of construction; it leaves dirtyFlags at 1 and a rebind requested.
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
        // Returns false for every field change because there are no observed fields, so no change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
