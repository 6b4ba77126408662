package app.detail.feed.adapter;

import android.view.View;

import app.ui.input.ActionMarker;
import app.databinding2.VideoDetailBinding;

/**
 * Hiding makes both the player's pause mask and the cover INVISIBLE, keeping their layout space.
 */
public class MaskPauseController implements ActionMarker {

    /** The video row; its player owns the pause mask. */
    public final FeedDetailVideoItem item;
    /** The row's views (cover image). */
    public final VideoDetailBinding holder;

    public MaskPauseController(FeedDetailVideoItem holder, VideoDetailBinding binding) {
        this.item = holder;
        this.holder = binding;
    }

    public void hidePauseMask() {
        item.videoPlayer.getMaskPauseStatus().setVisibility(View.INVISIBLE);
        holder.coverImage.setVisibility(View.INVISIBLE);
    }

    /** Back on the page with the video playing again: the pause mask and cover go away. */
    public void resume() {
        hidePauseMask();
    }

}
