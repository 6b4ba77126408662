/*
 * Concrete data binding for a layout with an expandable text view, a horizontal scroll row, images
 * and labels. mapBindings walks the inflated tree into twelve slots. Slot 0 is the root
 * LinearLayout, kept here, and slots 1 to 11 are passed in a fixed order to ExpandableBinding.
 * There are no variables or observed fields, so dirtyFlags only moves from 1 after invalidateAll
 * to 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ExpandableTextBinding2 extends ExpandableBinding {
    /**
     * The static block below assigns this map. Class initialisation finishes before any
     * constructor can run, so mapBindings never receives it unset.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is returned while the lock is held, so the read agrees with writes made by
            // invalidateAll and executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        viewIndexMap = new SparseIntArray();
        // Eleven ids map to slots 1 through 11, which together with the root slot gives the 12
        // passed to mapBindings.
        viewIndexMap.put(2131362476, 1);
        viewIndexMap.put(2131363455, 2);
        viewIndexMap.put(2131362380, 3);
        viewIndexMap.put(2131362586, 4);
        viewIndexMap.put(2131362585, 5);
        viewIndexMap.put(2131363201, 6);
        viewIndexMap.put(2131363200, 7);
        viewIndexMap.put(2131362559, 8);
        viewIndexMap.put(2131362452, 9);
        viewIndexMap.put(2131362621, 10);
        viewIndexMap.put(2131362620, 11);
    }

    public ExpandableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexMap));
    }

    private ExpandableTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[9], (ImageView) bindings[1], (RelativeLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[11], (HorizontalScrollView) bindings[10], (ExpandableTextView) bindings[7], (LargerSizeTextView) bindings[6], (LargerSizeTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, because no field in this class
        // holds a variable.
        return true;
    }
}
