/*
 * Binds a grid of five FrameLayouts and one divider ImageView under a LinearLayout root. The
 * constructor maps those six views and passes them to FrameGridBinding, then schedules a pass.
 * With no variables or observed fields, the dirty flag only records that a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ToolGridBinding extends FrameGridBinding {

    /**
     * The five frames take slots 1 to 5 and the divider image slot 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.databinding2.R.id.left_top_frame, 1);
        sViewsWithIds.put(app.databinding2.R.id.right_top_frame, 2);
        sViewsWithIds.put(app.databinding2.R.id.middle_frame, 3);
        sViewsWithIds.put(app.databinding2.R.id.right_bottom_frame, 4);
        sViewsWithIds.put(app.databinding2.R.id.divider_frame, 5);
        sViewsWithIds.put(app.databinding2.R.id.list_divider_line, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ToolGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ToolGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the divider ImageView first. Slot 6 leads, then slots 1 to 5 in
        // order; any other order breaks the casts or the field wiring.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so 0x1 replaces the all-ones value before the first
        // rebind is requested.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
