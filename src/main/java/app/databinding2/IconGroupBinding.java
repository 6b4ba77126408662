/*
 * Gives typed access to four id-matched views, three images and a text, inside a frame root. The
 * public constructor lets mapBindings fill a five-slot array. The private one casts those slots
 * into the superclass, clears the root's layout tag and requests a first rebind. Nothing is bound
 * from variables, so the dirty bit only tracks that request.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class IconGroupBinding extends ThreeImageTextBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Slots 1 to 4 come from these ids, and slot 0 is always the root.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131362480, 1);
        viewIdsToIndex.put(2131362468, 2);
        viewIdsToIndex.put(2131363453, 3);
        viewIdsToIndex.put(2131362477, 4);
    }

    @NonNull
    public final FrameLayout container;

    public long dirtyFlags =  -1L;

    public IconGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdsToIndex));
    }

    private IconGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images are passed in slot order 2, 4, 1, following the superclass parameters rather
        // than the table order.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[2])
                        , ((android.widget.ImageView) bindings[4])
                        , ((android.widget.ImageView) bindings[1])
                        , ((android.widget.TextView) bindings[3])
                );

        this.container = ((android.widget.FrameLayout) bindings[0]);
        // Clears the inflation tag on the root frame after it has been captured.
        this.container.setTag(null);

        setRootTag(root);
                // Called last so the rebind request sees fully assigned fields.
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
                // Any set bit reports pending work. The bit is 0x1 from construction until
                // executeBindings runs.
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
            // With no bound expressions, the pass consists only of zeroing the flag.
            this.dirtyFlags = 0;
        }
    }
}
