/*
 * Builds the item_feed_video_player binding from a nine-slot array filled by binding tags alone
 * and hands slots 1 to 8 to the VideoDetailBinding constructor in order. It then runs the flag
 * cycle: invalidateAll marks bit 0 and schedules a rebind, and the rebind pass resets the flags.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout item_feed_video_player: the root is slot 0, the cover, avatar, player, player
 * container, frame, title, description and play button are slots 1 to 8 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class ItemFeedVideoPlayerBindingImpl extends VideoDetailBinding {

    public long mDirtyFlags = -1L;

    public ItemFeedVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots and a null id table, so only views tagged binding_1 to binding_8 fill slots 1
        // to 8; unmatched slots stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private ItemFeedVideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order must match the parameter order of VideoDetailBinding. Slots 6 and 7 are both
        // LargerSizeTextView, so swapping their tags would pass every cast while delivering the
        // wrong views.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (FeedDetailVideoPlayer) bindings[3], (RelativeLayout) bindings[4], (FrameLayout) bindings[5],
                (LargerSizeTextView) bindings[6], (LargerSizeTextView) bindings[7], (ImageView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduled only after the lock is released.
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
        // No observed objects exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
