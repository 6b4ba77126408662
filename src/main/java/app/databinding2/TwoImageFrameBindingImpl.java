/*
 * Binds a layout holding two images and a frame, passing the three views up to
 * TwoImageFrameBinding in one constructor call. sViewIds assigns first_image, second_image and
 * frame to slots 1 to 3, and mapBindings fills a four-slot array from it. The constructor then
 * tags the root and sets the one dirty bit so a rebind is queued; that rebind resets the flag and
 * does nothing else.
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
 * Binding of layout two_image_frame: the root is slot 0, then the views of TwoImageFrameBinding in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class TwoImageFrameBindingImpl extends TwoImageFrameBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_image, 1);
        sViewIds.put(R.id.second_image, 2);
        // frame sits last, at 3, to match the FrameLayout cast on bindings[3]. The images at 1 and
        // 2 both cast to ImageView, so swapping them would compile and swap which parameter each
        // fills.
        sViewIds.put(R.id.frame, 3);
    }

    public TwoImageFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private TwoImageFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.FrameLayout) bindings[3]);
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
