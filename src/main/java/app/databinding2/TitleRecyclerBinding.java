/*
 * Binds a view tree rooted at a LinearLayout and hands the superclass two views found by id: a
 * LargerSizeTextView and a CommonRecyclerView. The three slots are the root at 0, the text view at
 * 1 and the recycler view at 2. With no variables, includes or observed fields, dirtyFlags only
 * records a pending rebind, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.momocv.R;

public class TitleRecyclerBinding extends RecyclerTextBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // One id comes from the imported R class and one is a literal; both map to slots that must
        // stay below the 3 given to mapBindings.
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(2131362992, 2);
    }

    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public TitleRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,3, null, VIEW_IDS));
    }
    private TitleRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slot 2 is passed before slot 1, matching the superclass's parameter order rather than
        // slot order.
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's mapping tag is cleared once it is in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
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
        // No included bindings exist, so dirtyFlags alone decides.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to record.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag completes the rebind.
            this.dirtyFlags = 0;
        }
    }
}
