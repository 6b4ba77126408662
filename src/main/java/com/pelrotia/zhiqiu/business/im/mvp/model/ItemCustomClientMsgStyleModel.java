/*
 * Renders a custom share-style message: content text, a title, an avatar, one view toggled by
 * message type, and a two-row, three-column picture grid. customMessageType must be set through
 * setCustomMessageType before binding. It alone decides the '#' title prefix and that view's
 * visibility, and when it is left null the non-topic branch is used. The body is decoded as JSON
 * on each bind. A tap dispatches its goto through the static openGoto, and a long press opens the
 * action sheet, whose callback asks the presenter to delete the message.
 */
package com.pelrotia.zhiqiu.business.im.mvp.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.entity.CustomMessageType;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.BaseIMChatMsgPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.holder.BaseViewHolder;
import app.im.chat.cell.ChatMessageCell;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.image.ImageLoader;
import app.media.url.BucketType;
import app.databinding2.ContentGridBindingBase;
import app.deeplink.OpenPolicy;
import app.common.misc.SessionUtils;
import app.recycler.BaseAdapter;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.helper.DialogManager;

/**
 * 自定义的用户消息 -- 不经过服务器
 */
public class ItemCustomClientMsgStyleModel extends ChatMessageCell<BaseIMChatMsgPresenter, ItemCustomClientMsgStyleModel.ClientStyleViewHolder> {
    /**
     * Null until setCustomMessageType is called. It is compared by identity with
     * CUSTOM_MESSAGE_TOPIC during bind.
     */
    public CustomMessageType customMessageType;

    public ItemCustomClientMsgStyleModel(boolean isReceive, PhotonIMMessage itemMessage, SimpleUserInfo currentUser, String lastMsgTime) {
        super(isReceive, itemMessage, currentUser, lastMsgTime);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.content_grid;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ClientStyleViewHolder> getViewHolderCreator() {
        return ClientStyleViewHolder::new;
    }

    public void setCustomMessageType(CustomMessageType customMessageType) {
        this.customMessageType = customMessageType;
    }

    /**
     * Builds exactly six cells on each call, clearing old children first so a recycled holder does
     * not stack a second set. getPictures() must not be null, and any pictures past the sixth are
     * ignored.
     */
    private void bindGridLayoutPicture(GridLayout gridLayout, CustomShareMessageData customShareMessageData) {
        gridLayout.removeAllViews(); // 清除所有子视图
        for (int i = 0; i < 6; i++) {
            ImageView imageView = new ImageView(gridLayout.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundResource(R.drawable.ic_pic_default);
            // Index i maps to row i/3 and column i%3, e.g. i = 4 lands in row 1, column 1. A
            // weight of 1 on both specs shares the grid evenly.
            GridLayout.Spec rowSpec = GridLayout.spec(i / 3, 1f);
            GridLayout.Spec columnSpec = GridLayout.spec(i % 3, 1f);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            // Zero width and height let the weights, not the image, decide each cell's size.
            layoutParams.width = 0;
            layoutParams.height = 0;
            // 设置间距
            if (i / 3 == 0) {
                // Only the top row gets a 0.5 dp bottom margin, giving a hairline gap between the
                // two rows.
                layoutParams.bottomMargin = CommonUtils.dp2px(0.5f);
            }
            // Only the middle column gets 0.5 dp side margins, giving the two vertical gaps.
            if (i % 3 == 1) {
                layoutParams.leftMargin = CommonUtils.dp2px(0.5f);
                layoutParams.rightMargin = CommonUtils.dp2px(0.5f);
            }
            // Slots past the end of the picture list load an empty URL and keep the default
            // background, e.g. two pictures leave cells 2 to 5 blank.
            String imgUrl = i >= customShareMessageData.getPictures().size() ? "" : customShareMessageData.getPictures().get(i);
            String chatImageUrl = SessionUtils.translate(imgUrl, BucketType.FEED);
            ImageLoader.displayImage(chatImageUrl, imageView, null);
            gridLayout.addView(imageView, layoutParams);
        }
        // The grid is 58% of the screen wide. Its height is twice the cell size from
        // DialogManager.computeSize, called with 1f, that width and 3, plus the 0.5 dp row gap.
        int imgWidth = (int) (CommonUtils.getScreenWidth() * 0.58f);
        int computeSize = DialogManager.computeSize(1f, imgWidth, 3);
        ViewGroup.LayoutParams layoutParams = gridLayout.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = computeSize * 2 + CommonUtils.dp2px(0.5f);
        gridLayout.setLayoutParams(layoutParams);
    }

    /**
     * Any exception while serialising or dispatching the goto is caught and printed, so a tap with
     * bad data does nothing else. This includes a NullPointerException on null data.
     */
    public static void openGoto(CustomShareMessageData customShareMessageData, View view) {
        try {
            CommonUtils.dispatchGoto(JsonUtils.toJson(customShareMessageData.getGotoX()), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(@NonNull ClientStyleViewHolder holder) {
        ContentGridBindingBase bind = holder.binding;
        bindCommonUserInfo(bind.c, bind.b, bind.p, bind.k, bind.l);
        bindChatTimestamp(bind.m);
        bindSendMessageStatus(bind.h, bind.j, bind.f);
        bindSendFailNotice(bind.i, bind.o);

        ViewGroup.LayoutParams layoutParams = bind.g.getLayoutParams();
        layoutParams.width = (int) (CommonUtils.getScreenWidth() * 0.58f);
        bind.g.setLayoutParams(layoutParams);

        PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        CustomShareMessageData customShareMessageData = JsonUtils.fromJson(new String(body.data), CustomShareMessageData.class);

        bind.q.setText(ViewUtils.nullToEmpty(customShareMessageData.getContent()));
        // For topic messages the title is prefixed with '#', e.g. a title "abc" becomes "#abc".
        // Other types show the title as is.
        bind.r.setText(customMessageType == CustomMessageType.CUSTOM_MESSAGE_TOPIC
                ? DialogManager.withPrefix("#").append(customShareMessageData.getTitle()).toString()
                : customShareMessageData.getTitle()); // 话题的标题

        ImageLoader.loadAvatar(customShareMessageData.getAvatar(), bind.d);// 头像
        // INVISIBLE rather than GONE, so the view keeps its space and the layout does not shift
        // between message types.
        bind.e.setVisibility(customMessageType == CustomMessageType.CUSTOM_MESSAGE_TOPIC ? View.VISIBLE : View.INVISIBLE);

        bindGridLayoutPicture(bind.a, customShareMessageData); // 图片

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
     * Holder over the ContentGridBindingBase views, created through the constructor reference in
     * getViewHolderCreator.
     */
    public static class ClientStyleViewHolder extends BaseViewHolder<ContentGridBindingBase> {
        public ClientStyleViewHolder(View view) {
            super(view);
        }
    }
}
