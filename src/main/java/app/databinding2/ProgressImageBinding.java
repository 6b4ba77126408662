/*
 * Finds the four ImageViews and the ProgressBar of a comment media preview once, passes them to
 * ImageProgressBinding, then marks itself dirty so that a rebind pass is requested. sViewIds
 * drives the slot lookup, and every read or write of the dirty flag holds this object's lock, so
 * all threads see one value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout item_comment_preview_media: the root is slot 0, then the views of
 * ImageProgressBinding in constructor order (ids first_image, second_image, third_image,
 * fourth_image, progress_bar). It declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class ProgressImageBinding extends ImageProgressBinding {

    /**
     * Maps a view id to its slot in the array mapBindings returns; R.id.third_image maps to 3, so
     * the third ImageView handed to the superclass is bindings[3].
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_image, 1);
        sViewIds.put(R.id.second_image, 2);
        sViewIds.put(R.id.third_image, 3);
        sViewIds.put(R.id.fourth_image, 4);
        sViewIds.put(R.id.progress_bar, 5);
    }

    public ProgressImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ProgressImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (ProgressBar) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, since requestRebind may schedule executeBindings.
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
        // With a local field count of 0 no observable is registered, so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
