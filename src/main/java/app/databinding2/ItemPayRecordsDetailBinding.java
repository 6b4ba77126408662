/*
 * Binds a list row whose root is slot 0 and whose four views, found by id, fill slots 1 to 4.
 * Those views are cast and passed in slot order to the StatsTextBinding2 constructor, two of them
 * as LargerSizeTextView. The root is then untagged, the binding attached to it, and invalidateAll
 * marks it dirty and requests a rebind. That rebind calls executeBindings only while
 * hasPendingBindings is true.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_pay_records_detail (one wallet record row): the root is slot 0, then the date, remark, amount and status texts.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemPayRecordsDetailBinding extends StatsTextBinding2 {

    /**
     * Maps a view id to the slot mapBindings should put that view in.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 4 because 0 is the root; the highest slot plus one gives the length
        // 5 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.title_text, 1);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.count_one, 2);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.count_two, 3);
        sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.subtitle_text, 4);
    }

    /**
     * -1L after super() returns, then 0x1 from the constructor's invalidateAll, then 0 from
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemPayRecordsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of length 5: index 0 is the root and indexes 1 to 4 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemPayRecordsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor takes; a view of another type throws
        // ClassCastException, and a slot whose id was not found stays null.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        // Clears the tag mapBindings read to place the root in slot 0.
        root.setTag(null);
        // Records this binding on the root view for lookup from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested once the synchronized block has ended, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that guards every write of the flag; nonzero means a rebind is
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared to super(), so nothing is observed and no change
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
