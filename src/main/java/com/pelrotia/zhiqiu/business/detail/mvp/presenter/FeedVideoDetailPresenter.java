/*
 * Drives the short-video detail screen: a VideoDetailItem bound to the page footer carries the
 * feed info and bottom bar, and a FeedDetailVideoItem row in the adapter holds the player.
 * setBinding must come before initFeedDetailRecyclerView, which builds the info item from
 * binding.footerBinding. That in turn must come before bindFeedDetailInfoModels, which uses the
 * info item. A playing player row is reused instead of rebuilt, and detailVideoKey ties resume and
 * destroy to one VideoManager instance.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.listener.SimpleSeekBarChangeListener;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.FeedDetailVideoPlayer;

import app.comment.ui.CommentInputController;
import app.detail.feed.adapter.DetailFeedItem;
import app.detail.feed.adapter.FeedDetailVideoItem;
import app.detail.feed.adapter.MaskPauseController;
import app.detail.feed.adapter.VideoDetailItem;
import app.feed.detail.contract.FeedDetailView;
import share.sheet.ShareFeedDialog;
import app.ui.input.ActionMarker;
import app.ui.util.ViewUtils;
import app.emoji.VideoManager;
import app.databinding2.ListPageBinding;

/**
 * <pre>
 *     desc  : 短视频详情 - P层
 * </pre>
 */
public class FeedVideoDetailPresenter extends FeedDetailPresenter<FeedDetailView> {

    /** 视频详情布局模块实现类 */
    public VideoDetailItem detailInfoModel;

    /** 视频详情播放器布局模块实现类 */
    public FeedDetailVideoItem playerDetailModel;

    /**
     * Page binding; its footer root hosts the info item, and its contentLayout is hidden while the
     * seek bar is dragged.
     */
    public ListPageBinding binding;

    /**
     * Key of the VideoManager instance resumed by delegateOnResume and released by destroy; when
     * empty, both skip the video.
     */
    public String detailVideoKey;

    /**
     * When true, bindFeedVideoPlayerModel rebuilds the player row even while it is playing.
     */
    public boolean fromSecondEdit;

    public VideoDetailItem getDetailInfoModel() {
        return detailInfoModel;
    }

    /**
     * Passed to the info and player items; when true, the content layout stays invisible after a
     * seek.
     */
    public boolean isTeenagerModel;

