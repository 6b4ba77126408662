/*
 * Binds an inflated layout holding two ImageViews, a Space, a FrameLayout, a LinearLayout and a
 * TextView, each located by id and cast into the base class's typed fields. Construction tags the
 * root, sets bit 0 of mDirtyFlags and requests a rebind. The resulting executeBindings resets the
 * flags, as there are no variables or observables to apply.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout image_space: the root is slot 0, then the views of ImageSpaceBinding in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ImageSpaceBindingImpl extends ImageSpaceBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        // Slot numbers follow the super call: slots 1 and 2 are ImageViews, 3 the Space, 4 the
        // FrameLayout, 5 the LinearLayout and 6 the TextView.
        sViewIds.put(R.id.first_icon, 1);
        sViewIds.put(R.id.second_icon, 2);
        sViewIds.put(R.id.spacer, 3);
        sViewIds.put(R.id.frame_container, 4);
        sViewIds.put(R.id.linear_container, 5);
        sViewIds.put(R.id.label, 6);
    }

    public ImageSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ImageSpaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.Space) bindings[3],
                (android.widget.FrameLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[6]);
        // Removes the layout tag from the root, which mapBindings has already read, so setRootTag
        // can attach this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
