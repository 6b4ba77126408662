/*
 * Feed detail list item that plays the feed's first media entry as a looping video over a cover
 * image sized to the screen. bindData configures the FeedDetailVideoPlayer, hands its key to the
 * presenter, and wires pause, seek, double-tap and long-press handling before preparing the video.
 * Once the video is prepared, loadThumbnail points the process-wide ImageManager's shared
 * BitmapLoader at the same URL so it extracts preview frames on a background thread. The loader
 * reports progress to the ImageManager's listener list, where a static field keeps one listener
 * from this class registered at a time.
 */
package app.detail.feed.adapter;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.FeedVideoDetailPresenter;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;

import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.common.misc.SessionUtils;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.core.SingleCallback;
import app.page.tracking.event.BrowseTracker;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.Md5Utils;
import app.image.ImageLoader;
import app.media.url.MediaFormat2;
import app.pool.ImageManager;
import app.pool.config.CacheConfig;
import app.pool.model.ImageItem;
import app.pool.loader.BitmapLoader;
import app.pool.loader.FrameRetriever;
import app.pool.loader.FrameTask;
import app.databinding2.VideoDetailBinding;
import com.opensource.svgaplayer.SVGAParser;

import java.util.Collections;
import java.util.List;

public class FeedDetailVideoItem extends BasePresenterModel<FeedVideoDetailPresenter, FeedDetailVideoItem.VideoViewHolder> {

    public ItemCommonFeedEntity feedEntity;
    public final int position;
    /**
     * Set on each bindData from the binding; null until the first bind, and loadThumbnail reads
     * it.
     */
    public FeedDetailVideoPlayer videoPlayer;
    public final boolean readOnly;
    /**
     * Read only in bindData, so changes take effect on the next bind; the same holds for
     * longPressListener.
     */
    public boolean canDoubleClick;
    public SingleCallback<Void> longPressListener;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    /**
     * Static so that every bind, on any instance, removes the listener the previous bind added
     * before adding its own.
     */
    private static ImageItem boundProgressListener;

    public FeedDetailVideoItem(ItemCommonFeedEntity feedEntity, int position, boolean readOnly) {
        this.position = position;
        this.feedEntity = feedEntity;
        this.readOnly = readOnly;
    }

    @Override public int getLayoutRes() {
        return R.layout.item_feed_video_player;
    }

    @Override @NonNull
    public BaseAdapter.ViewHolderCreator<VideoViewHolder> getViewHolderCreator() {
        return VideoViewHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final VideoDetailBinding binding = ((VideoViewHolder) holder).binding;
        // Uses only the first media entry; an empty image list throws here.
        final ItemCommonFeedEntity.ItemMedia media = feedEntity.getImages().get(0);
        final String key = CommonUtils.getVideoUrl(media.getGuid());

        videoPlayer = binding.videoPlayer;
        videoPlayer.setCanDoubleClick(canDoubleClick);
        videoPlayer.setStatisticsPair(new Pair<>(feedEntity.getFeedId(), presenter.getPosition()));
        videoPlayer.setPlayTag(FeedDetailVideoItem.class.getSimpleName());
        videoPlayer.setPlayPosition(position);
        // The id mixes the feed id with the current time, so each bind gives the player a fresh
        // id.
        videoPlayer.setId(Md5Utils.md5(feedEntity.getFeedId() + System.currentTimeMillis()));
        presenter.setDetailVideoKey(videoPlayer.getKey());
        videoPlayer.setUpChecked(key, true, "");

        ImageLoader.displayImage(CommonUtils.mediaUrl(media), binding.avatarImage, null, MediaFormat2.B);

        // 宽度不超过屏幕宽度，高度按原始宽高比计算
        ViewGroup.LayoutParams params = binding.avatarImage.getLayoutParams();
        // Example: media 1080x1920 on a 720-px-wide screen gives width 720 and height 720 / 0.5625
        // = 1280; a zero media width or height yields height 0.
        params.width = Math.min(CommonUtils.screenWidth(), media.getWidth());
        params.height = (int) (params.width / ((media.getWidth() * 1.0f) / media.getHeight()));
        binding.avatarImage.setLayoutParams(params);

        videoPlayer.setChangeVideoStatusListener(new MaskPauseController(this, binding));

        videoPlayer.setOnSeekBarChangeListener(new PreviewSeekBarListener(this, binding));
        videoPlayer.setDoubleClickTabListener((v) -> {
            onDoubleLike(binding, v);
        });
        videoPlayer.setLongPressedListener(longPressListener);

        final MediaSizeInfo sizeInfo = CommonUtils.computeMediaSize((ItemCommonFeedEntity.ItemMedia) feedEntity.getImages().get(0), FeedStyleType.DETAIL);
        // Detail-style display ratio, kept for loadThumbnail to derive the thumbnail height.
        final float ratio = sizeInfo.getWidth() * 1.0f / sizeInfo.getHeight();

        // Thumbnails are requested only after prepare, since loadThumbnail needs a positive
        // duration.
        videoPlayer.setAfterVideoPrepareCallback((v) -> {
            loadThumbnail(key, ratio, v);
        });

        videoPlayer.setLooping(true);
        videoPlayer.prepareVideo();

        ImageManager manager = ImageManager.getInstance();
        ImageItem progressListener = (state, current, total, position, extra) -> {
            final long seconds = position / 1000L;
            final int percent = current * 100 / total;
        };
        // Replaces the previous bind's listener in the shared list rather than stacking one per
        // bind.
        manager.items.remove(boundProgressListener);
        boundProgressListener = progressListener;
        manager.items.add(progressListener);
    }

