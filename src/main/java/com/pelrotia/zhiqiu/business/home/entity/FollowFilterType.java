/*
 * Maps each follow-feed filter choice to a display text, an icon resource and the API request that
 * loads its posts. A caller fills a FollowReqParam and passes it to getApi on the chosen constant.
 * ONLY_COMMUNITY reuses TARGET_COMMUNITY's request, and constants with no override fall back to
 * the base method.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.api.CommunityFeedListApi;
import com.pelrotia.zhiqiu.business.home.api.HomeFollowPageApi;

import app.net.config.api.ApiRequest;

/**
 * 关注筛选 帖子 类型
 */
public enum FollowFilterType {
    ONLY_NOTES("只看笔记", R.mipmap.icon_only_notes) {
        @Override
        public ApiRequest getApi(FollowReqParam data) {
            HomeFollowPageApi api = new HomeFollowPageApi(data.getStart());
            api.setOnlyNote(1);
            return api;
        }
    },
    ONLY_COMMUNITY("只看社区", R.mipmap.icon_only_community) {
        @Override
        public ApiRequest getApi(FollowReqParam data) {
            // This changes the caller's FollowReqParam in place, so its id stays cleared after the
            // call returns.
            data.setId("");
            return TARGET_COMMUNITY.getApi(data);
        }
    },
    TARGET_COMMUNITY("", 0) {
        @Override
        public ApiRequest getApi(FollowReqParam data) {
            return new CommunityFeedListApi(data.getId(), data.getNextString());
        }
    },
    MIXTURE("", 0) {
        @Override
        public ApiRequest getApi(FollowReqParam data) {
            return new HomeFollowPageApi(data.getStart());
        }
    },
    ALL("全部", R.mipmap.icon_all);

    FollowFilterType(String text, int resID) {
        this.text = text;
        this.resID = resID;
    }

    public String text;
    public int resID;

    /**
     * ALL has no override and lands here, so its request is null and callers must handle that.
     */
    public ApiRequest getApi(FollowReqParam data) {
        return null;
    }

}
