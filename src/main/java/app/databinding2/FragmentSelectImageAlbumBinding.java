/*
 * Inflates fragment_select_image_album into the thirteen typed views declared by
 * FeedDetailBinding2 and attaches the binding to the root. mapBindings finds each child through
 * the id table. The constructor then hands the views to the superclass in slot order, registers
 * the root and invalidates. mDirtyFlags, locked on the object, links invalidateAll,
 * hasPendingBindings and executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout fragment_select_image_album: the root is slot 0, then the views of
 * FeedDetailBinding2 in constructor order (ids list_view, top_layout, cover_layout, like_icon,
 * comment_icon, share_icon, action_layout, footer_layout, reply_list, like_count, comment_count,
 * time_text, share_count). It declares no variables, so executeBindings only clears the dirty
 * flags.
 */
public class FragmentSelectImageAlbumBinding extends FeedDetailBinding2 {

    /**
     * Each entry pairs a view id with the slot from 1 to 13 that it fills; the constructor reads
     * the slots in the same ascending order.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * -1L, with every bit set, keeps the binding pending until the constructor's invalidateAll
     * sets 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.list_view, 1);
        sViewIds.put(R.id.top_layout, 2);
        sViewIds.put(R.id.cover_layout, 3);
        sViewIds.put(R.id.like_icon, 4);
        sViewIds.put(R.id.comment_icon, 5);
        sViewIds.put(R.id.share_icon, 6);
        sViewIds.put(R.id.action_layout, 7);
        sViewIds.put(R.id.footer_layout, 8);
        sViewIds.put(R.id.reply_list, 9);
        sViewIds.put(R.id.like_count, 10);
        sViewIds.put(R.id.comment_count, 11);
        sViewIds.put(R.id.time_text, 12);
        sViewIds.put(R.id.share_count, 13);
    }

    public FragmentSelectImageAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    private FragmentSelectImageAlbumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts must match the view types at those ids. For example, slots 1 and 9 must both
        // be RecyclerViews, and a mismatch throws ClassCastException. After the super call, slot 0
        // is cast to LinearLayout and its layout tag is cleared.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1],
                (LinearLayout) bindings[2],
                (FrameLayout) bindings[3],
                (ImageView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[8],
                (RecyclerView) bindings[9],
                (LargerSizeTextView) bindings[10],
                (LargerSizeTextView) bindings[11],
                (TextView) bindings[12],
                (LargerSizeTextView) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, which is possible now that the root's layout tag
        // has been removed.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The same lock guards this write, the check in hasPendingBindings and the reset in
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any flag bit is set, including the initial -1L.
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
