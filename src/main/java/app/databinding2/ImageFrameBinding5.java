/*
 * Maps a FrameLayout root and four identified child views to typed references, with no data
 * variables. mapBindings fills five slots. The superclass gets slots 1 to 4 in its own parameter
 * order, and slot 0 becomes rootLayout. dirtyFlags then carries the pending-rebind state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.momocv.R;

public class ImageFrameBinding5 extends MediaOverlayBinding  {

    /**
     * One key comes from the R.id constant and the rest are raw id values; all of them play the
     * same id-to-slot role.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362268, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(2131363661, 3);
        sViewsWithIds.put(2131363659, 4);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public ImageFrameBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ImageFrameBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 3 are passed as plain View, so no narrower type is required of them.
        super(bindingComponent, root, 0
              , (android.widget.FrameLayout) bindings[1]
              , (android.widget.ImageView) bindings[2]
              , (android.view.View) bindings[4]
              , (android.view.View) bindings[3]
              );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the first rebind only after every reference and the root tag are set.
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
