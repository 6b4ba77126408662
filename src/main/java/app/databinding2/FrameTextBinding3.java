/*
 * Binds a FrameLayout root holding a LinearLayout and a LargerSizeTextView, both found by id. They
 * are passed to LinearTextBinding6 with the LinearLayout first, even though it sits in slot 2.
 * Construction ends with invalidateAll, which sets the single dirty bit. executeBindings clears
 * that bit and updates no views, because nothing is bound to variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class FrameTextBinding3 extends LinearTextBinding6  {

    @Nullable
    public static final SparseIntArray indexByViewId;
    static {
        indexByViewId = new SparseIntArray();
        // The text view's id maps to slot 1 and the LinearLayout's to slot 2, the reverse of the
        // constructor's argument order.
        indexByViewId.put(2131363503,1);
        indexByViewId.put(2131362654,2);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public  final FrameLayout rootFrame;

    public FrameTextBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, indexByViewId));
    }

    // Receives the views found by mapBindings so they can be handed to the base constructor.
    private FrameTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
               (LinearLayout) bindings[2],
               (LargerSizeTextView) bindings[1]
              );
            // Slot 0 is always the root passed to mapBindings, here expected to be a FrameLayout
            // or the cast throws.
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
        // Schedules executeBindings rather than running it now; hasPendingBindings reports true in
        // between.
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
        // Returns true for any id without storing a value.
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
