/*
 * Binds a layout whose root is a LinearLayout holding two image views, found by id, to the
 * DualImageBinding fields. The public constructor maps the view tree into a three-slot array, and
 * the private one splits it: slot 0 becomes rootLayout, and slots 1 and 2 go to the superclass. No
 * variables or observed fields are bound, so the only state is dirtyFlags. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

public class AvatarPairBinding extends DualImageBinding {
    @Nullable
    public static final SparseIntArray viewIndexes;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 1 before any
     * read.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIndexes = new SparseIntArray();
        // Slot numbers must stay below the array length of 3 passed to mapBindings.
        viewIndexes.put(R.id.left_image, 1);
        viewIndexes.put(R.id.right_image, 2);
    }

    public AvatarPairBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexes));
    }

    // Receives the mapped views so they can be handed to the superclass constructor
    private AvatarPairBinding(@Nullable DataBindingComponent component, @NonNull View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
