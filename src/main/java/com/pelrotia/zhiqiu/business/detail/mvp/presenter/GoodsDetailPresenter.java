/*
 * Supplies the double-flow list of a single item's tag page; each getApi call builds a new
 * TagDetailListApi from the view's type, url and sort key.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.TagDetailListApi;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;

import app.feed.detail.contract.TypedItem;

/**
 * 单品详情
 */
public class GoodsDetailPresenter extends BaseDoubleFlowPagePresenter<TypedItem> {

    @Override
    public BaseDoubleFlowPageApi getApi() {
        return new TagDetailListApi(view.getType(),view.getUrl(),view.getSortKey());
    }
}
