/*
 * Binds one video of a feed entry: the player, overlay, cover and container take the media's
 * display size, while the tag layer gets the display height and a width kept to the source aspect
 * ratio. The cover is loaded, then the player is set to loop muted under this class's play tag and
 * the adapter position, and the cover is hidden once the player reports status 2. Tags are marked
 * as video and fixed in place. firstIcon flips mute from the state VideoManager holds, and overlay
 * taps go through a GestureDetector.
 */
package com.pelrotia.zhiqiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;
import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.ui.input.TapGestureListener;
import app.page.tracking.event.PagePosition;
import app.common.util.AppUtils;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.emoji.VideoManager;
import app.databinding2.VideoTagsBinding;
import g.n0.b.q.tag.TagBean;

import java.util.List;

/**
 * 视频 item
 */
public class ItemFeedVideoView extends ItemFeedMediaView<VideoTagsBinding> {

    public ItemFeedVideoView(@NonNull Context context) {
        this(context, null);
    }

    public ItemFeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFeedVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.item_feed_video;
    }

    @Override
    public RelativeLayout getContainer() {
        return binding.relativeContainer;
    }

    @Override
    public void bindData(final ItemCommonFeedEntity entity, FeedStyleType feedType, final int pos, final int adapterPosition) {
        // pos indexes entity.getImages(); an index outside the list throws
        // IndexOutOfBoundsException.
        final ItemCommonFeedEntity.ItemMedia media = entity.getImages().get(pos);
        applySize(getPlayer(), media, feedType);
        applySize(binding.overlay, media, feedType);
        applySize(binding.secondIcon, media, feedType);
        applySize(binding.relativeContainer, media, feedType);
        // 标签层高度取展示高度，宽度按原始宽高比换算
        View tagsView = binding.tagsGroup;
        MediaSizeInfo sizeInfo = AppUtils.getMediaSize(media, feedType);
        ViewGroup.LayoutParams layoutParams = tagsView.getLayoutParams();
        layoutParams.height = sizeInfo.getHeight();
        float displayHeight = sizeInfo.getHeight();
        // The width is cast to float first so the division keeps its fraction: 1080 / 1920 × 640
        // gives 360. A media height of 0 gives Infinity (cast to Integer.MAX_VALUE) or, with width
        // 0 too, NaN (cast to 0).
        layoutParams.width = (int) ((float) media.getWidth() / media.getHeight() * displayHeight);
        tagsView.setLayoutParams(layoutParams);
        ImageLoader.loadWithOptions(AppUtils.getCoverUrl(media), binding.secondIcon, false);
        final String videoUrl = AppUtils.getVideoUrl(media.getGuid());
        // feedId is held by the parent class; only the BIG style sets the statistics pair.
        if (feedType == FeedStyleType.BIG) {
            // 只统计大图播放数量
            getPlayer().setStatisticsPair(new Pair<>(feedId, PagePosition.follow));
        }
        // Every video item shares the class-name tag, so the adapter position is what tells their
        // players apart.
        getPlayer().setPlayTag(ItemFeedVideoView.class.getSimpleName());
        getPlayer().setPlayPosition(adapterPosition);
        getPlayer().setLooping(true);
        getPlayer().setNeedMute(true);

        getPlayer().setUpChecked(videoUrl, true, "");
        // Only status 2 hides the cover, and this listener never shows it again.
        getPlayer().setVideoStateUiListener(status -> {
            if (status == 2) {
                binding.secondIcon.setVisibility(View.INVISIBLE);
            }
        });
        ViewUtils.setOnClickListener(binding.firstIcon, this::toggleMute);
        // A null label list leaves the tag layer empty after the clear below.
        List<TagBean> imageTags = media.getLabel();
        // The tags of an earlier bind are removed first. A null label list adds no tags. Video
        // tags are marked as video and cannot be dragged or edited.
        binding.tagsGroup.clearTags();
        if (imageTags != null) {
            for (TagBean tagBean : imageTags) {
                tagBean.setVideo(true);
                tagBean.setCanDrag(false);
                tagBean.setCanEdit(false);
                binding.tagsGroup.addTag(tagBean);
            }
        }
        binding.tagsGroup.setTagClickCallBack(tag -> {
            // 跳转
            if (tag.getType() == TagBean.TagType.BRAND.type) {
                // 品牌
                DetailActivity.startTagBrandDetail(tag);
            } else {
                DetailActivity.startGoodsDetail(new GoodsEntity(tag.getId(), tag.getName()));
            }
        });
    }

    public void toggleMute(View view) {
        // The mute state is read from the VideoManager keyed by this player and inverted: needMute
        // true gives isMute false, sound turns on and firstIcon becomes selected.
        boolean isMute = !VideoManager.getInstance(getPlayer().getKey()).needMute;
        getPlayer().setNeedMute(isMute);
        binding.firstIcon.setSelected(!isMute);
    }

    public CustomVideoPlayer getPlayer() {
        return binding.videoPlayer;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setOnGestureClickListener(final TapGestureListener onGestureClickListener) {
        // A null listener returns early, so any touch listener from an earlier call stays on the
        // overlay.
        if (onGestureClickListener == null) {
            return;
        }
        GestureDetector onSingleClickDetector = new GestureDetector(getContext(), onGestureClickListener);
        // The detector's result is returned, so the overlay consumes only the touches the detector
        // handles.
        binding.overlay.setOnTouchListener((v, event) -> onSingleClickDetector.onTouchEvent(event));
    }
}