    public void onDoubleLike(VideoDetailBinding binding, Void v) {
        if (!readOnly && !SessionUtils.isLoggedIn()) {
            CommonUtils.markLiked(feedEntity);
            BrowseTracker.like.track(presenter.getPosition(), Collections.singletonList(feedEntity.getFeedId()));

            // A new 400x400 animation view is centered in the player container on each double tap
            // and played for a single loop once the asset decodes.
            final RelativeLayout container = binding.playerContainer;
            final SVGAImageView view = new SVGAImageView(ViewUtils.appContext);
            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(params);
            container.addView(view);
            view.setLoops(1);
            SVGAParser.Companion.shareParser().decodeFromAssets("doubleLike.svga", new SvgaPlayCallback(this, view));
        }
    }

    public void loadThumbnail(String key, float ratio, Void ignored) {
        // Before the player knows its duration there is nothing to sample, so nothing changes.
        final int duration = videoPlayer.getDuration();
        if (duration <= 0) {
            return;
        }
        ImageManager manager = ImageManager.getInstance();
        long durationMs = duration;
        // Thumbnails are 180 px wide with height from the video ratio: ratio 16/9 gives 180 /
        // 1.778 = 101.
        int thumbnailHeight = (int) (180.0F / ratio);
        // Creates the shared loader and config once; its progress callback forwards every event to
        // manager.items, the list bindData keeps its listener in.
        if (manager.loader == null) {
            if (manager.config == null) {
                manager.config = new CacheConfig();
            }
            List listeners = manager.items;
            BitmapLoader created = new BitmapLoader(100);
            created.progressCallback = (state, current, total, position, extra) -> CacheConfig.notifyProgress(listeners,
                    state, current, total, position, extra);
            manager.loader = created;
        }
        BitmapLoader loader = manager.loader;
        BitmapLoader bitmapLoader = loader;
        // Each call installs a fresh FrameRetriever and the current duration and size, even when
        // the URL is unchanged.
        loader.retriever = new FrameRetriever(1);
        loader.duration = durationMs;
        // Debug message is built but not used
        new StringBuilder("ThumbnailBuffer mmr = ").append(loader.retriever).append(" duration = ").append(loader.duration).toString();
        loader.thumbnailWidth = 180;
        loader.thumbnailHeight = thumbnailHeight;
        if (key == null || loader.retriever == null) {
            throw new RuntimeException("url or mmr is null");
        }
        // The same URL keeps the frames already extracted; a new URL cancels any running frame
        // task, clears frames, rewinds frameIndex to 0 and extracts again on a new thread.
        if (!key.equals(loader.url)) {
            FrameTask task = loader.frameTask;
            if (task != null) {
                task.cancel();
            }
            loader.url = null;
            loader.frames = null;
            loader.url = key;
            loader.frames = null;
            loader.frameIndex = 0;
            try {
                new Thread(() -> bitmapLoader.loadFrames()).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class VideoViewHolder extends BaseViewHolder<VideoDetailBinding> {
        public VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
