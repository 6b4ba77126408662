/*
 * Shows a chat message carrying a Discord invite as a card with the sender's info, two timestamps,
 * a picture, a title, a subtitle and content. The share data parsed in the constructor drives the
 * display. A tap parses the message's custom body again, takes the discord id from its goto
 * parameters, asks DiscordHelper to add that discord with the sender's id, and then opens the goto
 * target. When the share data is null, binding clears the card and leaves it without a click
 * listener.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.discord.DiscordHelper;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.entity.ItemFullMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;

import app.framework.toolkit.util.json.codec.JsonUtils;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.DetailBinding;
import app.deeplink.OpenPolicy;
import app.im.chat.cell.ChatMessageCell;
import app.list.presenter.holder.BaseViewHolder;

public class IMChatDiscordInviteModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMChatDiscordInviteModel.ViewHolder> {
    public ItemFullMessageData imData;
    public CustomShareMessageData messageData;

    public IMChatDiscordInviteModel(ItemFullMessageData imData) {
        this.imData = imData;
        itemMessage = imData.getCurrentMessage();
        messageData = imData.customShareMessageData();
        // The cell counts as received if the inherited flag was already set or isDiscordMessage()
        // holds; this flag later picks the card's alignment.
        this.isReceive = isReceive || isDiscordMessage();
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_im_single_msg_discord_invite;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        final DetailBinding binding = holder.binding;
        // Without parsed share data the content is cleared and the card does not react to taps.
        if (messageData == null) {
            holder.binding.imageThird.setImageDrawable(null);
            holder.binding.textTitle.setText("");
            holder.binding.textLabelSecond.setText("");
            holder.binding.textLabelThird.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        bindCommonUserInfo(binding.imageFirst, binding.imageSecond, binding.textLabelFirst, binding.spaceFirst, binding.spaceSecond);
        bindChatTimestamp(binding.textStatusFirst);
        bindDiscordTitleTimestamp(binding.textStatusSecond);
        // Only the first picture is shown; an empty or missing list clears the image so a recycled
        // view keeps no old picture.
        if (!CommonUtils.isEmpty(messageData.getPictures())) {
            ImageLoader.loadCircleBitmap(13, holder.binding.imageThird, messageData.getPictures().get(0));
        } else {
            holder.binding.imageThird.setImageDrawable(null);
        }
        holder.binding.textTitle.setText(messageData.getTitle());
        holder.binding.textLabelSecond.setText(messageData.getSubTitle());
        holder.binding.textLabelThird.setText(messageData.getContent());

        // Received cards align to the start and sent ones to the end.
        binding.layoutFirst.setGravity(isReceive ? Gravity.START : Gravity.END);
        ViewGroup.LayoutParams layoutParams = binding.layoutSecond.getLayoutParams();
        // The card takes 58% of the screen width, truncated to int: a 1080px wide screen gives
        // 626px.
        layoutParams.width = (int) (ViewUtils.getScreenWidth() * 0.58F);
        binding.layoutSecond.setLayoutParams(layoutParams);
        // The body is cast to PhotonIMCustomBody and its bytes are parsed as JSON; this parse is
        // separate from messageData and feeds only the tap handler.
        PhotonIMCustomBody customBody = (PhotonIMCustomBody) itemMessage.body;
        String string = new String(customBody.data);
        CustomShareMessageData messageData1 = JsonUtils.fromJson(string, CustomShareMessageData.class);

        CommonUtils.setOnClick(holder.itemView, ignored -> {
            // Read at tap time from the goto parameters of the freshly parsed data.
            String discordId = messageData1.getGotoX().getPrm().getDiscordId();
            // The add request names the message's sender, and the goto target is opened only from
            // DiscordHelper's callback.
            DiscordHelper.of().addDiscord(discordId, imData.getCurrentMessage().from, ig -> {
                gotoFromShare(messageData1, ig);
            });
        });
    }

    /**
     * Turns the goto object back into JSON and opens it through ViewUtils.openWithPolicy with
     * OpenPolicy.ALWAYS_NOT; the Void parameter matches the callback's shape.
     */
    public static void gotoFromShare(CustomShareMessageData msgData, Void ignored) {
        String json = JsonUtils.toJson(msgData.getGotoX());
        ViewUtils.openWithPolicy(json, OpenPolicy.ALWAYS_NOT);
    }

    public static class ViewHolder extends BaseViewHolder<DetailBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
