/*
 * Fills MomentHeaderBinding for the new-style community feed item. Thirteen view ids map to slots
 * 1 to 13, and mapBindings gathers them with the root into a fourteen-entry array. The constructor
 * casts each slot in the base constructor's order, ending with a plain View for the divider. The
 * binding is dirty from construction until executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_community_feed_new_style: the root is slot 0, then the views of
 * MomentHeaderBinding in constructor order (ids avatar_image, badge_image, vip_image,
 * avatar_frame, title_text, subtitle_text, comment_text_view, time_text, reply_text, content_text,
 * like_text, count_text, divider). It declares no variables, so executeBindings only clears the
 * dirty flags.
 */
public class ItemCommentFooterBinding extends MomentHeaderBinding {

    /**
     * Values must stay 1 to 13 and in step with the cast order in the private constructor, since
     * slots are matched by position, not by name.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.avatar_image, 1);
        sViewIds.put(R.id.badge_image, 2);
        sViewIds.put(R.id.vip_image, 3);
        sViewIds.put(R.id.avatar_frame, 4);
        sViewIds.put(R.id.title_text, 5);
        sViewIds.put(R.id.subtitle_text, 6);
        sViewIds.put(R.id.comment_text_view, 7);
        sViewIds.put(R.id.time_text, 8);
        sViewIds.put(R.id.reply_text, 9);
        sViewIds.put(R.id.content_text, 10);
        sViewIds.put(R.id.like_text, 11);
        sViewIds.put(R.id.count_text, 12);
        sViewIds.put(R.id.divider, 13);
    }

    public ItemCommentFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen entries: slot 0 for the root and one per mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    private ItemCommentFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // content_text at slot 10 must be a LargerSizeTextView and comment_text_view at slot 7 an
        // ItemCommentTextView; the other text slots accept any TextView subclass.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (FrameLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (ItemCommentTextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (LargerSizeTextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (View) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Last step, so the rebind it requests runs against a fully built binding.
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
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
