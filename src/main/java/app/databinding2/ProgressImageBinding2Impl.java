/*
 * Locates five views of the progress image layout through sViewIds, hands them to
 * ProgressImageBinding2, then tags the root and requests a first rebind. The only state is one
 * dirty bit, set by invalidateAll and cleared by executeBindings, and every access to it holds
 * this object's lock.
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
 * Binding of layout progress_image: the root is slot 0, then the views of ProgressImageBinding2 in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ProgressImageBinding2Impl extends ProgressImageBinding2 {

    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Starts with every bit set; the constructor then narrows it to 0x1, the single bit this
     * binding uses, and both values count as pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.overlay_view, 1);
        sViewIds.put(R.id.first_image, 2);
        sViewIds.put(R.id.second_image, 3);
        sViewIds.put(R.id.progress_layout, 4);
        sViewIds.put(R.id.progress_bar, 5);
    }

    public ProgressImageBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then overlay_view through progress_bar at 1 to 5 as listed in
        // sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ProgressImageBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.RelativeLayout) bindings[4],
                (android.widget.ProgressBar) bindings[5]);
        // Clears the root's plain tag once mapping is done; setRootTag then links the root to this
        // binding.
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
