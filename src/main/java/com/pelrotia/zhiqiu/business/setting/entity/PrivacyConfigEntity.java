/*
 * Serializable set of integer switches for privacy, notification, video playback and picture
 * download settings, with Lombok-generated accessors.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * Describe:隐私配置和通知
 */
@Data
public class PrivacyConfigEntity implements Serializable {

    /**
     * The six privacy fields from here have no initializer, so a new instance holds 0 in each.
     */
    public int privacyAddressBookRec;
    public int privacyFollowComment;
    public int privacyFollowAt;
    public int privacyHiddenSameCity;
    public int privacyHiddenMark;
    public int privacyClosePersonalizedRecommend;
    /**
     * Every field from here starts at 1, so a new instance holds 1 rather than 0 in each until it
     * is set.
     */
    public int notifyLikeMark = 1;
    public int notifyComment = 1;
    public int notifyFollow = 1;
    public int notifyAt = 1;
    public int notifyIm = 1;
    public int notifyFollowUpdate = 1;
    public int notifyRecommend = 1;
    public int videoPlayOnWifi = 1;
    public int videoNotAllowDownload = 1;
    public int privacyHiddenCommunity = 1;
    public int allowOtherDownloadPicture = 1;
    public int downloadPictureAddWatermark = 1;
    public int beInterestedPaperBallNotify = 1;
}
