/*
 * Binds a LinearLayout screen that holds a title bar, two LargerSizeEditTextView inputs and a text
 * label. mapBindings fills a five-slot array: slot 0 is the root container and slots 1 to 4 come
 * from the id table. The child views then go to the parent binding. The binding has no variables,
 * so a rebind does nothing but reset mDirtyFlags.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EditTextsBinding extends EditTitleBinding4  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363548, 1);
        sViewsWithIds.put(2131362127, 2);
        sViewsWithIds.put(2131362124, 3);
        sViewsWithIds.put(2131363449, 4);
    }
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    public EditTextsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EditTextsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // For example, the view mapped to slot 3 becomes the first edit-text argument and the view
        // in slot 2 becomes the second, so the parent's order differs from the table's order.
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // This call comes last, once every field is set, so the rebind it schedules sees a
        // complete binding. It leaves mDirtyFlags at 1 until executeBindings runs.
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
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
