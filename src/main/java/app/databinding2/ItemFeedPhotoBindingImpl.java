/*
 * Maps the five views of item_feed_photo that have ids into an array and casts them to the
 * TwoFingerTagBinding fields. It then runs the usual dirty-flag cycle: invalidateAll sets bit 0
 * and schedules a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.TwoFingerScaleView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

/**
 * Binding of layout item_feed_photo: the root is slot 0, the TwoFingerTagBinding views slots 1 to 5.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemFeedPhotoBindingImpl extends ItemFeedPhotoBinding {

    public long mDirtyFlags = -1L;

    /**
     * Maps each resource id to a slot index; mapBindings uses it to find views that have ids but
     * no binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_image, 1);
        sViewsWithIds.put(R.id.tag_toggle, 2);
        sViewsWithIds.put(R.id.photo_overlay, 3);
        sViewsWithIds.put(R.id.photo_tags, 4);
        sViewsWithIds.put(R.id.photo_scale_view, 5);
    }

    public ItemFeedPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids above. A slot left unmatched stays null and
        // passes its cast below as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemFeedPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts follow slot order, so a view of another type under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[3],
                (TagsViewGroup) bindings[4], (TwoFingerScaleView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, and is called only after the lock
        // is released.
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
