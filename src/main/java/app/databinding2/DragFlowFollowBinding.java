/*
 * Maps twelve id-matched views of a layout into the fields of UserCardBinding and keeps a dirty
 * flag with nothing to bind. mapBindings fills 13 slots using sViewsWithIds, and the private
 * constructor casts slots 1 to 12 and passes them up in index order. It then clears slot 0's tag,
 * attaches the binding to the root and invalidates, so executeBindings later only zeroes
 * mDirtyFlags under the lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;

/**
 * Binding of layout item_community_feed_info_detail (FeedDetailModel): the root is slot 0, the
 * twelve user card views are slots 1 to 12.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class DragFlowFollowBinding extends UserCardBinding {

    /**
     * Id-to-slot table. For example, R.id.follow_button goes to slot 8, which the constructor
     * casts to FollowStatusButton, so each number here must match the index cast there.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.info_row, 2);
        sViewsWithIds.put(R.id.tag_flow, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.bio_text, 6);
        sViewsWithIds.put(R.id.level_text, 7);
        sViewsWithIds.put(R.id.follow_button, 8);
        sViewsWithIds.put(R.id.status_text, 9);
        sViewsWithIds.put(R.id.location_text, 10);
        sViewsWithIds.put(R.id.follower_count, 11);
        sViewsWithIds.put(R.id.following_count, 12);
    }

    /**
     * -1 until the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public DragFlowFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DragFlowFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast must match the view class in the layout: for example, slot 3 is a
        // DragFlowLayout and slots 4, 7, 11 and 12 are LargerSizeTextViews. A mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2],
                (com.heaven7.android.dragflowlayout.DragFlowLayout) bindings[3],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6], (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[7],
                (com.pelrotia.zhiqiu.widget.FollowStatusButton) bindings[8], (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10], (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[11],
                (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[12]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // After slot 0's tag is cleared, the binding is attached to the root. invalidateAll
        // follows so the first rebind sees a finished object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks the whole binding as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the first -1, means a rebind is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, resetting the flags is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
