/*
 * Binds a LinearLayout root with three LinearLayouts and three LargerSizeTextViews, each looked up
 * by id into slots 1 to 6. They are passed to LinearTextTripleBinding grouped by type: the layouts
 * from slots 3, 5 and 1, then the text views from slots 4, 6 and 2. Construction ends with
 * invalidateAll. executeBindings updates nothing and only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class SixItemBinding extends LinearTextTripleBinding  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // Odd slots hold the LinearLayouts and even slots the text views; the constructor casts
        // rely on this split.
        indexByViewId.put(2131362769,1);
        indexByViewId.put(2131363499,2);
        indexByViewId.put(2131362599,3);
        indexByViewId.put(2131363240,4);
        indexByViewId.put(2131362768,5);
        indexByViewId.put(2131363498,6);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public SixItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private SixItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same-typed arguments are interchangeable to the compiler, so the slot order here is the
        // only thing tying each view to its base field.
        super(bindingComponent, root, 0,
               (LinearLayout) bindings[3],
               (LinearLayout) bindings[5],
               (LinearLayout) bindings[1],
               (LargerSizeTextView) bindings[4],
               (LargerSizeTextView) bindings[6],
               (LargerSizeTextView) bindings[2]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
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
         // Returns true whatever variableId is passed, storing nothing.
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
