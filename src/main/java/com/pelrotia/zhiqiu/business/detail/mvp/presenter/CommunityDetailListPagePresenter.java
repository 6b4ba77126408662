/*
 * Loads a community's feed one page at a time, with a string cursor that the server returns after
 * each page. getApi builds each request from the view's name and description and the cursor. On
 * success the callback clears the list through refresh() for a first page, then stores the next
 * cursor, sets load-more from the remain flag and binds the feed rows.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.detail.api.CommunityDetailListApi;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityDetailListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.common.util.AppUtils;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.feed.detail.contract.NamedItem;

public class CommunityDetailListPagePresenter<V extends NamedItem> extends BaseSimpleListPresenter<V, CommunityDetailListEntity, String> {

    @Override
    public ApiRequest getApi(String nextStr) {
        return new CommunityDetailListApi(view.getName(), view.getDescription(), nextStr);
    }

    public void onRequestSuccess(CommunityDetailListEntity data) {
        // This cursor is what the next getApi call receives.
        this.nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());

        AppUtils.bindFeedModelList(CommunityFeedPosition.DETAIL, adapter, data.getList(), view);
    }

    @Override
    public ResponseCallback<ResponseData<CommunityDetailListEntity>> responseDataHttpCallback(String nextStr) {
        return new ResponseCallback<ResponseData<CommunityDetailListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<CommunityDetailListEntity> data) {
                if (data == null || data.getData() == null) return;
                // Clearing before binding lets a reload replace the old rows instead of appending
                // to them.
                if (isRefresh(nextStr)) {
                    refresh();
                }

                if (view != null) {
                    onRequestSuccess(data.getData());
                }
            }
        };
    }
}
