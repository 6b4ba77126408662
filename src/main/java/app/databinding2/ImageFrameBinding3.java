/*
 * Binds a layout of a FrameLayout root holding one ImageView, found through its resource id, and
 * passes both views to ImageFrameBinding2. Construction maps the views, tags the root with this
 * binding and marks everything dirty. Rebinding has no expressions to run, so executeBindings just
 * resets dirtyFlags, and hasPendingBindings reports whether that reset is still due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ImageFrameBinding3 extends ImageFrameBinding2{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 1 of the mapped array, and slot 0 stays reserved for
        // the root.
        sViewsWithIds.put(2131362488, 1);
    }

    /**
     * Starts with all bits set until invalidateAll in the constructor narrows it to 0x1, and any
     * nonzero value counts as pending.
     */
    public long dirtyFlags = -1L;

    public ImageFrameBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 ,null, sViewsWithIds));
    }

    // the views are mapped once and handed on to the super constructor
    private ImageFrameBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // Drops the tag that was used only to locate this view during mapping.
        this.container.setTag(null);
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            this.dirtyFlags = 0;
        }
    }
}
