/*
 * Binds a view tree rooted at a LinearLayout with three views found by resource id: an EditText, a
 * text view and a CommonRecyclerView, all handed to the superclass. No variables or observed
 * fields are involved, so dirtyFlags is the only state. invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.R;

public class EditRecyclerBinding2 extends SearchListBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        // Indices 1 to 3 plus the root at 0 give the four slots passed to mapBindings.
        VIEW_IDS.put(2131362155, 1);
        VIEW_IDS.put(2131363212, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public EditRecyclerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,4, null, VIEW_IDS));
    }
    private EditRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 1, then 3, then
        // 2. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag after it has been read into the array.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first rebind sees a complete
        // object.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change can arrive, so this reports that no rebind is
        // needed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; clearing the flag is all a rebind does here.
            this.dirtyFlags = 0;
        }
    }
}
