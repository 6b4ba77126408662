/*
 * Renders a server-sent custom notice: content text, a main button, an optional second button and
 * an optional top image, all 58% of the screen width. The main button's label falls back to
 * chat_model_lookup_more, and tapping it dispatches getGotoX. The second button is shown only when
 * otherBtnText is non-empty, and tapping it dispatches getOtherGoto. The row itself gets only a
 * long press, which opens the action sheet whose callback asks the presenter to delete the
 * message. The JSON body is decoded again on each bind.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.text.TextUtils;
import android.view.Gravity;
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
import app.media.transform.RoundedCorners;
import app.databinding2.ProfileHeaderBinding3;
import app.deeplink.OpenPolicy;
import app.recycler.BaseAdapter;
import app.framework.toolkit.util.json.codec.JsonUtils;

/**
 * 自定义消息 -- 经过服务器
 */
public class ItemCustomServerMsgStyleModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemCustomServerMsgStyleModel.ServerStyleViewHolder> {

    public ItemCustomServerMsgStyleModel(boolean isReceive, PhotonIMMessage itemMessage, SimpleUserInfo currentUser, String lastMsgTime) {
        super(isReceive, itemMessage, currentUser, lastMsgTime);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.profile_header;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ServerStyleViewHolder> getViewHolderCreator() {
        return ServerStyleViewHolder::new;
    }

    /**
     * Any exception while serialising or dispatching, including a NullPointerException on null
     * data, is caught and printed.
     */
    public static void openGoto(CustomShareMessageData customShareMessageData, View view) {
        try {
            CommonUtils.dispatchGoto(JsonUtils.toJson(customShareMessageData.getGotoX()), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly when there is no second goto. Any exception is caught and printed, so a tap
     * on the second button never throws.
     */
    public static void openOtherGoto(CustomShareMessageData customShareMessageData, View view) {
        try {
            GotoBean gotoBean = customShareMessageData.getOtherGoto();
            if (gotoBean == null) return;
            CommonUtils.dispatchGoto(JsonUtils.toJson(gotoBean), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(@NonNull ServerStyleViewHolder holder) {
        ProfileHeaderBinding3 bind = holder.binding;
        bindCommonUserInfo(bind.centerIcon, bind.rightIcon, bind.badgeText, bind.leftSpace, bind.rightSpace);
        bindChatTimestamp(bind.countText);
        // Aligns the content to the start for received messages and to the end for sent ones.
        bind.rightLayout.setGravity(isReceive ? Gravity.START : Gravity.END);

        ViewGroup.LayoutParams layoutParams = bind.leftLayout.getLayoutParams();
        layoutParams.width = (int) (CommonUtils.getScreenWidth() * 0.58f);
        bind.leftLayout.setLayoutParams(layoutParams);

        PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        CustomShareMessageData customShareMessageData = JsonUtils.fromJson(new String(body.data), CustomShareMessageData.class);

        bind.footerText.setText(customShareMessageData.getContent()); // 内容
        String btnText = customShareMessageData.getBtnText();
        // An empty or null button text falls back to the chat_model_lookup_more string, so the
        // main button is never blank.
        bind.subtitleText.setText(TextUtils.isEmpty(btnText) ? ViewUtils.getString(R.string.chat_model_lookup_more) : btnText);

        String otherBtnText = customShareMessageData.getOtherBtnText();
        // GONE, so a missing second button takes no space. nullToEmpty keeps setText from
        // receiving null.
        int otherBtnVisibility = TextUtils.isEmpty(otherBtnText) ? View.GONE : View.VISIBLE;
        bind.titleText.setVisibility(otherBtnVisibility);
        VdsAgent.onSetViewVisibility(bind.titleText, otherBtnVisibility);
        bind.titleText.setText(ViewUtils.nullToEmpty(otherBtnText));

        ViewGroup.LayoutParams layoutParams2 = bind.leftIcon.getLayoutParams();
        layoutParams2.width = (int) (CommonUtils.getScreenWidth() * 0.58f);
        // Height follows a fixed width-to-height ratio of 1.6692914, e.g. 626 px wide gives (int)
        // 375.01 = 375 px tall.
        layoutParams2.height = (int) (layoutParams2.width / 1.6692914f);
        bind.leftIcon.setLayoutParams(layoutParams2);
        // Hidden when there are no pictures. Otherwise only the first picture is loaded, after the
        // presenter maps it to a chat image URL, with 13 passed as the first argument and only the
        // top corners rounded.
        bind.leftIcon.setVisibility(ViewUtils.isEmpty(customShareMessageData.getPictures()) ? View.GONE : View.VISIBLE);
        if (!ViewUtils.isEmpty(customShareMessageData.getPictures())) {
            ImageLoader.loadRoundedBitmapDefault(13, bind.leftIcon,
                    presenter.getChatImageUrl(customShareMessageData.getPictures().get(0)),
                    RoundedCorners.CornerType.TOP);
        }

        // Only a long press is set on the whole row. Taps are handled by the two buttons below.
        ViewUtils.setOnLongClick(holder.itemView, v -> showLongClickActionSheet(
                presenter.getCurrentActivity(),
                itemMessage,
                dialog -> {
                    presenter.handleLongClickDeleteItemMessage(itemMessage);
                }
        ));
        // The main button opens getGotoX and the second button opens getOtherGoto. Both capture
        // this bind's decoded data.
        ViewUtils.setOnClick(bind.subtitleText, v -> openGoto(customShareMessageData, v));
        ViewUtils.setOnClick(bind.titleText, v -> openOtherGoto(customShareMessageData, v));
    }

    /**
     * Holder over the ProfileHeaderBinding3 views, created through the constructor reference in
     * getViewHolderCreator.
     */
    public static class ServerStyleViewHolder extends BaseViewHolder<ProfileHeaderBinding3> {
        public ServerStyleViewHolder(View view) {
            super(view);
        }
    }
}
