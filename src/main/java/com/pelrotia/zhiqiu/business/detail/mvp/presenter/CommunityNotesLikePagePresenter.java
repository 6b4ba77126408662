/*
 * Loads a liked feed list page by page with an integer start cursor. getApi sends the cursor as
 * is. On success the callback clears the list for a first page, then stores the next start, sets
 * load-more from the remain flag and binds rows in the like-list position. A failed request goes
 * to doFail.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.community.api.CommunityLikeListApi;
import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityDetailListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.common.util.AppUtils;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.feed.detail.contract.FeedItemContract;

public class CommunityNotesLikePagePresenter extends BaseSimpleListPresenter<FeedItemContract, CommunityDetailListEntity, Integer> {

    @Override
    public ApiRequest getApi(Integer nextStr) {
        return new CommunityLikeListApi(nextStr);
    }


    public void onRequestSuccess(CommunityDetailListEntity data) {
        // The integer start from this page becomes the argument of the next getApi call.
        this.nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());

        AppUtils.bindFeedModelList(CommunityFeedPosition.LIKE_LIST, adapter, data.getList(), view);
    }


    @Override
    public ResponseCallback<ResponseData<CommunityDetailListEntity>> responseDataHttpCallback(Integer nextStr) {
        return new ResponseCallback<ResponseData<CommunityDetailListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<CommunityDetailListEntity> data) {
                if (data == null || data.getData() == null) return;

                // nextStr is unboxed here, so this callback needs a non-null cursor.
                if (isRefresh(nextStr.intValue())) {
                    refresh();
                }

                if (view != null) {
                    onRequestSuccess(data.getData());
                }
            }
        };
    }
}
