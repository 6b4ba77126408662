/*
 * Captures two images and a text view from a linear root and passes them to the superclass.
 * mapBindings fills four slots in one walk. The constructor casts them, clears the root tag,
 * registers the binding on the root and requests a rebind. Only a single dirty bit is kept,
 * because the layout binds no variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class IconTextBinding extends TwoImageTextBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Three ids map to slots 1, 2 and 3. The root is always slot 0.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131362392, 1);
        viewIdsToIndex.put(2131362386, 2);
        viewIdsToIndex.put(2131363255, 3);
    }

    @NonNull
    public final LinearLayout root;

    /**
     * Initially -1, then reset to 0x1 by the constructor's invalidateAll.
     */
    public long dirtyFlags =  -1L;

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdsToIndex));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the superclass parameters expect the images in
        // that order.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[2])
                        , ((android.widget.ImageView) bindings[1])
                        , ((android.widget.TextView) bindings[3])
                );

        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Drops the layout tag left from inflation once the root is held in a field.
        this.root.setTag(null);

        setRootTag(root);
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns the only flag bit, so repeated calls leave the same state.
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Reports pending work whenever the bit is set.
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
            // Zeroes the flag; no view values are set because nothing is bound.
            this.dirtyFlags = 0;
        }
    }
}
