/*
 * Binds a four-view layout whose root is a frame. mapBindings puts the root in slot 0 and the
 * three views listed in viewIdMap in slots 1 to 3. The private constructor passes slots 3, 1 and 2
 * to the superclass in that order, then keeps the root in rootLayout. invalidateAll in the
 * constructor marks the binding dirty and requests a rebind, and executeBindings only clears the
 * flag because there are no variables or observed fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;

public class ImageOverlayBinding2 extends ImageRelativeTextBinding {

    /**
     * Slot numbers differ from the superclass argument order: the image at slot 3 is passed first.
     * Moving a view to another slot means changing its cast as well.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(2131362659, 1);
        viewIdMap.put(2131363479, 2);
        viewIdMap.put(R.id.image, 3);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ImageOverlayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private ImageOverlayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is always the root passed to mapBindings, cast to FrameLayout, so a layout with
        // another root type would fail this cast.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the lone flag, meaning the whole binding is stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variable and reports true, as the layout declares none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so resetting the flag is all this does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
