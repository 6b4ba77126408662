/*
 * Passes a badge image and a frame, found by id, to the base binding and tracks a single dirty
 * bit. Construction sets the bit and requests a rebind, and executeBindings resets it without
 * touching the views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of item_share_select_feed: the selection badge over the frame holding the note preview. No variables.
 */
public class ImageFrameBinding4Impl extends ImageFrameBinding4 {

    /**
     * One table for all instances, filled in the static block: select_badge to slot 1,
     * preview_frame to slot 2.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewIds.put(R.id.select_badge, 1);
        sViewIds.put(R.id.preview_frame, 2);
    }

    public ImageFrameBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with the root at 0; the null argument means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    private ImageFrameBinding4Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // bindings[1] must be an ImageView and bindings[2] a FrameLayout, or the casts throw.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.FrameLayout) bindings[2]);
        // The root in slot 0 is expected to be a FrameLayout.
        android.widget.FrameLayout rootView = (android.widget.FrameLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reset under the same lock that invalidateAll and hasPendingBindings use.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