    /**
     * Unlike the photo presenter, no load-more listener or send callback is installed here.
     */
    @Override
    public void initFeedDetailRecyclerView(CommonRecyclerView view, CommentInputController commentShortcutHelper, boolean isTeenagerModel) {
        this.isTeenagerModel = isTeenagerModel;
        this.commentShortcutHelper = commentShortcutHelper;
        detailInfoModel = new VideoDetailItem(binding.footerBinding.getRoot(), isTeenagerModel);
        detailInfoModel.setPresenter(this);
        view.setCanRefresh(false);
        view.setCanLoadMore(true);
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    /**
     * Feeds without images stop once the entity is stored, so no info, player or bottom container
     * is bound.
     */
    @Override
    public void bindFeedDetailInfoModels(ItemCommonFeedEntity feedEntity, String locationTagId) {
        setItemFeedData(feedEntity);
        if (ViewUtils.isEmpty(feedEntity.getImages())) return;
        detailInfoModel.bindFeed(feedEntity);
        bindFeedVideoPlayerModel(feedEntity, true);
        bindDetailBottomContainerModel(DetailFeedItem.ItemStyle.VIDEO, view.getContentView());
    }

    /** 绑定视频播放器模块 */
    public void bindFeedVideoPlayerModel(ItemCommonFeedEntity itemFeedEntity, boolean canDoubleClick) {
        // A player that is already playing is kept and only its feed is swapped, so playback does
        // not restart (a row not yet bound has no player, so it is rebuilt). Coming from a second edit always forces a rebuild.
        if (playerDetailModel != null && playerDetailModel.videoPlayer != null && playerDetailModel.videoPlayer.isInPlayingState() && !fromSecondEdit) {
            playerDetailModel.feedEntity = itemFeedEntity;
            return;
        }
        // An existing player row is removed first. The new item receives the current item count,
        // which is where addModel then places it.
        if (playerDetailModel != null) adapter.removeModel(playerDetailModel);
        playerDetailModel = new FeedDetailVideoItem(itemFeedEntity, adapter.getItemCount(), isTeenagerModel);
        playerDetailModel.canDoubleClick = canDoubleClick;
        playerDetailModel.seekBarChangeListener = new SimpleSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging hides the bottom bar and the content layout, and VdsAgent is told of
                // each visibility change.
                if (detailInfoModel != null) {
                    detailInfoModel.setBottomBarVisible(false);
                    LinearLayout contentLayout = binding.contentLayout;
                    contentLayout.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(contentLayout, View.INVISIBLE);
                }
            }

            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                if (detailInfoModel != null) {
                    detailInfoModel.setBottomBarVisible(true);
                    LinearLayout contentLayout = binding.contentLayout;
                    // After the drag, teenager mode keeps the content hidden.
                    int visibility = isTeenagerModel ? View.INVISIBLE : View.VISIBLE;
                    contentLayout.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(contentLayout, visibility);
                }
            }
        };
        // A long press on the player opens the share dialog.
        playerDetailModel.longPressListener = view1 -> showShareDialog();
        adapter.addModel(playerDetailModel.setPresenter(this));
    }

    public void setFromSecondEdit(boolean fromSecondEdit) {
        this.fromSecondEdit = fromSecondEdit;
    }

    /**
     * Does nothing without a key. Otherwise it notifies the key's VideoManager listener, if one
     * exists, marks a new play start, and resumes the player's status listener, which is cast to
     * MaskPauseController.
     */
    public void delegateOnResume() {
        if (TextUtils.isEmpty(detailVideoKey)) return;
        VideoManager.getInstance(detailVideoKey);
        if (VideoManager.getInstance(detailVideoKey).listener() != null)
            VideoManager.getInstance(detailVideoKey).listener().onVideoResume();
        if (playerDetailModel != null) {
            FeedDetailVideoPlayer videoPlayer = playerDetailModel.videoPlayer;
            if (videoPlayer != null) {
                videoPlayer.markPlayStart();
                ActionMarker videoStatusListener = videoPlayer.videoStatusListener;
                if (videoStatusListener != null) {
                    ((MaskPauseController)videoStatusListener).resume();
                }
            }
        }
    }

    /** 计算预览框的横向位置，限制在父布局可用范围内 */
    public int updatePreviewX(int progress, int max, FrameLayout preView, SeekBar seekBar) {
        if (max == 0) return 0;
        ViewGroup parent = (ViewGroup) preView.getParent();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) preView.getLayoutParams();
        int minX = preView.getLeft();
        int maxX = parent.getWidth() - parent.getPaddingRight() - marginLayoutParams.rightMargin;
        float thumbOffset = seekBar.getThumbOffset();
        float startX = seekBar.getLeft() + thumbOffset;
        float endX = seekBar.getRight() - thumbOffset;
        float newX = (endX - startX) * ((float) progress / max) + startX;
        float previewX = newX - preView.getWidth() / 2F;
        float endPreX = preView.getWidth() + previewX;
        if (previewX >= minX && endPreX <= maxX) {
            return (int) previewX;
        }
        return previewX < minX ? minX : maxX - preView.getWidth();
    }

    /**
     * Any exception from reporting, including one from a row with no player, is printed and
     * swallowed.
     */
    public void statisticsVideoPlayTime() {
        try {
            if (playerDetailModel == null) return;
            playerDetailModel.videoPlayer.reportPlayTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // The parent's teardown runs first; the video is released only when a key is set.
        super.destroy();
        if (TextUtils.isEmpty(detailVideoKey)) return;
        VideoManager.releaseVideo(detailVideoKey);
    }

    public void setBinding(ListPageBinding binding) {
        this.binding = binding;
    }

    /**
     * Falls back to the top activity when no view is attached.
     */
    public FragmentActivity getActivity() {
        return view == null ? ViewUtils.getTopActivity() : view.getActivity();
    }

    public void setDetailVideoKey(String detailVideoKey) {
        this.detailVideoKey = detailVideoKey;
    }

    /**
     * Shares the current feed with default share data, without an image index.
     */
    @Override
    public void showShareDialog() {
        ItemCommonFeedEntity data = getItemFeedData();
        if (data == null) return;
        ShareFeedDialog.Holder.INSTANCE.showFeedShare(ShareFeedDialog.Holder.INSTANCE.buildDefaultFeedData(getCurrentActivity(), data, getPosition()));
    }

}
