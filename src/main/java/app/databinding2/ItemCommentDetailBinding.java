/*
 * Fills CommentDetailBinding for the new-style comment item. The static map sends twelve view ids
 * to slots 1 to 12, and mapBindings gathers them with the root into a thirteen-entry array. The
 * private constructor casts each slot to the type the base constructor expects. After
 * construction, the binding stays dirty until the library calls executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;

/**
 * Binding of layout item_comment_new_style: the root is slot 0, then the views of
 * CommentDetailBinding in constructor order (ids grid_layout, left_icon, right_icon,
 * comment_container, start_container, end_container, content_text_view, reply_text, time_text,
 * name_text, like_text, count_text). It declares no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ItemCommentDetailBinding extends CommentDetailBinding {

    /**
     * Built once per class; keys are view ids and values are slot indexes. The values must line up
     * with the cast positions in the private constructor, whatever order the entries are put in.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.grid_layout, 1);
        sViewIds.put(R.id.left_icon, 2);
        sViewIds.put(R.id.right_icon, 3);
        sViewIds.put(R.id.comment_container, 4);
        sViewIds.put(R.id.start_container, 5);
        sViewIds.put(R.id.end_container, 6);
        sViewIds.put(R.id.content_text_view, 7);
        sViewIds.put(R.id.reply_text, 8);
        sViewIds.put(R.id.time_text, 9);
        sViewIds.put(R.id.name_text, 10);
        sViewIds.put(R.id.like_text, 11);
        sViewIds.put(R.id.count_text, 12);
    }

    public ItemCommentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the root plus the twelve mapped slots, the highest value in sViewIds being
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private ItemCommentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // ItemCommentLinearLayout at slot 4 and ItemCommentTextView at slots 7 and 8 must appear
        // in the layout with exactly those classes for the casts to pass.
        super(bindingComponent, root, 0,
                (GridLayout) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ItemCommentLinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[6],
                (ItemCommentTextView) bindings[7],
                (ItemCommentTextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root was cast as a LinearLayout just above, so the layout's root must be one;
        // setRootTag then links this binding to that view.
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
