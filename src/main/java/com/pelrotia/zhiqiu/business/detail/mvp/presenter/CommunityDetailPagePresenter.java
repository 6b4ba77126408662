/*
 * Fetches one community's detail record for a code and sinceId and passes it to the caller's
 * callback, without touching any list or view.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.CommunityDetailInfoApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.HttpRequestBuilder;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;

public class CommunityDetailPagePresenter extends BasePresenter<PageView> {

    public void loadDetailInfo(String code, String sinceId, SingleCallback<ItemCommunityDataEntity> callback) {
        // The request is tied to the application object rather than to this presenter, unlike the
        // other presenters here.
        RequestBuilder requestBuilder = RequestFactory.requestFor(ViewUtils.application);
        requestBuilder.setApi(new CommunityDetailInfoApi(code, sinceId));
        ((HttpRequestBuilder) requestBuilder)
                .request(new ResponseCallback<ResponseData<ItemCommunityDataEntity>>(true) {

                    @Override
                    public void onSucceed(ResponseData<ItemCommunityDataEntity> responseData) {
                        // A null response or null data ends here without calling callback, so the
                        // caller gets no signal in that case.
                        if (responseData == null || responseData.getData() == null) return;
                        callback.accept(responseData.getData());
                    }
                });
    }
}
