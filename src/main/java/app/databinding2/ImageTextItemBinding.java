/*
 * Binds a linear item layout with three images, a frame and a text: mapBindings collects six views
 * from the root, and the private constructor casts slots 1 to 5 for the base class and keeps slot
 * 0 as the container. No variables are bound, so the binding only tracks one dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageTextItemBinding extends FrameImageBinding2 {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value the slot it fills; slot 0 is not listed because the
        // root takes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362341, 1);
        sViewsWithIds.put(2131362383, 2);
        sViewsWithIds.put(2131362340, 3);
        sViewsWithIds.put(2131363449, 4);
        sViewsWithIds.put(2131362681, 5);

    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    public long mDirtyFlags = -1L;

    public ImageTextItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6
                , null, sViewsWithIds));
    }

    private ImageTextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order differs from slots: slot 3 goes first, then slots 1 and 2 as images, slot 5 as the
        // FrameLayout and slot 4 as the text.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
                );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released; only the flag write is guarded.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
