/*
 * Holds a user profile to share and builds an IM share message from it. After setUserInfo, a call
 * to createShareUserDataForIM fills shareUserDataForIM with the translated avatar, the nickname as
 * title, the introduction as subtitle and a goto_user_info jump keyed by uid. Unlike the study
 * room and topic shares, it sets no content or pictures.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.im.entity.CustomShareMessageData;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.media.url.BucketType;
import app.common.misc.SessionUtils;

public class ShareUserData extends ShareDataEntity {
    public SimpleUserInfo userInfo;

    //用于IM发送的数据
    public CustomShareMessageData shareUserDataForIM;

    public ShareUserData(FragmentActivity activity) {
        super(activity, ShareDataType.USER);
    }

    /**
     * Needs userInfo to be non-null, or this throws NullPointerException. Each call replaces any
     * previous shareUserDataForIM.
     */
    public void createShareUserDataForIM(){
        shareUserDataForIM = new CustomShareMessageData();
        shareUserDataForIM.setAvatar(SessionUtils.translate(userInfo.getAvatar(), BucketType.AVATAR));
        shareUserDataForIM.setTitle(userInfo.getNickName());
        shareUserDataForIM.setSubTitle(userInfo.getIntroduction());
        GotoBean gotoBean = new GotoBean();
        gotoBean.setA("goto_user_info");
        GotoBean.PrmBean prmBean = new GotoBean.PrmBean();
        // The jump uses setUid rather than setId, so the target carries the user's uid.
        prmBean.setUid(userInfo.getUid());
        gotoBean.setPrm(prmBean);
        shareUserDataForIM.setGotoX(gotoBean);
    }

    @Override
    public String getId() {
        // Returns "" when no user has been set.
        return userInfo == null ? "" : userInfo.getUid();
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CustomShareMessageData getShareUserDataForIM() {
        return shareUserDataForIM;
    }

    public void setShareUserDataForIM(CustomShareMessageData shareUserDataForIM) {
        this.shareUserDataForIM = shareUserDataForIM;
    }
}
