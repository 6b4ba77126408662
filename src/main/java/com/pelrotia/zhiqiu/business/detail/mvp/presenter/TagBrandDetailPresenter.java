/*
 * Backs the tag brand detail page with two separate requests. getApi builds the double-flow list
 * request from the view's type, label and sort key, and loadCurrentTagDetail fetches one brand's
 * detail info by its id.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.TagDetailInfoApi;
import com.pelrotia.zhiqiu.business.detail.api.TagDetailListApi;
import com.pelrotia.zhiqiu.business.detail.entity.TagBrandDetailInfoEntity;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.feed.detail.contract.NamedTypedItem;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.RequestBuilder;
import app.net.config.request.RequestCall;
import app.net.config.callback.ResponseCallback;

/**
 * 标签品牌列表详情页
 */
public class TagBrandDetailPresenter extends BaseDoubleFlowPagePresenter<NamedTypedItem> {

    @Override
    public BaseDoubleFlowPageApi getApi() {
        return new TagDetailListApi(view.getType(), view.getLabel(), view.getSortKey());
    }

    /**
     * 获取当前品牌brand_id 的相关信息
     */
    public void loadCurrentTagDetail(String currentBrandId, SingleCallback<TagBrandDetailInfoEntity> callback) {
        // The request is created for this presenter through RequestFactory and then carries a
        // TagDetailInfoApi for the given brand id.
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        requestBuilder.setApi(new TagDetailInfoApi(currentBrandId));
        ((RequestCall) requestBuilder).enqueue(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object result) {
                ResponseData<TagBrandDetailInfoEntity> responseData = (ResponseData<TagBrandDetailInfoEntity>) result;
                // The callback gets data only when both the response and its data are non-null, so
                // a failed or empty response invokes nothing.
                if (responseData != null && responseData.getData() != null) {
                    callback.accept(responseData.getData());
                }
            }
        });
    }
}
