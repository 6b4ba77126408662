/*
 * Wraps an inflated layout with a LinearLayout root. It finds an ImageView, a TextView and a
 * LargerSizeTextView by id and passes them to IconTextBinding5. The constructor maps the views
 * once, tags the root with this binding and requests a first rebind. The state is a single dirty
 * flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears, each inside a
 * synchronized block.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ImageTextBinding16 extends IconTextBinding5 {

    /**
     * Three ids fill slots 1 to 3, and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362361, 1);
        sViewsWithIds.put(2131363367, 2);
        sViewsWithIds.put(2131363310, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;

    public ImageTextBinding16(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots are the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ImageTextBinding16(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed second as the LargerSizeTextView and slot 2 last as the plain TextView,
        // matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LargerSizeTextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables; any id is reported as set.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
