/*
 * Binds a card layout whose root is slot 0 and whose nine views, found by id, fill slots 1 to 9.
 * Those views are cast and passed in slot order to the GridInfoBinding constructor: a GridLayout,
 * an ImageView, a plain View, a LinearLayout, a Space and four text views. The root is then
 * untagged and the binding attached to it, and invalidateAll marks it dirty and requests a rebind.
 * That rebind calls executeBindings only while hasPendingBindings is true.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_community_right_card: the root is slot 0.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemShadowCardBindingImpl extends GridInfoBinding {

    /**
     * Maps a view id to the slot index mapBindings stores that view under.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * -1L after super() returns, 0x1 after the constructor's invalidateAll, and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots run from 1 to 9 because 0 is the root; the highest slot, 9, plus one gives the
        // length 10 passed below.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.grid_layout, 1);
        sViewIds.put(R.id.icon_image, 2);
        sViewIds.put(R.id.divider_view, 3);
        sViewIds.put(R.id.info_layout, 4);
        sViewIds.put(R.id.spacer, 5);
        sViewIds.put(R.id.title_text, 6);
        sViewIds.put(R.id.subtitle_text, 7);
        sViewIds.put(R.id.tag_text, 8);
        sViewIds.put(R.id.detail_text, 9);
    }

    public ItemShadowCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of length 10: the root at index 0 and the nine id-mapped views at indexes 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIds));
    }

    private ItemShadowCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor takes, so a view of another type
        // throws ClassCastException; slot 3 is cast to View and accepts any view, and a slot whose
        // id was not found stays null.
        super(bindingComponent, root, 0,
                (android.widget.GridLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (View) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.Space) bindings[5],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[8],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[9]);
        // Clears the tag mapBindings read to place the root in slot 0.
        root.setTag(null);
        // Attaches this binding to the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock shared with every write of the flag; nonzero means a rebind is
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
        // Zero local fields were declared to super(), so no observed field exists and none can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
