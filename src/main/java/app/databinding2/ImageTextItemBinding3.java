/*
 * Binds a layout with a FrameLayout root, an ImageView, a second FrameLayout and three text views,
 * all handed to FrameTextBinding2. It keeps no root field of its own: slot 0, the root, goes to
 * the base constructor as its third argument. Tag clearing is done through the base field
 * rightFrame. invalidateAll closes construction, and executeBindings only clears the dirty flag.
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

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ImageTextItemBinding3 extends FrameTextBinding2  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // Five ids fill slots 1 to 5; slot 5 is the second FrameLayout, which is passed second to
        // the base constructor.
        indexByViewId.put(2131362453,1);
        indexByViewId.put(2131363442,2);
        indexByViewId.put(2131363444,3);
        indexByViewId.put(2131363432,4);
        indexByViewId.put(2131362571,5);
    }

    public long dirtyFlags = -1L;

    public ImageTextItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private ImageTextItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (ImageView) bindings[1],
               (FrameLayout) bindings[5],
               (FrameLayout) bindings[0],
               (TextView) bindings[4],
               (LargerSizeTextView) bindings[2],
               (TextView) bindings[3]
              );
            // Clears the tag on rightFrame, a field declared in FrameTextBinding2, before
            // setRootTag attaches this binding to root.
            this.rightFrame.setTag(null);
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
