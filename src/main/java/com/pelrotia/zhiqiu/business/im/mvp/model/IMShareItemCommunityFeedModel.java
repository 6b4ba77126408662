/*
 * Chat cell for a shared community post. The message body holds JSON that is parsed into
 * ItemCommonFeedEntity and drawn into a CommunityFeedItemBinding. bindData first applies the
 * shared parts from ChatMessageCell: sender info, timestamps, send status and failure notice. It
 * then sizes the bubble and fills the description, the community name and icon, the author or
 * anonymous identity, and the image grid. A tap on the cell or on any grid image opens the post
 * detail, and a long press offers deletion through the presenter.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.media.url.BucketType;
import app.client.core.databinding.CommunityFeedItemBinding;
import app.im.chat.cell.ChatMessageCell;
import app.list.presenter.holder.BaseViewHolder;
import app.common.util.AppUtils;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.framework.toolkit.util.json.codec.JsonUtils;

public class IMShareItemCommunityFeedModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMShareItemCommunityFeedModel.CommunityFeedViewHolder> {

    public IMShareItemCommunityFeedModel(boolean isSender, PhotonIMMessage member, SimpleUserInfo userInfo, String showChatTimestamp) {
        super(isSender, member, userInfo, showChatTimestamp);
    }

    @Override
    @NonNull
    public ViewHolderCreator<CommunityFeedViewHolder> getViewHolderCreator() {
        // Holders are built from the item view alone; bindData reads their binding field.
        return CommunityFeedViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_share_community_feed_chat_view;
    }

    @Override
    public void bindData(@NonNull CommunityFeedViewHolder communityFeedViewHolder) {
        
        final CommunityFeedItemBinding binding = communityFeedViewHolder.binding;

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

        // The cast expects every message routed to this cell to carry a custom body. The bytes are
        // decoded with the platform default charset.
        final PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        final ItemCommonFeedEntity itemCommonFeedEntity = JsonUtils.fromJson(new String(body.data), ItemCommonFeedEntity.class);
        final SimpleUserInfo userInfo = itemCommonFeedEntity.getUserInfo();
        // A missing community block is replaced by an empty entity, so the reads below take its
        // defaults instead of hitting null.
        ItemCommunityDataEntity itemCommunityDataEntity = itemCommonFeedEntity.getCommunityInfo() == null
                ? new ItemCommunityDataEntity() : itemCommonFeedEntity.getCommunityInfo();

        binding.descriptionText.setText(AppUtils.safeText(itemCommunityDataEntity.getShowText()));
        final TextView descriptionText = binding.descriptionText;
        // Visibility is judged on the raw show text, while the displayed text goes through
        // safeText; empty or null text hides the view.
        int visibility = TextUtils.isEmpty(itemCommunityDataEntity.getShowText()) ? View.GONE : View.VISIBLE;
        descriptionText.setVisibility(visibility);
        // Each visibility change is also passed to VdsAgent with the same value.
        VdsAgent.onSetViewVisibility(descriptionText, visibility);

        binding.communityNameText.setText(itemCommunityDataEntity.getName());
        ImageLoader.loadCircleCrop(itemCommunityDataEntity.getIcon(),binding.communityIcon);

        // Anonymous posts show a fixed string and the anonymous avatar in place of the author;
        // only the other branch reads userInfo.
        if(itemCommunityDataEntity.isAnonymous()) {
            binding.nicknameText.setText(ViewUtils.getString(2131886645));
            binding.avatarImage.setImageResource(R.mipmap.icon_anonymous_avatar);
        } else {
            ImageLoader.loadAvatar(userInfo.getAvatar(), binding.avatarImage);
            binding.nicknameText.setText(userInfo.getNickName());
        }

        // 宫格图
        AppUtils.setupMediaGrid(binding.imageGrid, itemCommonFeedEntity.getImages(), 30, widthPx, BucketType.FEED, media -> {
            // Every grid image opens the same post, so the tapped media argument is not used.
            CommunityFeedDetailActivity.launchFeed(itemCommonFeedEntity.getFeedId(), PagePosition.im);
        });
        
        final GridLayout imageGrid = binding.imageGrid;
        // The grid is always filled and then shown only when the community info asks for
        // thumbnails; with the empty fallback entity, its default decides.
        visibility = itemCommunityDataEntity.isShowThumbnail() ? View.VISIBLE:View.GONE;
        imageGrid.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(imageGrid, visibility);

        // The whole item view opens the same post detail as a grid tap.
        ViewUtils.setOnClick(communityFeedViewHolder.itemView, view -> CommunityFeedDetailActivity.launchFeed(itemCommonFeedEntity.getFeedId(), PagePosition.im));
        // presenter is read when the long press happens, not at bind time. When the action sheet
        // returns a result, the presenter deletes this message.
        ViewUtils.setOnLongClick(communityFeedViewHolder.itemView, view -> showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage, result -> presenter.handleLongClickDeleteItemMessage(itemMessage)));
    }

    /**
     * Holder whose binding is a CommunityFeedItemBinding; it adds nothing to BaseViewHolder.
     */
    public static class CommunityFeedViewHolder extends BaseViewHolder<CommunityFeedItemBinding> {
        public CommunityFeedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
