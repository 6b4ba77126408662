/*
 * Gives typed access to a FrameLayout root with five ImageViews and three text views beneath it,
 * and binds no data variables. mapBindings fills nine slots from the id table. The private
 * constructor forwards slots 1 to 8 to the superclass and stores slot 0 as rootLayout, and
 * dirtyFlags marks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageGridBinding3 extends FeedFourImageBinding  {

    /**
     * Eight ids fill slots 1 to 8; adding a view means a new slot here and a size larger than the
     * 9 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363468, 1);
        sViewsWithIds.put(2131363347, 2);
        sViewsWithIds.put(2131362418, 3);
        sViewsWithIds.put(2131362322, 4);
        sViewsWithIds.put(2131362324, 5);
        sViewsWithIds.put(2131362325, 6);
        sViewsWithIds.put(2131362326, 7);
        sViewsWithIds.put(2131363255, 8);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public ImageGridBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ImageGridBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 go first as the four leading ImageViews, then slot 3, so the superclass
        // order differs from the table order.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[2]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
              );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root tag before setRootTag lets the root view map back to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
