/*
 * Requests the topic community list page at nextStart, using the view's community type, extra
 * value and community id.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.business.detail.api.TopicCommunityDetailListApi;

import app.feed.detail.contract.ExtraItem;
import app.net.config.api.ApiRequest;

/**
 * 话题社区详情信息列表接口
 */
public class TopicCommunityDetailListPagePresenter extends CommunityDetailListPagePresenter<ExtraItem> {

    @Override
    public ApiRequest getApi(String nextStart) {
        // An empty extra value yields null, so no request is built.
        if (TextUtils.isEmpty(view.getExtra())) return null;
        return new TopicCommunityDetailListApi(view.getCommunityType(), view.getExtra(), view.getCommunityId(), nextStart);
    }

}
