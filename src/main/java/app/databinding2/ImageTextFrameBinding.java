/*
 * Binds a FrameLayout root with an ImageView, a TextView and a LargerSizeTextView, passed to
 * ImageTextLabelBinding in slot order 1, 2, 3. Two of the three ids come from an imported R class
 * and one is a literal. mapBindings places each found view at its slot in a four-element array.
 * The constructor finishes with invalidateAll, and executeBindings later only resets the dirty
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ImageTextFrameBinding extends ImageTextLabelBinding  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // Ids from the R class and the literal id share one map; only the slot numbers 1 to 3
        // matter to the constructor casts.
        indexByViewId.put(R.id.image,1);
        indexByViewId.put(R.id.text,2);
        indexByViewId.put(2131363504,3);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final FrameLayout rootFrame;

    public ImageTextFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then the image, text and larger text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private ImageTextFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (ImageView) bindings[1],
               (TextView) bindings[2],
               (LargerSizeTextView) bindings[3]
              );
            this.rootFrame = (android.widget.FrameLayout)bindings[0];
            this.rootFrame.setTag(null);
            setRootTag(root);
        // The constructor ends here, so a new binding starts with hasPendingBindings true until
        // its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites all bits rather than OR-ing them, leaving exactly 0x1.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
