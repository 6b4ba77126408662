/*
 * Binds a layout whose root is a LinearLayout holding one LargerSizeEditTextView. The public
 * constructor walks the view tree with mapBindings, and the private one casts the found views into
 * base-class and local fields. invalidateAll then marks the binding dirty and requests a rebind.
 * No variables or observable fields are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;

public class EditTextBinding5 extends EditTextBinding3  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(2131362141,1);
    }

    /**
     * A nonzero value means a rebind is pending; it starts at -1 until the constructor's
     * invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public  final LinearLayout rootLayout;

    public EditTextBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 is the root at slot 0 plus the one mapped view at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private EditTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (LargerSizeEditTextView) bindings[1]
              );
            this.rootLayout = (android.widget.LinearLayout)bindings[0];
            // Clears the tag mapBindings read to locate the root; setRootTag then links the root
            // view back to this binding.
            this.rootLayout.setTag(null);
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
         // Returns true for any id and value without storing either.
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
