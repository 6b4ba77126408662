/*
 * Chat cell for a shared study room. The custom body's JSON is parsed into CustomShareMessageData
 * and kept in messageData. Its title, content and pictures are drawn into an ArticleDetailBinding,
 * and the pictures are turned into avatar-only SimpleUserInfo entries for AvatarLayoutUtils. A tap
 * opens the link derived from getGotoX, and a long press offers deletion through the presenter.
 * onGotoClick relies on bindData having set messageData first.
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

import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.databinding2.ArticleDetailBinding;
import app.im.chat.cell.ChatMessageCell;
import app.list.presenter.holder.BaseViewHolder;
import app.deeplink.OpenPolicy;
import app.common.util.AppUtils;
import ui.avatar.layout.AvatarLayoutUtils;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.framework.toolkit.util.json.codec.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class IMShareStudyRoomModel extends ChatMessageCell<BaseIMChatMsgPresenter, IMShareStudyRoomModel.StudyRoomViewHolder> {

    /**
     * Replaced on every bindData and read by onGotoClick. It stays null until the first bind, then
     * holds the last bound message's data.
     */
    public CustomShareMessageData messageData;
    
    public IMShareStudyRoomModel(boolean isSender, PhotonIMMessage member, SimpleUserInfo userInfo, String showChatTimestamp) {
        super(isSender, member, userInfo, showChatTimestamp);
    }

    @NonNull
    @Override
    public ViewHolderCreator<StudyRoomViewHolder> getViewHolderCreator() {
        return StudyRoomViewHolder::new;
    }

    public void onGotoClick(View view) {
        // JsonUtils.parseLink derives the link string from the goto value, which is then opened
        // with OpenPolicy.ALWAYS_NOT.
        String link = JsonUtils.parseLink(messageData.getGotoX());
        CommonUtils.openLink(link, OpenPolicy.ALWAYS_NOT);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_share_study_room_view;
    }

    @Override
    public void bindData(@NonNull StudyRoomViewHolder baseViewHolder) {

        final ArticleDetailBinding binding = baseViewHolder.binding;

        // Binds the same shared chat parts as the feed cells, passing this layout's views in each
        // helper's argument positions.
        bindCommonUserInfo(binding.avatarImage, binding.coverImage, binding.footerText, binding.topSpace, binding.bottomSpace);
        bindChatTimestamp(binding.titleText);
        bindDiscordTitleTimestamp(binding.subtitleText);
        bindSendMessageStatus(binding.actionLayout, binding.progressBar, binding.playImage);
        bindSendFailNotice(binding.footerLayout, binding.htmlText);

        final ViewGroup.LayoutParams linkLayoutParams = binding.infoLayout.getLayoutParams();
        // Same width rule as the feed cells, applied to infoLayout: a 1440 px screen gives 835 px
        // from 835.2.
        linkLayoutParams.width = (int) (CommonUtils.getScreenWidth() * 0.58f);
        binding.infoLayout.setLayoutParams(linkLayoutParams);

        final PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;

        messageData = JsonUtils.fromJson(new String(body.data), CustomShareMessageData.class);
        // A null parse is replaced by an empty object, so the getters below and a later
        // onGotoClick have a non-null target.
        if(messageData == null) {
            messageData = new CustomShareMessageData();
        }

        binding.summaryText.setText(messageData.getTitle());
        binding.timeText.setText(messageData.getContent());

        // Each picture string becomes a SimpleUserInfo with only the avatar set; three pictures
        // give three entries, which go to fillAvatars with 21.
        final List<String> pictureList = ViewUtils.getPictureList(messageData.getPictures());
        final List<SimpleUserInfo> userInfos = new ArrayList<>();
        for (String picture : pictureList) {
            final SimpleUserInfo simpleUserInfo = new SimpleUserInfo();
            simpleUserInfo.setAvatar(picture);
            userInfos.add(simpleUserInfo);
        }

        AvatarLayoutUtils.fillAvatars(binding.mediaContainer, 21, userInfos);

        // The method reference is bound to this cell, so a tap reads whatever messageData the cell
        // holds at that moment.
        ViewUtils.setOnClick(baseViewHolder.itemView, this::onGotoClick);
        ViewUtils.setOnLongClick(baseViewHolder.itemView, view -> showLongClickActionSheet(presenter.getCurrentActivity(), itemMessage, result -> presenter.handleLongClickDeleteItemMessage(itemMessage)));
    }

    /**
     * Holder whose binding is an ArticleDetailBinding; it adds nothing to BaseViewHolder.
     */
    public static class StudyRoomViewHolder extends BaseViewHolder<ArticleDetailBinding> {

        public StudyRoomViewHolder(View itemView) {
            super(itemView);
        }
    }
}
