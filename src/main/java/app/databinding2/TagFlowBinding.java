/*
 * Binds a ten-view layout that contains a drag flow layout. mapBindings fills ten slots: the root
 * in slot 0 and nine ids from viewIdMap in slots 1 to 9. The private constructor passes those nine
 * to the superclass in its parameter order, starting with slot 9, and keeps the root in
 * rootLayout. With no variables bound, invalidateAll and executeBindings only set and clear a
 * single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class TagFlowBinding extends TagFlowBase {

    /**
     * Each id maps to one slot from 1 to 9. The highest slot must stay below the 10 passed to
     * mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(2131363481, 1);
        viewIdMap.put(2131363483, 2);
        viewIdMap.put(2131362576, 3);
        viewIdMap.put(2131362249, 4);
        viewIdMap.put(2131363251, 5);
        viewIdMap.put(2131363422, 6);
        viewIdMap.put(2131363195, 7);
        viewIdMap.put(2131362400, 8);
        viewIdMap.put(2131361982, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TagFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private TagFlowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The slots reach the superclass out of order (9, 4, 8, 3 and so on), and each cast must
        // match the widget at that slot in the layout.
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9]
            , (com.heaven7.android.dragflowlayout.DragFlowLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            );
        // The root from slot 0 must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding stale with its only flag.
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
        // No variables are declared, so any id is accepted and ignored with true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the entire binding pass.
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
