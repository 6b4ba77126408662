/*
 * Maps the search-bar layout's views into the ImageLargeTextBinding2 fields. The static id map
 * tells mapBindings which slot each id fills, and the private constructor casts the slots in
 * order. The dirty flag then drives the rebind cycle of invalidateAll, hasPendingBindings and
 * executeBindings.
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
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout layout_community_search_bar: the root is slot 0, then the views of
 * ImageLargeTextBinding2 in constructor order (ids first_image, second_image, third_image,
 * first_large_text, second_large_text). It declares no variables, so executeBindings only clears
 * the dirty flags.
 */
public class ImageTitleBinding2 extends ImageLargeTextBinding2 {

    /**
     * Shared by every instance and filled once in the static block; slots 1 to 5 follow the base
     * constructor's parameter order, so adding a view means a new slot here and a larger array
     * size.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_image, 1);
        sViewIds.put(R.id.second_image, 2);
        sViewIds.put(R.id.third_image, 3);
        sViewIds.put(R.id.first_large_text, 4);
        sViewIds.put(R.id.second_large_text, 5);
    }

    public ImageTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids; an id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ImageTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LargerSizeTextView) bindings[4],
                (LargerSizeTextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Answers true for any id without storing the value.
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
