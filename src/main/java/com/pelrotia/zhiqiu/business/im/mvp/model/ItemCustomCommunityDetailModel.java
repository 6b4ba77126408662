/*
 * Renders a shared community post as a card that is 58% of the screen width. It passes the header,
 * timestamps, discord title and send-status views to the inherited binders. It then decodes the
 * JSON custom body on every bind and fills the subtitle, title, description and a circular avatar.
 * A tap dispatches the post's goto through the static openGoto. A long press opens the action
 * sheet, whose callback asks the presenter to delete the message.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.holder.BaseViewHolder;
import app.im.chat.cell.ChatMessageCell;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.databinding2.ArticleDetailBinding2;
import app.deeplink.OpenPolicy;
import app.recycler.BaseAdapter;
import app.framework.toolkit.util.json.codec.JsonUtils;

public class ItemCustomCommunityDetailModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemCustomCommunityDetailModel.CommunityDetailViewHolder> {

    public ItemCustomCommunityDetailModel(boolean isReceive, PhotonIMMessage itemMessage, SimpleUserInfo currentUser, String lastMsgTime) {
        super(isReceive, itemMessage, currentUser, lastMsgTime);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.article_detail;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<CommunityDetailViewHolder> getViewHolderCreator() {
        return CommunityDetailViewHolder::new;
    }

    /**
     * Static, so it uses only its argument. Any exception while serialising or dispatching,
     * including a NullPointerException on null data, is caught and printed instead of reaching the
     * click handler.
     */
    public static void openGoto(CustomShareMessageData customShareMessageData, View view) {
        try {
            CommonUtils.dispatchGoto(JsonUtils.toJson(customShareMessageData.getGotoX()), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(@NonNull CommunityDetailViewHolder holder) {
        ArticleDetailBinding2 bind = holder.binding;
        bindCommonUserInfo(bind.imageThree, bind.imageTwo, bind.dateText, bind.spaceOne, bind.spaceTwo);
        bindChatTimestamp(bind.labelOne);
        bindDiscordTitleTimestamp(bind.captionText);
        bindSendMessageStatus(bind.secondContainer, bind.progressBar, bind.imageFour);
        bindSendFailNotice(bind.thirdContainer, bind.htmlContent);

        ViewGroup.LayoutParams layoutParams = bind.firstContainer.getLayoutParams();
        // The card is 58% of the screen width, e.g. 720 px gives (int) 417.6 = 417 px.
        layoutParams.width = (int) (CommonUtils.getScreenWidth() * 0.58f);
        bind.firstContainer.setLayoutParams(layoutParams);

        PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        // The body bytes use the platform default charset, and the result is parsed on every bind
        // without caching.
        CustomShareMessageData customShareMessageData = JsonUtils.fromJson(new String(body.data), CustomShareMessageData.class);

        bind.labelThree.setText(customShareMessageData.getSubTitle()); // 副标题
        bind.titleText.setText(customShareMessageData.getTitle()); // 标题
        bind.labelTwo.setText(customShareMessageData.getContent()); // 描述

        // The avatar is loaded with loadCircleBitmap, passing 13 as its first argument.
        ImageLoader.loadCircleBitmap(13, bind.imageOne, customShareMessageData.getAvatar());

        // The listener captures this bind's decoded data, so a recycled holder opens the goto of
        // the message it shows now.
        ViewUtils.setOnClick(holder.itemView, v -> openGoto(customShareMessageData, v));
        ViewUtils.setOnLongClick(holder.itemView, v -> showLongClickActionSheet(
                presenter.getCurrentActivity(),
                itemMessage,
                dialog -> {
                    presenter.handleLongClickDeleteItemMessage(itemMessage);
                }
        ));

    }

    /**
     * Holder over the ArticleDetailBinding2 views, created through the constructor reference in
     * getViewHolderCreator.
     */
    public static class CommunityDetailViewHolder extends BaseViewHolder<ArticleDetailBinding2> {
        public CommunityDetailViewHolder(View view) {
            super(view);
        }
    }
}
