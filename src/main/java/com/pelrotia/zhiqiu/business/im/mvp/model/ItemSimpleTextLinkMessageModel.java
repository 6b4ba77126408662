/*
 * Shows a custom share message as a single tappable text bubble: bindData decodes the message
 * body's bytes as JSON into CustomShareMessageData, displays its content, and a tap passes its
 * goto data to ViewUtils.handleGoto. The bubble sits on the start or end side and uses a different
 * background depending on whether the message was received. A long press on the row or the bubble
 * opens the delete action sheet through the presenter.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.im.chat.cell.ChatMessageCell;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.databinding2.UnderlinedInfoBinding;
import app.deeplink.OpenPolicy;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

import java.util.Arrays;

public class ItemSimpleTextLinkMessageModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemSimpleTextLinkMessageModel.SimpleTextLinkViewHolder> {

    public ItemSimpleTextLinkMessageModel(boolean receive, PhotonIMMessage itemMessage, SimpleUserInfo userInfo, String openId) {
        super(receive, itemMessage, userInfo, openId);
    }

    /**
     * Re-serializes the goto object to JSON for handleGoto with OpenPolicy.ALWAYS_NOT; any
     * exception is printed and dropped, so a bad link makes the tap do nothing.
     */
    public static void openGotoLink(CustomShareMessageData shareMessageData, View view) {
        try {
            ViewUtils.handleGoto(JsonUtils.toJson(shareMessageData.getGotoX()), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<SimpleTextLinkViewHolder> getViewHolderCreator() {
        return SimpleTextLinkViewHolder::new;
    }

    @Override
    public void bindData(@NonNull SimpleTextLinkViewHolder holder) {
        final UnderlinedInfoBinding binding = holder.binding;
        // Received and sent messages use different bubble drawables.
        binding.linkText.setBackgroundResource(isReceive ? 2131231290 : 2131231291);

        bindChatTimestamp(binding.summaryText);
        bindCommonUserInfo(binding.arrow, binding.icon, binding.detailText, binding.topSpace, binding.bottomSpace);

        binding.container.setGravity(isReceive ? Gravity.START : Gravity.END);

        final PhotonIMCustomBody customBody = (PhotonIMCustomBody) itemMessage.body;
        // The JSON is parsed again on every bind, including for a recycled holder, and the result
        // is captured by the click handler below.
        final CustomShareMessageData shareMessageData = JsonUtils.fromJson(new String(customBody.data), CustomShareMessageData.class);
        binding.linkText.setText(shareMessageData.getContent());
        CommonUtils.setClickListener(binding.linkText, view -> openGotoLink(shareMessageData, view));

        CommonUtils.setLongClickListeners(Arrays.asList(holder.itemView, binding.linkText), view ->
                showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage, e -> presenter.handleLongClickDeleteItemMessage(itemMessage)));
    }

    public static class SimpleTextLinkViewHolder extends BaseViewHolder<UnderlinedInfoBinding> {

        public SimpleTextLinkViewHolder(@NonNull View view) {
            super(view);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_simple_text_link_chat_view;
    }
}
