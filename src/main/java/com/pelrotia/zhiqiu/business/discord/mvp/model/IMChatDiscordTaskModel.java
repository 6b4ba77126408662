/*
 * The constructor reads the message and share payload, as the study-finish cell does. bindData
 * tags the invite row with this cell, fills in the default labels and, when a discord id is known,
 * asks DiscordTaskStateApi for the task state and adds check marks. The invite row's click fetches
 * the discord detail and hands the result to DiscordInfoSearchCallback together with this cell.
 * ViewHolder builds its four text rows in code inside the layout's frame, and the study-finish
 * cell reuses it.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.api.DiscordDetailApi;
import com.pelrotia.zhiqiu.business.discord.api.DiscordTaskStateApi;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordTaskStateEntity;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.discord.action.DiscordInfoSearchCallback;
import app.im.chat.cell.ChatMessageCell;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;

/**
 * Chat cell of a discord's newcomer task card (message type 1018): the card text plus the two
 * tasks, "invite a friend" and "send a first message", whose state comes from
 * v1/discord/im/discordFirstImStatus on every bind. The invite task opens the invite-friends
 * search for the discord.
 */
public class IMChatDiscordTaskModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMChatDiscordTaskModel.ViewHolder> {
    public ItemFullMessageData imData;
    public CustomShareMessageData messageData;

    public IMChatDiscordTaskModel(ItemFullMessageData imData) {
        this.imData = imData;
        itemMessage = imData.getCurrentMessage();
        messageData = imData.customShareMessageData();
        // Discord messages are always shown as received.
        this.isReceive = isReceive || isDiscordMessage();
    }

    /** The discord the card belongs to, from its goto parameters. */
    public String getDiscordId() {
        // If any link from payload through goto to its parameters is missing, the result is null.
        if (messageData == null || messageData.getGotoX() == null || messageData.getGotoX().getPrm() == null) {
            return null;
        }
        return messageData.getGotoX().getPrm().getDiscordId();
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_chat_task;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        // The tag is set before any early return, so the holder always names the cell bound last.
        // The response callback compares against it to drop results for a holder that was rebound
        // since.
        holder.inviteText.setTag(this);
        if (messageData == null) {
            return;
        }
        holder.titleText.setText(messageData.getTitle());
        holder.contentText.setText(messageData.getContent());
        // The plain labels are shown until the response arrives. They also clear check marks left
        // by an earlier binding of this holder.
        holder.inviteText.setText("邀请好友加入");
        holder.sendText.setText("发送第一条消息");
        String discordId = getDiscordId();
        if (discordId == null) {
            // Without a discord id no state is requested, and the invite row loses any earlier
            // listener.
            holder.inviteText.setOnClickListener(null);
            return;
        }
        // The request is tied to ViewUtils.lifecycleOwner and not to this holder. The tag check
        // below is what keeps a late reply off another cell's rows.
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new DiscordTaskStateApi(discordId));
        request.execute(new ResponseCallback<ResponseData<DiscordTaskStateEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordTaskStateEntity> response) {
                // This is a reference comparison with the tag set at bind time.
                if (holder.inviteText.getTag() != IMChatDiscordTaskModel.this) {
                    return;
                }
                // A missing response or missing data leaves both tasks unchecked.
                DiscordTaskStateEntity state = response == null ? null : response.getData();
                boolean invited = state != null && state.invited;
                boolean sent = state != null && state.sendOneIm;
                holder.inviteText.setText(invited ? "邀请好友加入 ✓" : "邀请好友加入");
                holder.sendText.setText(sent ? "发送第一条消息 ✓" : "发送第一条消息");
            }
        });
        // Each tap fetches the discord detail again instead of using any cached value.
        ViewUtils.setClickListener(holder.inviteText, v -> {
            ApiRequest infoRequest = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
            infoRequest.setApi(new DiscordDetailApi(discordId));
            // Inside the lambda, this is still the cell, so the callback receives this model.
            infoRequest.execute(new DiscordInfoSearchCallback(this));
        });
    }

    /**
     * The layout is an empty frame; the holder adds the card's title, text and task rows.
     */
    public static class ViewHolder extends RecyclerViewHolder {
        public final TextView titleText;
        public final TextView contentText;
        public final TextView inviteText;
        public final TextView sendText;

        /**
         * The layout root must be a ViewGroup, since the card is added to it directly.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout card = new LinearLayout(itemView.getContext());
            card.setOrientation(LinearLayout.VERTICAL);
            int padding = ViewUtils.dpToPx(12f);
            card.setPadding(padding, padding, padding, padding);
            ((ViewGroup) itemView).addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
            // The order of these calls sets the top-to-bottom order of the rows, which the
            // study-finish cell also relies on.
            titleText = addText(card);
            contentText = addText(card);
            inviteText = addText(card);
            sendText = addText(card);
        }

        public static TextView addText(LinearLayout parent) {
            TextView text = new TextView(parent.getContext());
            // The 4 dp top padding spaces the rows, and the card adds 12 dp of padding around all
            // of them.
            text.setPadding(0, ViewUtils.dpToPx(4f), 0, 0);
            parent.addView(text);
            return text;
        }
    }
}
