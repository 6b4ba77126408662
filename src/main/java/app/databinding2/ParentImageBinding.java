/*
 * Binds a FrameLayout root containing a LinearLayout, two ImageViews and a LargerSizeTextView.
 * They are handed to ImageLinearTextBinding in an order unlike their slot numbers: slot 3, then 2,
 * then 1, then 4. mapBindings fills a five-element array from the id map, and the root is read
 * from slot 0. invalidateAll at the end of construction sets the single dirty bit that
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import tv.danmaku.ijk.media.player.R;

public class ParentImageBinding extends ImageLinearTextBinding  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // The LinearLayout id comes from an imported R class and the rest are literal ids; all are
        // resolved against the same inflated tree.
        indexByViewId.put(R.id.parent,1);
        indexByViewId.put(2131362376,2);
        indexByViewId.put(2131362349,3);
        indexByViewId.put(2131363363,4);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final FrameLayout rootFrame;

    public ParentImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private ParentImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 3 and the second is slot 2. Both are ImageViews, so swapping
        // them would compile and bind the wrong views.
        super(bindingComponent, root, 0,
               (ImageView) bindings[3],
               (ImageView) bindings[2],
               (LinearLayout) bindings[1],
               (LargerSizeTextView) bindings[4]
              );
            this.rootFrame = (android.widget.FrameLayout)bindings[0];
            this.rootFrame.setTag(null);
            setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
         boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
