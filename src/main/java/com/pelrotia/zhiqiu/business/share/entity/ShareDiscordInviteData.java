/*
 * Holds the DiscordInfoEntity behind a DISCORD_INVITE share and builds the chat card that
 * DISCORD_INVITE sends to friends. The entity must be set before createShareDataForIM() or getId()
 * is called, because both dereference it. createShareDataForIM() must then run before the IM
 * payload is read.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import app.common.misc.SessionUtils;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import java.util.ArrayList;

/**
 * discord 邀请
 */
public class ShareDiscordInviteData extends ShareDataEntity {

    public DiscordInfoEntity entity;

    public CustomShareMessageData shareUserDataForIM;

    public ShareDiscordInviteData(FragmentActivity fragmentActivity) {
        // Registered with ShareDataType.DISCORD_INVITE, so the DISCORD_INVITE methods are reached
        // through this constructor's type.
        super(fragmentActivity, ShareDataType.DISCORD_INVITE);
    }

    /**
     * 创建聊天框单独样式
     */
    public void createShareDataForIM() {
        // Builds a new card on each call, so later changes to entity appear only after this method
        // is called again.
        shareUserDataForIM = new CustomShareMessageData();

        ArrayList<String> strings = new ArrayList<>();
        // The picture list holds one element, the raw avatar value, with no bucket translation.
        strings.add(entity.getAvatar());

        shareUserDataForIM.setPictures(strings);

        shareUserDataForIM.setTitle(entity.getTitle());

        shareUserDataForIM.setSubTitle(entity.generateMembersInfo());

        shareUserDataForIM.setContent(entity.getDesc());

        GotoBean gotoBean = new GotoBean();

        // The goto carries a fixed action name. Its parameters give the current
        // SessionUtils.getUid2() as from and the entity's discordId.
        gotoBean.setA("goto_discord_accept_invite");

        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        prmBean.setFrom(SessionUtils.getUid2());

        prmBean.setDiscordId(entity.getDiscordId());

        gotoBean.setPrm(prmBean);


        shareUserDataForIM.setGotoX(gotoBean);
    }

    public DiscordInfoEntity getEntity() {
        return entity;
    }

    public void setEntity(DiscordInfoEntity entity) {
        this.entity = entity;
    }

    public CustomShareMessageData getShareUserDataForIM() {
        return shareUserDataForIM;
    }

    public void setShareUserDataForIM(CustomShareMessageData shareUserDataForIM) {
        this.shareUserDataForIM = shareUserDataForIM;
    }

    @Override
    public String getId() {
        // There is no null check here, so entity must be set first.
        return entity.getDiscordId();
    }
}
