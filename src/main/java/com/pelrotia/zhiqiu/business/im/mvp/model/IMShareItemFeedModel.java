/*
 * Chat cell for a shared feed post, drawn either as a mood card or as a normal post with a cover
 * image. The body JSON is first normalised by fixPrivateFieldType and then parsed into
 * ItemCommonFeedEntity. If parsing gives null, bindData stops after the shared chat parts and the
 * bubble width. Mood feeds show the card and hide the normal content, cover and description. Other
 * feeds show a cover sized from the first image. Taps on the cell or the mood card go to
 * openFeedDetail, and a long press offers deletion.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.roundCorner.RoundFrameLayout;

import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.databinding2.MoodInfoBindingBase;
import app.im.chat.cell.ChatMessageCell;
import app.publish.ui.MoodCardBinder;
import app.list.presenter.holder.BaseViewHolder;
import app.common.util.AppUtils;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.framework.toolkit.util.json.codec.JsonUtils;

import java.util.Arrays;

import org.json.JSONObject;

public class IMShareItemFeedModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMShareItemFeedModel.FeedViewHolder> {

    
    // 将 isPrivate 字段统一为 0/1 整数
    private String fixPrivateFieldType(String feedJson) {
        // optBoolean gives true only for a JSON true or the string "true" in any case; it gives
        // false for everything else, including a missing key or a number. The result is written
        // back as 1 or 0. For example, {"isPrivate":true} becomes {"isPrivate":1}, {"isPrivate":1}
        // becomes {"isPrivate":0}, and a missing key is added as 0.
        try {
            final JSONObject jsonObject = new JSONObject(feedJson);
            jsonObject.put("isPrivate", jsonObject.optBoolean("isPrivate") ? 1 : 0);
            return jsonObject.toString();
        } catch (Exception jsonException) {
            jsonException.printStackTrace();
            // Unparseable JSON is returned as given, so fromJson still receives the original text.
            return feedJson;
        }
    }

    public IMShareItemFeedModel(boolean isSender, PhotonIMMessage member, SimpleUserInfo userInfo, String showChatTimestamp) {
        super(isSender,member,userInfo,showChatTimestamp);
    }

    /**
     * Feeds that CommonUtils.isVideoFeed accepts open the video detail. All others open the photo
     * detail with an empty string and false as fixed arguments. The view parameter is not used.
     */
    public static void openFeedDetail(ItemCommonFeedEntity itemCommonFeedEntity, View view) {
        if (CommonUtils.isVideoFeed(itemCommonFeedEntity)) {
            FeedVideoDetailActivity.launchVideoDetailById(itemCommonFeedEntity.getFeedId(), PagePosition.im);
        } else {
            FeedPhotoDetailActivity.launchWithCommentList(itemCommonFeedEntity.getFeedId(), "", false, itemCommonFeedEntity.getUserInfo(), PagePosition.im);
        }
    }

    @NonNull
    @Override
    public ViewHolderCreator<FeedViewHolder> getViewHolderCreator() {
        return FeedViewHolder::new;
    }

    @Override
    public void bindData(@NonNull FeedViewHolder baseViewHolder) {

        final MoodInfoBindingBase binding = baseViewHolder.binding;

        bindCommonUserInfo(binding.avatarContainer, binding.userInfoContainer, binding.nicknameContainer, binding.nameContainer, binding.titleContainer);
        bindChatTimestamp(binding.timeText);
        bindDiscordTitleTimestamp(binding.discordTimeText);
        bindSendMessageStatus(binding.progressView, binding.sendStatusIcon, binding.sendStatusView);
        bindSendFailNotice(binding.sendFailView, binding.sendFailText);

        final ViewGroup.LayoutParams linkLayoutParams = binding.bubbleLayout.getLayoutParams();
        // 气泡宽度 58%
        final int widthPx = (int) (CommonUtils.getScreenWidth() * 0.58f);
        linkLayoutParams.width = widthPx;
        binding.bubbleLayout.setLayoutParams(linkLayoutParams);

        final PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        // The isPrivate rewrite runs on the raw text before parsing, so when the JSON is valid the
        // entity always receives an integer there.
        final ItemCommonFeedEntity itemCommonFeedEntity = JsonUtils.fromJson(fixPrivateFieldType(new String(body.data)), ItemCommonFeedEntity.class);

        // Returning here leaves everything below unset, click listeners included; the shared chat
        // parts and bubble width are already applied.
        if (itemCommonFeedEntity == null) return;

        if(itemCommonFeedEntity.isMoodFeed()) {
            // 氛围卡片
            binding.bubbleLayout.setBackgroundResource(R.color.transparent);
            LinearLayout normalContent = binding.normalContent;
            normalContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(normalContent, View.GONE);
            View moodCardRoot = binding.moodCard.getRoot();
            moodCardRoot.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(moodCardRoot, View.VISIBLE);
            binding.coverImage.setVisibility(View.GONE);
            MoodCardBinder.INSTANCE.bindFeedMoodCard(binding.moodCard, itemCommonFeedEntity);
            // The border is styled only when the card frame is a RoundFrameLayout. An empty border
            // colour falls back to black; any other value goes through CommonUtils.parseColor.
            if (binding.moodCard.frameLayout instanceof RoundFrameLayout) {
            RoundFrameLayout cardFrame = (RoundFrameLayout) binding.moodCard.frameLayout;
            String borderColor = itemCommonFeedEntity.getMoodInfo().getBorderColor(); // 边框颜色
            int color = TextUtils.isEmpty(borderColor) ? ViewUtils.getColor(R.color.black) : CommonUtils.parseColor(borderColor);
            cardFrame.setRadius(12.0F);
            cardFrame.setStrokeColor(color);
            cardFrame.setStrokeWidth(1.5f);
            }
        } else {
            // 普通逻辑
            binding.bubbleLayout.setBackgroundResource(2131231289);
            // Each view the mood branch hides is shown again here, and the reverse, so every bind
            // sets both branches' visibility whichever kind the holder drew last.
            LinearLayout normalContent = binding.normalContent;
            normalContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(normalContent, View.VISIBLE);
            View moodCardRoot = binding.moodCard.getRoot();
            moodCardRoot.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(moodCardRoot, View.GONE);
            binding.coverImage.setVisibility(View.VISIBLE);
            // Only the first image drives the cover, so normal feeds need a non-empty image list.
            final ItemCommonFeedEntity.ItemMedia firstMedia = itemCommonFeedEntity.getImages().get(0);
            final ViewGroup.LayoutParams imageLayoutParams = binding.coverImage.getLayoutParams();
            imageLayoutParams.width = widthPx;
            // Keeps the image's aspect ratio at widthPx: widthPx 626 and a 1000×500 image give 626
            // / 2.0 = 313 px. The 1.0f forces float division. A zero height makes the ratio
            // Infinity and the result 0. A zero width makes the result Integer.MAX_VALUE. The
            // clamps below turn these into dp(124) and dp(300).
            int imageHeightPx = (int) (imageLayoutParams.width / (1.0f * firstMedia.getWidth() / firstMedia.getHeight()));
            // Together with the next line, this clamps the height into dp(124)..dp(300).
            imageHeightPx = Math.min(imageHeightPx, CommonUtils.dp(300));
            imageHeightPx = Math.max(imageHeightPx, CommonUtils.dp(124));
            imageLayoutParams.height = imageHeightPx;
            binding.coverImage.setLayoutParams(imageLayoutParams);

            if (TextUtils.isEmpty(itemCommonFeedEntity.getDesc())) {
                // 无文本时图片位于气泡底部，仅底部圆角 13
                ImageLoader.loadRoundedBitmapDefault(13, binding.coverImage, firstMedia.getGuid(), RoundedCorners.CornerType.BOTTOM);
            } else {
                // With a description below it, the image is loaded without any corner rounding.
                ImageLoader.displayImage(firstMedia.getGuid(), binding.coverImage, null);
            }
        }
        
        // Author shown in the card comes from the shared feed, not from the message sender bound
        // above, and is read in both branches.
        final SimpleUserInfo userInfo = itemCommonFeedEntity.getUserInfo();

        binding.descriptionText.setText(AppUtils.safeText(itemCommonFeedEntity.getDesc()));
        final TextView descriptionText = binding.descriptionText;
        // Shown only for non-mood feeds with text, so a mood card never shows the description even
        // when desc is set.
        int visibility = (TextUtils.isEmpty(itemCommonFeedEntity.getDesc()) == false
                && itemCommonFeedEntity.isMoodFeed() == false) ? View.VISIBLE : View.GONE;
        descriptionText.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(descriptionText, visibility);

        Space dividerSpace = binding.dividerSpace;
        // The divider depends on desc alone, so a mood feed with text still shows the space.
        visibility = TextUtils.isEmpty(itemCommonFeedEntity.getDesc()) ? View.GONE : View.VISIBLE;
        dividerSpace.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(dividerSpace, visibility);

        binding.nicknameText.setText(userInfo.getNickName());
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.avatarImage);

        // The item view and the mood card root get the same listener, so a tap on either opens the
        // detail.
        ViewUtils.setOnClickAll(Arrays.asList(baseViewHolder.itemView, binding.moodCard.getRoot()), view -> openFeedDetail(itemCommonFeedEntity, view));
        // As in the other share cells, presenter is read at long-press time, and a returned result
        // deletes this message.
        ViewUtils.setOnLongClick(baseViewHolder.itemView, view -> showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage, result -> presenter.handleLongClickDeleteItemMessage(itemMessage)));
    }

    @Override
    public int getLayoutRes() {
        // Resolved against the R class imported in this file, which is not the app R used by the
        // other share cells; R.color.transparent and R.color.black above come from the same class.
        return R.layout.item_share_feed_chat_view;
    }

    /**
     * Holder whose binding is a MoodInfoBindingBase; it adds nothing to BaseViewHolder.
     */
    public static class FeedViewHolder extends BaseViewHolder<MoodInfoBindingBase> {
        public FeedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
