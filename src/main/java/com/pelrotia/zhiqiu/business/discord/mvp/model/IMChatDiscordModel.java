/*
 * Renders a shared chat message as a cell with the sender's info, a timestamp, linkified text, a
 * media grid and an optional quoted reply, all read from the CustomShareMessageData parsed in the
 * constructor. Tapping a grid item opens the video player for a video or GPreviewActivity for
 * images. Preview URLs and on-screen rectangles for that activity are built from the grid's
 * children in order. Taps on the row and on its listed child views go to the presenter's
 * handleLongClickItemMessage.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.imagepreview.GPreviewActivity;
import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.preview.entity.PhotoPreviewBean;
import com.pelrotia.zhiqiu.common.ui.CommonVideoPlayerActivity;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.databinding2.CommentGridBinding;
import app.im.chat.cell.ChatMessageCell;
import app.list.presenter.holder.BaseViewHolder;
import app.common.misc.SessionUtils;
import app.preview.DisplayType;
import app.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class IMChatDiscordModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMChatDiscordModel.ViewHolder> {
    public ItemFullMessageData imData;
    public CustomShareMessageData messageData;

    public IMChatDiscordModel(ItemFullMessageData imData) {
        this.imData = imData;
        itemMessage = imData.getCurrentMessage();
        messageData = imData.customShareMessageData();
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_im_single_msg_share_sundry;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        final CommentGridBinding binding = holder.binding;
        bindUserInfo(binding.imageView, binding.moreText);
        // The presenter derives the label from both the current and the previous message.
        String showChatTimestamp = presenter.getShowChatTimestamp(imData.getCurrentMessage(), imData.getLastMessage());
        binding.dateText.setText(showChatTimestamp);
        // Mentions in the content become clickable spans; a click sets setLinkClickSpan(true) on
        // both the text view and the comment layout before opening that user's profile.
        SpannableStringBuilder spannableStringBuilder = AppUtils.buildLinkText(messageData.getContent(), userId -> {
            binding.leftCommentText.setLinkClickSpan(true);
            binding.commentLayout.setLinkClickSpan(true);
            UserMainPageActivity.launch(userId);
        });
        binding.leftCommentText.setText(spannableStringBuilder);
        // Without LinkMovementMethod the spans in the text would not receive clicks.
        binding.leftCommentText.setMovementMethod(LinkMovementMethod.getInstance());
        int contentVisibility = TextUtils.isEmpty(messageData.getContent()) ? View.GONE : View.VISIBLE;
        binding.leftCommentText.setVisibility(contentVisibility);
        VdsAgent.onSetViewVisibility(binding.leftCommentText, contentVisibility);
        // The grid uses the IM bucket; each cell's tap hands its media and the full list to
        // handleClickPreviewIMMedia.
        AppUtils.setupMediaGrid(binding.gridLayout, messageData.getImages(), 113, BucketType.IM,
                media -> handleClickPreviewIMMedia(binding.gridLayout, messageData.getImages(), media));
        int gridVisibility = CommonUtils.isEmpty(messageData.getImages()) ? View.GONE : View.VISIBLE;
        binding.gridLayout.setVisibility(gridVisibility);
        VdsAgent.onSetViewVisibility(binding.gridLayout, gridVisibility);

        bindBeReplyCellUi(binding);

        // All eight listed views share one listener that passes this message to the presenter.
        CommonUtils.setClickListeners(Arrays.asList(holder.itemView, binding.imageView, binding.moreText, binding.gridLayout,
                binding.linearLayout, binding.rightCommentText,binding.leftCommentText,binding.dateText), ignored -> {
            presenter.handleLongClickItemMessage(imData);
        });
    }

    private void handleClickPreviewIMMedia(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> details, ItemCommonFeedEntity.ItemMedia media) {
        // An empty media list or a null clicked media does nothing.
        if (CommonUtils.isEmpty(details)) {
            return;
        }

        if (media == null) {
            return;
        }

        if (ViewUtils.isVideo(media)) {
            ItemCommonFeedEntity feedDetail = new ItemCommonFeedEntity();
            // The guid on the shared media object is translated only for the launch, then restored.
            String originalGuid = media.getGuid();
            media.setGuid(SessionUtils.translateWith(originalGuid, BucketType.IM, MediaFormat2.VIDEO));

            // The player gets a one-item feed holding the same media object, so the original guid
            // is put back only after startVideoPlayer returns.
            feedDetail.setImages(Collections.singletonList(media));
            CommonVideoPlayerActivity.startVideoPlayer(feedDetail);
            media.setGuid(originalGuid);
        } else {
            Activity currentActivity = CommonUtils.getCurrentActivity();
            // Image preview needs a live activity to start from.
            if (currentActivity == null || currentActivity.isFinishing()) return;

            Intent intent = new Intent();
            List<PhotoPreviewBean> result = processPreviewIMData(grid, details);
            // GPreviewActivity gets the bean list, scaling turned on, the start index from
            // getCurrentClickItemIndex and DisplayType.Dot.
            intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(result));
            intent.putExtra("isScale", true);
            intent.putExtra("position", getCurrentClickItemIndex(media, details));
            intent.putExtra("type", DisplayType.Dot);
            intent.setClass(currentActivity, GPreviewActivity.class);
            // Clears the static preview listener so no listener left from an earlier preview is
            // called.
            BasePhotoFragment.previewListener = null;
            currentActivity.startActivity(intent);
            // Passing 0 for both resources removes the activity transition animation.
            currentActivity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Beans follow the grid's children in order, and child i is paired with details.get(i), so
     * details must hold at least as many entries as the grid has children. Each rect is the
     * child's visible area on screen. Videos get an image URL, GIFs a GIF URL and other media the
     * L-format translation, all in the IM bucket.
     */
    private List<PhotoPreviewBean> processPreviewIMData(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> details) {
        ArrayList<PhotoPreviewBean> beans = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View childAt = grid.getChildAt(i);
            if (childAt != null) {
                Rect rect = new Rect();
                childAt.getGlobalVisibleRect(rect);
                ItemCommonFeedEntity.ItemMedia media = details.get(i);
                String imageUrl;
                if (ViewUtils.isVideo(media)) {
                    imageUrl = ViewUtils.getImageUrl(media.getGuid(), BucketType.IM);
                } else if (ViewUtils.isGif(media.getExt())) {
                    imageUrl = ViewUtils.getGifUrl(media.getGuid(), BucketType.IM);
                } else {
                    imageUrl = SessionUtils.translateWith(media.getGuid(), BucketType.IM, MediaFormat2.L);
                }
                // The first constructor argument is passed as an empty string.
                PhotoPreviewBean bean = new PhotoPreviewBean("", imageUrl, rect);
                beans.add(bean);
            }
        }
        return beans;
    }

    private void bindBeReplyCellUi(CommentGridBinding binding) {
        // The quoted reply block is hidden when the reply text is null or empty.
        int replyVisibility = TextUtils.isEmpty(messageData.getReplyText()) ? View.GONE : View.VISIBLE;
        binding.linearLayout.setVisibility(replyVisibility);
        VdsAgent.onSetViewVisibility(binding.linearLayout, replyVisibility);
        binding.rightCommentText.setText(messageData.getReplyText());
    }

    /**
     * Same flow as handleClickPreviewIMMedia but with the COMMENT bucket; here the translated
     * video guid stays on the media object after launch.
     */
    private void handleClickPreviewMedia(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> details, ItemCommonFeedEntity.ItemMedia media) {
        if (CommonUtils.isEmpty(details)) {
            return;
        }

        if (media == null) {
            return;
        }

        if (ViewUtils.isVideo(media)) {
            ItemCommonFeedEntity feedDetail = new ItemCommonFeedEntity();
            media.setGuid(SessionUtils.translateWith(media.getGuid(), BucketType.COMMENT, MediaFormat2.VIDEO));

            feedDetail.setImages(Collections.singletonList(media));
            CommonVideoPlayerActivity.startVideoPlayer(feedDetail);
        } else {
            Activity currentActivity = CommonUtils.getCurrentActivity();
            if (currentActivity == null || currentActivity.isFinishing()) return;

            Intent intent = new Intent();
            List<PhotoPreviewBean> result = processPreviewData(grid, details);
            intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(result));
            intent.putExtra("isScale", true);
            intent.putExtra("position", getCurrentClickItemIndex(media, details));
            intent.putExtra("type", DisplayType.Dot);
            intent.setClass(currentActivity, GPreviewActivity.class);
            BasePhotoFragment.previewListener = null;
            currentActivity.startActivity(intent);
            currentActivity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Returns the index of the first media whose guid equals the clicked one, or 0 if none match:
     * for guids [a, b, c] and a click on b the result is 1. TextUtils.equals also counts two null
     * guids as equal.
     */
    private int getCurrentClickItemIndex(ItemCommonFeedEntity.ItemMedia media, List<ItemCommonFeedEntity.ItemMedia> details) {
        int position = 0;
        for (int i = 0; i < details.size(); i++) {
            if (TextUtils.equals(media.getGuid(), details.get(i).getGuid())) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * COMMENT-bucket version of processPreviewIMData, with the same need for details to cover
     * every grid child.
     */
    private List<PhotoPreviewBean> processPreviewData(GridLayout grid, List<ItemCommonFeedEntity.ItemMedia> details) {
        ArrayList<PhotoPreviewBean> beans = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View childAt = grid.getChildAt(i);
            if (childAt != null) {
                Rect rect = new Rect();
                childAt.getGlobalVisibleRect(rect);
                ItemCommonFeedEntity.ItemMedia media = details.get(i);
                String imageUrl;
                if (ViewUtils.isVideo(media)) {
                    imageUrl = ViewUtils.getImageUrl(media.getGuid(), BucketType.COMMENT);
                } else if (ViewUtils.isGif(media.getExt())) {
                    imageUrl = ViewUtils.getGifUrl(media.getGuid(), BucketType.COMMENT);
                } else {
                    imageUrl = SessionUtils.translateWith(media.getGuid(), BucketType.COMMENT, MediaFormat2.L);
                }
                PhotoPreviewBean bean = new PhotoPreviewBean("", imageUrl, rect);
                beans.add(bean);
            }
        }
        return beans;
    }

    public static class ViewHolder extends BaseViewHolder<CommentGridBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
