/*
 * Request descriptor for uploading a community post, filled through chained setters that each
 * store one value and return this. Images, topic and address info are carried as strings, so
 * callers must encode them before setting. Anonymity is an int rather than a boolean.
 */
package com.pelrotia.zhiqiu.business.community.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;

/**
 * @description: 发布社区
 */
public class CommunityPublishApi implements ApiRequest {

    /**
     * Stored as an int flag rather than a boolean, and left at 0 unless setAnonymous is called.
     */
    public int anonymous;

    public String images;
    public String communityId;
    public String title;
    public String topic;
    public String desc;
    public String addressInfo;
    public String roomStudyText;

    public CommunityPublishApi setAnonymous(int anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    public CommunityPublishApi setImages(String images) {
        this.images = images;
        return this;
    }

    public CommunityPublishApi setCommunityId(String communityId) {
        this.communityId = communityId;
        return this;
    }

    public CommunityPublishApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommunityPublishApi setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public CommunityPublishApi setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public CommunityPublishApi setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
        return this;
    }

    public CommunityPublishApi setRoomStudyText(String roomStudyText) {
        this.roomStudyText = roomStudyText;
        return this;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/community/upload/index";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

}
