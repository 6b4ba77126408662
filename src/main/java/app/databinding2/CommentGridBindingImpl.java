/*
 * Binds layout_im_single_msg_share_sundry to CommentGridBinding. mapBindings fills nine slots, the
 * root in 0 and eight id-mapped views in 1 to 8. The superclass receives slots 1 to 8 in order:
 * the grid, an image, the comment layout and its inner container, two comment texts, the date text
 * and the more text. The constructor then clears the root tag, attaches itself and invalidates.
 * Later rebinds only reset the dirty flag.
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

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;

/**
 * Binding of layout_im_single_msg_share_sundry: a discord channel message (text, image grid, reply
 * and the sender's lines), with no variables.
 */
public class CommentGridBindingImpl extends CommentGridBinding {

    /**
     * Shared by every instance and filled once in the static block, before any constructor runs.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grid_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.comment_layout, 3);
        sViewsWithIds.put(R.id.linear_container, 4);
        sViewsWithIds.put(R.id.left_comment_text, 5);
        sViewsWithIds.put(R.id.right_comment_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.more_text, 8);
    }

    public long mDirtyFlags = -1L;

    public CommentGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CommentGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are both ItemCommentTextView and differ only by position, so swapping
        // their ids in sViewsWithIds swaps the fields.
        super(bindingComponent, root, 0, (GridLayout) bindings[1], (ImageView) bindings[2],
                (ItemCommentLinearLayout) bindings[3], (LinearLayout) bindings[4], (ItemCommentTextView) bindings[5],
                (ItemCommentTextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        root.setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
