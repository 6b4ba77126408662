/*
 * Feeds the district double-flow list: each getApi call builds a LocationNotesDetailListApi from
 * the view's current type, code and selected key, so a changed selection reaches the next request.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.LocationNotesDetailListApi;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;

import app.feed.detail.contract.CodedItem;

/**
 * <pre>
 *     desc  : 区县brands or codes 列表信息流接口
 * </pre>
 */
public class LocationNotesDetailPresenter extends BaseDoubleFlowPagePresenter<CodedItem> {

    @Override
    public BaseDoubleFlowPageApi getApi() {
        return new LocationNotesDetailListApi(view.getType(), view.getCode(),view.getSelectedKey());
    }
}
