/*
 * The constructor takes the current message and its share payload from the full message data.
 * bindData reuses IMChatDiscordTaskModel.ViewHolder: its first three rows show title, subtitle and
 * content, and the fourth row is hidden. The card is clickable only when the payload has a goto
 * target, which IMChatDiscordInviteModel.gotoFromShare opens.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;

import app.im.chat.cell.ChatMessageCell;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.ui.util.ViewUtils;

/**
 * Chat cell of a study-record card shared into a discord (message type 1019): sender, title,
 * subtitle and text; a tap opens the card's goto target.
 */
public class IMChatDiscordStudyFinishModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMChatDiscordTaskModel.ViewHolder> {
    public ItemFullMessageData imData;
    public CustomShareMessageData messageData;

    public IMChatDiscordStudyFinishModel(ItemFullMessageData imData) {
        this.imData = imData;
        itemMessage = imData.getCurrentMessage();
        messageData = imData.customShareMessageData();
        // Discord messages are always shown as received. Otherwise the inherited value is kept.
        this.isReceive = isReceive || isDiscordMessage();
    }

    @NonNull
    @Override
    public ViewHolderCreator<IMChatDiscordTaskModel.ViewHolder> getViewHolderCreator() {
        return IMChatDiscordTaskModel.ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_chat_study_finish;
    }

    @Override
    public void bindData(@NonNull IMChatDiscordTaskModel.ViewHolder holder) {
        // Without a payload, the holder's rows are left as they are.
        if (messageData == null) {
            return;
        }
        holder.titleText.setText(messageData.getTitle());
        holder.contentText.setText(messageData.getSubTitle());
        holder.inviteText.setText(messageData.getContent());
        // The shared holder's fourth row is unused by this card.
        holder.sendText.setVisibility(View.GONE);
        if (messageData.getGotoX() != null) {
            ViewUtils.setClickListener(holder.itemView,
                    v -> IMChatDiscordInviteModel.gotoFromShare(messageData, null));
        } else {
            // Clearing the listener stops a recycled holder from opening an earlier card's target.
            holder.itemView.setOnClickListener(null);
        }
    }
}
