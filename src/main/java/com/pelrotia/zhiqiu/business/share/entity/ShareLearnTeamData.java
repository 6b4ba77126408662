/*
 * Holds the team invitation entity that comes from an H5 request and turns it into a two-button
 * chat card for LEARN_TEAM. h5InviteLearnTeamData must be set before createShareUserDataForIM()
 * runs. That method must run before getShareLearnTeamForIM() is read, because the card field stays
 * null until then.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import app.json.GsonUtils;

import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.webview.entity.H5InviteLearnTeamEntity;

import java.util.Collections;

/**
 * 学习组队邀请
 */
public class ShareLearnTeamData extends ShareDataEntity {

    public CustomShareMessageData shareLearnTeamForIM;

    /**
     * h5请求拿到的邀请组队
     */
    public H5InviteLearnTeamEntity h5InviteLearnTeamData;

    public ShareLearnTeamData(FragmentActivity fragmentActivity) {
        super(fragmentActivity, ShareDataType.LEARN_TEAM);
    }


    /**
     * 创建聊天框单独样式
     */
    public void createShareUserDataForIM() {
        // Builds a new card on each call, so it reflects whichever entity is set at that moment.
        shareLearnTeamForIM = new CustomShareMessageData();

        shareLearnTeamForIM.setContent(h5InviteLearnTeamData.messageTextInside);

        // Wraps the single inside image in an immutable one-element list.
        shareLearnTeamForIM.setPictures(Collections.singletonList(h5InviteLearnTeamData.messageImageURLInside));

        shareLearnTeamForIM.setBtnText(h5InviteLearnTeamData.messageH5URLConfirmBtText);

        shareLearnTeamForIM.setOtherBtnText(h5InviteLearnTeamData.messageH5URLCancelBtText);

        // Both goto values arrive as JSON strings and are parsed into GotoBean objects. The
        // confirm goto becomes the main goto, and the cancel goto is added through putOtherGoto,
        // matching the order of the two button labels above.
        shareLearnTeamForIM.setGotoX(GsonUtils.fromJson(h5InviteLearnTeamData.messageH5URLConfirmBtGoto, GotoBean.class));
        shareLearnTeamForIM.putOtherGoto(GsonUtils.fromJson(h5InviteLearnTeamData.messageH5URLCancelBtGoto, GotoBean.class));

    }

    public H5InviteLearnTeamEntity getH5InviteLearnTeamData() {
        return h5InviteLearnTeamData;
    }

    public void setH5InviteLearnTeamData(H5InviteLearnTeamEntity h5InviteLearnTeamData) {
        this.h5InviteLearnTeamData = h5InviteLearnTeamData;
    }

    public CustomShareMessageData getShareLearnTeamForIM() {
        return shareLearnTeamForIM;
    }

    public void setShareLearnTeamForIM(CustomShareMessageData shareLearnTeamForIM) {
        this.shareLearnTeamForIM = shareLearnTeamForIM;
    }

    @Override
    public String getId() {
        // Returns an empty id, because LEARN_TEAM takes its link from the entity, not from
        // getId().
        return "";
    }
}
