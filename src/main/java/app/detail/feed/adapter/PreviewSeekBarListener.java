/*
 * Drives a video detail seek bar. Each event goes to the item's own seekBarChangeListener first.
 * Progress changes then update the total and current time labels and show a rounded frame
 * thumbnail. The thumbnail comes from the shared ImageManager frame cache and is placed by the
 * presenter over the seek position. Releasing the bar hides the thumbnail.
 */
package app.detail.feed.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.listener.SimpleSeekBarChangeListener;
import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;

import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.util.TextFormatUtils;
import app.pool.ImageManager;
import app.pool.loader.FrameCache;
import app.pool.loader.BitmapLoader;
import app.databinding2.VideoDetailBinding;

/**
 * Every event goes to holder.seekBarChangeListener first, then drives the time labels and the frame
 * preview.
 */
public class PreviewSeekBarListener extends SimpleSeekBarChangeListener {

    /**
     * Provides the player, the feed entity, the presenter and the forwarded listener.
     */
    public final FeedDetailVideoItem holder;
    public final VideoDetailBinding binding;

    public PreviewSeekBarListener(FeedDetailVideoItem holder, VideoDetailBinding binding) {
        super();
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Forwarding happens before any label or preview work, for each of the three callbacks.
        if (holder.seekBarChangeListener != null) {
            holder.seekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
        int duration = (int) (holder.videoPlayer.getDuration() / 1000);
        // Treats progress as a percent of the duration in milliseconds. Example: 120000 ms at
        // progress 25 gives 30 s, while the total label shows 120 s.
        int currentPosition = (int) (holder.videoPlayer.getDuration() * progress / 100 / 1000);

        binding.descriptionText.setText(TextFormatUtils.formatDuration(duration));
        binding.titleText.setText(TextFormatUtils.formatDuration(currentPosition));

        FeedDetailVideoPlayer videoPlayer = holder.videoPlayer;
        FrameLayout previewContainer = binding.frameContainer;
        ImageView previewImageView = binding.playButton;

        // Requires the feed to have at least one image. Its size sets the preview aspect.
        ItemCommonFeedEntity.ItemMedia selectedMedia = holder.feedEntity.getImages().get(0);
        MediaSizeInfo mediaSize = DisplayUtils.getMediaSize(selectedMedia, FeedStyleType.DETAIL);
        ViewGroup.LayoutParams pvLayoutParams = previewImageView.getLayoutParams();
        pvLayoutParams.width = DisplayUtils.dp(68);
        // Width is fixed at 68dp and height follows the media ratio. Example: a 1080×1920 media
        // gives a ratio of 0.5625, so the height is about 121dp.
        pvLayoutParams.height = (int) (DisplayUtils.dp(68) / (mediaSize.getWidth() * 1.0f / mediaSize.getHeight()));
        previewImageView.setLayoutParams(pvLayoutParams);

        SeekBar sbView = videoPlayer.getSeekBar();
        // The presenter computes the x position from the progress, the bar max and the container
        // and bar views.
        previewContainer.setX(holder.presenter.updatePreviewX(progress, sbView.getMax(), previewContainer, sbView));

        float positionRatio = progress * 1.0f / sbView.getMax();
        BitmapLoader bitmapLoader = ImageManager.getInstance().loader;
        Bitmap bitmap = null;
        if (bitmapLoader != null) {
            // Maps the position onto the cached frames. Example: 10 frames at progress 50 of max
            // 100 gives index (9×0.5)=4.
            int index = (int)((bitmapLoader.frameCount - 1) * positionRatio);
            FrameCache frameCache = bitmapLoader.frameCache;
            if (frameCache != null) {
                bitmap = frameCache.getFrame(index);
                if (bitmap != null) {
                    bitmap.getByteCount();
                }
            }
        }

        // 15: 四个角都做圆角
        bitmap = ViewUtils.roundBitmap(bitmap, DisplayUtils.dp(6), 15);
        if (bitmap != null) {
            previewImageView.setImageBitmap(bitmap);
        }
        // The container is shown only when a frame bitmap is available after rounding.
        previewContainer.setVisibility(bitmap == null ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (holder.seekBarChangeListener != null) {
            holder.seekBarChangeListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (holder.seekBarChangeListener != null) {
            holder.seekBarChangeListener.onStopTrackingTouch(seekBar);
        }
        FrameLayout previewContainer = binding.frameContainer;
        // The preview is hidden whenever a drag ends.
        previewContainer.setVisibility(View.INVISIBLE);
    }
}
