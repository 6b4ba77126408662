/*
 * Binds a LinearLayout root with two ImageViews held by the parent class, and has no bound
 * variables. The public constructor finds both views through the static id map, and the private
 * one passes them up in slot order and keeps the root. It then tags the root and calls
 * invalidateAll so a first pass is queued. After that, dirtyFlags moves between 1 and 0 under the
 * instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImagePairBinding2 extends TwoImageBinding {

    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Entries fill slots 1 and 2 in this order; slot 0 is the root.
        viewIds.put(2131362406, 1);
        viewIds.put(2131362504, 2);
    }

    public ImagePairBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: two images plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private ImagePairBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              Object[] bindings) {
        // Slot 1 goes first and slot 2 second, matching the map's entry order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);

        dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Stays true from invalidateAll until the scheduled executeBindings clears the
                // flag.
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
        boolean result = false;
        return result;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables exist to push into views, so a pass only marks the binding clean.
            dirtyFlags = 0L;
        }
    }
}
