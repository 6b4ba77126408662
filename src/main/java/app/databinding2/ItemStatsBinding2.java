/*
 * Collects typed references to a LinearLayout root and six child views, three of them the custom
 * LargerSizeTextView, without binding data variables. mapBindings fills seven slots. The
 * superclass receives slots 1, 5, 4, 3, 2 and 6 in that order, and slot 0 is kept as rootLayout.
 * dirtyFlags, guarded by the instance lock, records whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemStatsBinding2 extends StatsBinding  {

    /**
     * Six ids take slots 1 to 6, leaving slot 0 for the root in the seven-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361932, 1);
        sViewsWithIds.put(2131363357, 2);
        sViewsWithIds.put(2131363292, 3);
        sViewsWithIds.put(2131363172, 4);
        sViewsWithIds.put(2131362699, 5);
        sViewsWithIds.put(2131363388, 6);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ItemStatsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemStatsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three LargerSizeTextView slots are passed in descending order: 4, 3, then 2.
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[1]
              , (android.widget.LinearLayout) bindings[5]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
              , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
              , (android.widget.TextView) bindings[6]
              );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag comes before setRootTag, which links the root view to this
        // binding.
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
        // Reports success for any variable id while storing nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
