/*
 * Binds a HorizontalScrollView root around one LinearLayout, whose id comes from an imported R
 * class, and passes that layout to LinearContainerBinding2. mapBindings collects the views into a
 * two-slot array, and the private constructor casts them. Construction ends with invalidateAll
 * requesting a rebind. executeBindings has nothing to apply and only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.danmaku.ijk.media.player.R;

public class ScrollBinding extends LinearContainerBinding2  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // The inner LinearLayout goes to slot 1.
        indexByViewId.put(R.id.parent,1);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final HorizontalScrollView rootScroll;

    public ScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (LinearLayout) bindings[1]
              );
            // Slot 0 holds the root, so the layout's outermost view must be a HorizontalScrollView
            // or this cast throws.
            this.rootScroll = (android.widget.HorizontalScrollView)bindings[0];
            this.rootScroll.setTag(null);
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
            // Cleared under the monitor that invalidateAll also holds when it sets the flag.
            dirtyFlags = 0;
        }
    }
}
