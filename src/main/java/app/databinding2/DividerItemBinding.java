/*
 * Concrete data binding for a row holding three text views and a divider. mapBindings fills five
 * slots: the root LinearLayout at 0 and four mapped views at 1 to 4. The divider and the text
 * views go to ViewStatsBinding, and the root is kept here. Without variables or observed fields, a
 * rebind only clears dirtyFlags and changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.updatesdk.R;

public class DividerItemBinding extends ViewStatsBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Each key is a view id and each value its slot. One key is an R constant rather than a
        // literal, and it takes slot 2, which the constructor casts to a plain View.
        viewIndexMap.put(2131363586, 1);
        viewIndexMap.put(R.id.divider, 2);
        viewIndexMap.put(2131363588, 3);
        viewIndexMap.put(2131363580, 4);
    }


    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public DividerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private DividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 2, 4, 1, 3 to match the superclass parameters. Slot 2 is
        // typed only as View, while the others are cast to text views.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[2],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock that invalidateAll and executeBindings use for
        // their writes, so a flag set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
