/*
 * Builds the binding for item_community_draft_box_view. mapBindings collects the root and six
 * id-matched views into a seven-slot array, and the constructor passes slots 1 to 6 to
 * GridInfoBinding2. The remaining methods only manage a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_community_draft_box_view: the root is slot 0, then the views of
 * GridInfoBinding2 in constructor order (ids grid_layout, label_text, value_one, value_two,
 * unit_text, divider). It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemCommunityDraftBoxViewBinding extends GridInfoBinding2 {

    /**
     * Id-to-slot table read by mapBindings on each construction; the static block below fills it
     * before any constructor can run.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.grid_layout, 1);
        sViewIds.put(R.id.label_text, 2);
        sViewIds.put(R.id.value_one, 3);
        sViewIds.put(R.id.value_two, 4);
        sViewIds.put(R.id.unit_text, 5);
        sViewIds.put(R.id.divider, 6);
    }

    public ItemCommunityDraftBoxViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries: slot 0 is the root and slots 1 to 6 come from the ids above; an id absent
        // from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ItemCommunityDraftBoxViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (GridLayout) bindings[1],
                (TextView) bindings[2],
                (LargerSizeTextView) bindings[3],
                (LargerSizeTextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so it can be found from the view later; the
        // preceding step first clears the root's inflation tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and ignores the value, since the layout has nothing to bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
