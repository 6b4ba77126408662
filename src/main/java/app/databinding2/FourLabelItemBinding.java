/*
 * A concrete binding that finds its layout's views itself: the public constructor scans the root
 * with mapBindings and the static id table, and the private one casts the array slots into the
 * parent class's constructor. The layout has no variables or observed fields, so binding only
 * clears a dirty flag that invalidateAll sets and hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class FourLabelItemBinding extends LinearTextsBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 with all bits set, so a new instance counts as pending; every access in this
     * class holds this object's lock.
     */
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        viewIdToIndex.put(2131362724, 1);
        viewIdToIndex.put(2131363409, 2);
        viewIdToIndex.put(2131363395, 3);
        viewIdToIndex.put(2131363308, 4);
        viewIdToIndex.put(2131363211, 5);
    }

    public FourLabelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: slot 0 is read as the root, and slots 1 to 5 hold views found
        // by id; an id missing from the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private FourLabelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in reverse slot order: slot 5 becomes the first
        // LargerSizeTextView argument and slot 2 the last.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[1],
                (LargerSizeTextView) bindings[5],
                (LargerSizeTextView) bindings[4],
                (LargerSizeTextView) bindings[3],
                (LargerSizeTextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, before setRootTag stores this
        // binding on the root view.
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
            this.dirtyFlags = 0;
        }
    }
}
