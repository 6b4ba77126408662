/*
 * Turns the inflated item_level_2_comment tree into a slot array once, hands the views to
 * CommentItemBinding10, and afterwards tracks only one dirty bit. invalidateAll sets the bit and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout item_level_2_comment: the root is slot 0 and is the comment layout (the row's root, whose
 * RecyclerView params the reply row sets), the other CommentItemBinding10 views slots 1 to 7.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemCommentLevel2BindingImpl extends ItemCommentLevel2Binding {

    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1, and either
     * nonzero value reads as pending.
     */
    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places each view whose id is found in the tree at the mapped slot; the root
        // fills slot 0 without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment2_avatar_icon, 1);
        sViewsWithIds.put(R.id.comment2_badge_icon, 2);
        sViewsWithIds.put(R.id.comment2_linear_container, 3);
        sViewsWithIds.put(R.id.comment2_comment_text, 5);
        sViewsWithIds.put(R.id.comment2_first_label, 6);
        sViewsWithIds.put(R.id.comment2_second_label, 7);
    }

    public ItemCommentLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array has 8 entries, slots 0 to 7; a slot with no matching view stays null
        // and reaches the parent as null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ItemCommentLevel2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3], (ItemCommentLinearLayout) bindings[0], (ItemCommentTextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first scheduled pass runs executeBindings and
        // hasPendingBindings returns true until then.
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
