/*
 * Feed cell for one GIF. bindData gives four stacked layers the media's size, shows a static image
 * beneath a progress bar, then loads the GIF; its callback hides the progress bar and keeps the
 * static image visible only if the GIF failed. Touches on the overlay view feed a GestureDetector,
 * and onMediaClicked opens the preview only once the progress bar has been hidden.
 */
package com.pelrotia.zhiqiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.databinding2.ProgressImageBinding2;
import app.image.ImageLoader;
import app.ui.input.TapGestureListener;
import app.client.core.common.util.CommonUtils;

import java.util.List;

/**
 * feed中的gif视图(对状态，点击事件进行封装，对子页提供简单的方法)
 */
public class ItemFeedGifView extends ItemFeedMediaView<ProgressImageBinding2> {

    public ItemFeedGifView(@NonNull Context context) {
        this(context, null);
    }

    public ItemFeedGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFeedGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.progress_image;
    }

    @Override
    public RelativeLayout getContainer() {
        return binding.progressLayout;
    }

    @Override
    public void bindData(ItemCommonFeedEntity entity, FeedStyleType styleType, int index, int subIndex) {
        // index picks the media from the entity's image list, so it must be within that list's
        // bounds.
        ItemCommonFeedEntity.ItemMedia media = entity.getImages().get(index);
        // All four layers get the same size from CommonUtils.getMediaSize, so they line up exactly
        // on top of each other.
        applySize(binding.overlayView, media, styleType);
        applySize(binding.secondImage, media, styleType);
        applySize(binding.firstImage, media, styleType);
        applySize(binding.progressLayout, media, styleType);

        // Shows the static image from the media's guid while the GIF loads; it also serves as the
        // fallback.
        ImageLoader.loadWithOptions(media.getGuid(), binding.secondImage, false);
        binding.progressBar.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(binding.progressBar, VISIBLE);
        // On success the static image is made INVISIBLE and the GIF shows; on failure it stays
        // VISIBLE. Either way the progress bar is hidden, which enables onMediaClicked.
        ImageLoader.loadGifWithCallback(getContext(), CommonUtils.getMediaUrl(media),binding.firstImage,
                (loadSuccess) -> {
            binding.progressBar.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(binding.progressBar, INVISIBLE);
            binding.secondImage.setVisibility(loadSuccess ? INVISIBLE : VISIBLE);
        });
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setOnGestureClickListener(TapGestureListener listener) {
        // A null listener leaves any earlier touch listener in place.
        if(null == listener) {
            return;
        }

        final GestureDetector gestureDetector = new GestureDetector(getContext(), listener);
        // Returns the detector's result, so the overlay consumes only the events the detector
        // reports as handled.
        binding.overlayView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    @Override
    public void onMediaClicked(int index, List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        // A visible progress bar means the GIF is still loading, so clicks are ignored until the
        // load callback has run.
        if(null == openPreviewCallback || binding.progressBar.getVisibility() == VISIBLE) {
            return;
        }
        openPreviewCallback.accept(index);
    }
}
