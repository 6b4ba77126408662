package app.detail.feed.adapter;

import android.view.View;

import app.ui.input.ActionMarker;
import app.databinding2.VideoDetailBinding;

/**
 * Hiding makes both the player's pause mask and the cover INVISIBLE, keeping their layout space.
 */
public class MaskPauseController implements ActionMarker {

    public final FeedDetailVideoItem holder;
    public final VideoDetailBinding binding;

    public MaskPauseController(FeedDetailVideoItem holder, VideoDetailBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void hide() {
        holder.videoPlayer.getMaskPauseStatus().setVisibility(View.INVISIBLE);
        binding.coverImage.setVisibility(View.INVISIBLE);
    }

}
