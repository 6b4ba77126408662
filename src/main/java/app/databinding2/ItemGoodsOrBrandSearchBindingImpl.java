/*
 * Binds item_goods_or_brand_search by mapping two ids to slots 1 and 2 and casting them to
 * ImageView and LargerSizeTextView for ImageLargeTextBinding. It then attaches to the root and
 * invalidates, and the scheduled pass only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout item_goods_or_brand_search: the root is slot 0, the ImageLargeTextBinding views slots 1 to 2.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemGoodsOrBrandSearchBindingImpl extends ItemGoodsOrBrandSearchBinding {

    public long mDirtyFlags = -1L;

    /**
     * Id-to-slot table, filled once in the static block and read by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_row_image_view, 1);
        sViewsWithIds.put(R.id.tag_row_text_view, 2);
    }

    public ItemGoodsOrBrandSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemGoodsOrBrandSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 must hold an ImageView and slot 2 a LargerSizeTextView, or construction fails
        // with ClassCastException; a missing view passes as null.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (LargerSizeTextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules the pass rather than running it.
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
        // No observables are registered, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
