/*
 * Binds the feed video card, collecting six views by id and passing them to VideoTagsBinding in
 * slot order: overlay, mute icon, cover, player, container and tag layer. mapBindings fills a
 * seven-slot array, and the constructor casts slots 1 to 6, tags the root and sets one dirty bit.
 * The queued rebind only resets mDirtyFlags. setVariable here returns false for every id, so
 * callers are told no variable was used.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;

import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

/**
 * Binding of item_feed_video (the feed card's video page): the player with its cover, mute icon, overlay and tag
 * layer in one container; no variables.
 */
public class VideoTagsBindingImpl extends VideoTagsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feed_video_overlay, 1);
        sViewsWithIds.put(R.id.feed_video_mute, 2);
        sViewsWithIds.put(R.id.feed_video_cover, 3);
        sViewsWithIds.put(R.id.feed_video_player, 4);
        sViewsWithIds.put(R.id.feed_video_container, 5);
        // Slots run 1 to 6 in the order of the super() arguments. Slot 1 is cast only to View,
        // while slot 6 must be a TagsViewGroup.
        sViewsWithIds.put(R.id.feed_video_tags, 6);
    }

    /**
     * Although declared after the static block, this is an instance field, so it is still set to
     * -1 before the constructor body's invalidateAll lowers it to 1.
     */
    public long mDirtyFlags = -1L;

    public VideoTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private VideoTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (CustomVideoPlayer) bindings[4], (RelativeLayout) bindings[5], (TagsViewGroup) bindings[6]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as unused; nothing in this binding reads one.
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
