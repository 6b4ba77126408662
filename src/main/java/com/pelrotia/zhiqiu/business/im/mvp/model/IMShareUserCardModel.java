/*
 * Renders a chat message whose custom body carries a shared card, and turns a tap on it into
 * navigation. bindData first hands the header, timestamp and send-status views to the inherited
 * ChatMessageCell binders, then sizes the card, decodes the body and fills the title, subtitle and
 * avatar. A tap goes through openGoto and a long press opens the action sheet, whose callback asks
 * the presenter to delete the message. The body is decoded again on every bind, and that bind's
 * decoded object is captured by its click listener.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.holder.BaseViewHolder;
import app.im.chat.cell.ChatMessageCell;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.databinding2.DetailInfoBinding2;
import app.deeplink.OpenPolicy;
import app.recycler.BaseAdapter;
import app.framework.toolkit.util.json.codec.JsonUtils;

public class IMShareUserCardModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMShareUserCardModel.IMShareUserCardViewHolder> {
    public IMShareUserCardModel(boolean isReceive, PhotonIMMessage imMessage, SimpleUserInfo currentUserInfo, String lastMessageTime) {
        super(isReceive, imMessage, currentUserInfo, lastMessageTime);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.detail_info;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<IMShareUserCardViewHolder> getViewHolderCreator() {
        return IMShareUserCardViewHolder::new;
    }

    /**
     * Returns quietly when the data or its goto is null, otherwise serialises the goto to JSON and
     * dispatches it with OpenPolicy.ALWAYS_NOT. Before that it sets the
     * close-page-when-chat-clicked flag on the goto parameters to whether their uid equals this
     * conversation's chatWith. For example, sharing the card of the person already being chatted
     * with sets it to true. The flag is written into the decoded GotoBean itself.
     */
    public void openGoto(CustomShareMessageData data, View view) {
        if (data == null) return;
        GotoBean gotoBean = data.getGotoX();
        if (gotoBean == null) return;
        GotoBean.PrmBean prm = gotoBean.getPrm();
        if (prm != null) {
            boolean clickSelfChat = TextUtils.equals(prm.getUid(), itemMessage.chatWith);
            prm.setClosePageWhenClickChat(clickSelfChat);
        }
        CommonUtils.dispatchGoto(JsonUtils.toJson(gotoBean), OpenPolicy.ALWAYS_NOT);
    }

    @Override
    public void bindData(@NonNull IMShareUserCardViewHolder holder) {
        DetailInfoBinding2 binding = holder.binding;
        bindCommonUserInfo(binding.secondIcon, binding.firstIcon, binding.fourthLabel, binding.topSpace, binding.bottomSpace);
        bindChatTimestamp(binding.firstLabel);
        bindDiscordTitleTimestamp(binding.secondLabel);
        // The discord title label is shown only for discord messages. Each setVisibility call in
        // this class is followed by VdsAgent.onSetViewVisibility with the same view and value.
        int discordVisibility = isDiscordMessage() ? View.VISIBLE : View.GONE;
        binding.secondLabel.setVisibility(discordVisibility);
        VdsAgent.onSetViewVisibility(binding.secondLabel, discordVisibility);
        bindSendMessageStatus(binding.firstRow, binding.loadingBar, binding.fourthIcon);
        bindSendFailNotice(binding.secondRow, binding.contentHtml);

        ViewGroup.LayoutParams layoutParams = binding.mainFrame.getLayoutParams();
        // The card is 58% of the screen width, e.g. a 1080 px screen gives (int) 626.4 = 626 px.
        layoutParams.width = (int)(CommonUtils.getScreenWidth() * 0.58f);
        binding.mainFrame.setLayoutParams(layoutParams);

        PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        // The body bytes are turned into a String with the platform default charset and parsed as
        // JSON. A null result blanks the title and subtitle, hides the subtitle and skips the
        // avatar. A tap then reaches openGoto, which returns at once on null.
        CustomShareMessageData customShareMessageData = JsonUtils.fromJson(new String(body.data), CustomShareMessageData.class);

        binding.thirdValue.setText(customShareMessageData == null ? "" : customShareMessageData.getTitle()); // 标题
        binding.thirdLabel.setText(customShareMessageData == null ? "" : customShareMessageData.getSubTitle()); // 副标题
        // GONE rather than INVISIBLE, so an empty or missing subtitle takes no space in the card.
        int subTitleVisibility = (customShareMessageData == null || TextUtils.isEmpty(customShareMessageData.getSubTitle()))
                ? View.GONE : View.VISIBLE;
        binding.thirdLabel.setVisibility(subTitleVisibility);
        VdsAgent.onSetViewVisibility(binding.thirdLabel, subTitleVisibility);
        if (customShareMessageData != null) {
            ImageLoader.loadAvatar(customShareMessageData.getAvatar(), binding.thirdIcon); // 头像
        }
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
     * Holder over the DetailInfoBinding2 views, created through the constructor reference returned
     * by getViewHolderCreator.
     */
    public static class IMShareUserCardViewHolder extends BaseViewHolder<DetailInfoBinding2> {
        public IMShareUserCardViewHolder(View view) {
            super(view);
        }
    }
}
