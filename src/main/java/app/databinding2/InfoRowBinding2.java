/*
 * Turns a LinearLayout row with one ImageView and three text views into typed references, and
 * binds no data variables. mapBindings fills five slots. Slots 2, 4, 3 and 1 go to the superclass
 * in that order, slot 0 becomes rootLayout, and dirtyFlags tracks the pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoRowBinding2 extends IconTextStatBinding  {

    /**
     * The ids map to slots 1 to 4; the size of 5 below covers them plus the root in slot 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363479, 1);
        sViewsWithIds.put(2131362343, 2);
        sViewsWithIds.put(2131363357, 3);
        sViewsWithIds.put(2131363330, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public InfoRowBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InfoRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the custom LargerSizeTextView, a narrower type than the plain
        // TextViews in slots 3 and 4.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[2]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[3]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
              );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested last, once every reference and the root tag are in place.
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
