/*
 * Holds typed references to a LinearLayout root and seventeen identified views under it, and binds
 * no data variables. The public constructor has mapBindings fill an eighteen-slot array, with slot
 * 0 for the root and slots 1 to 17 from the id table. The private constructor passes seventeen of
 * them to the superclass and keeps slot 0 as rootLayout. Rebinding is only bookkeeping:
 * invalidateAll sets dirtyFlags and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailContentBinding2 extends ArticleDetailBinding  {

    /**
     * Maps each view id to its slot; the values 1 to 17 must stay below the 18 passed to
     * mapBindings, which sizes the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363215, 1);
        sViewsWithIds.put(2131362643, 2);
        sViewsWithIds.put(2131363088, 3);
        sViewsWithIds.put(2131362445, 4);
        sViewsWithIds.put(2131362966, 5);
        sViewsWithIds.put(2131362498, 6);
        sViewsWithIds.put(2131363463, 7);
        sViewsWithIds.put(2131363260, 8);
        sViewsWithIds.put(2131362636, 9);
        sViewsWithIds.put(2131363407, 10);
        sViewsWithIds.put(2131362571, 11);
        sViewsWithIds.put(2131363406, 12);
        sViewsWithIds.put(2131362470, 13);
        sViewsWithIds.put(2131363089, 14);
        sViewsWithIds.put(2131362661, 15);
        sViewsWithIds.put(2131363418, 16);
        sViewsWithIds.put(2131363303, 17);
    }
    /**
     * The root view, taken from slot 0 rather than from the id table.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    public DetailContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    /**
     * Slot order follows the superclass parameters, not the table values: slot 4 goes first and
     * slot 13 second, and slots 17 and 10 must hold the custom LargerSizeTextView type.
     */
    private DetailContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[13]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.FrameLayout) bindings[11]
              , (android.widget.LinearLayout) bindings[9]
              , (android.widget.LinearLayout) bindings[2]
              , (android.widget.LinearLayout) bindings[15]
              , (android.widget.ProgressBar) bindings[5]
              , (android.widget.Space) bindings[3]
              , (android.widget.Space) bindings[14]
              , (android.widget.TextView) bindings[1]
              , (android.widget.TextView) bindings[8]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[17]
              , (android.widget.TextView) bindings[12]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[10]
              , (com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView) bindings[16]
              , (android.widget.TextView) bindings[7]
              );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the root view lead back to this
        // binding afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
