/*
 * Loads quality recommendations in one request and appends one row per item to the adapter owned
 * by the base presenter. loadData builds the request from QualityRecommendApi. On success it
 * clears old rows only when refreshing, stops the refresh spinner, turns off load-more and binds
 * the new items. Half-screen items become QualityImageItem rows and the others
 * QualityRecommendItem rows.
 */
package com.pelrotia.zhiqiu.business.recommend.mvp.presenter;

import com.pelrotia.zhiqiu.business.recommend.api.QualityRecommendApi;
import com.pelrotia.zhiqiu.business.recommend.entity.QualityRecommendEntity;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.list.contract.ListPageView;
import app.recommend.cards.QualityImageItem;
import app.recommend.cards.QualityRecommendItem;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenterModel;

import java.util.List;

public class QualityRecommendPresenter extends BaseDoubleFlowPagePresenter<ListPageView> {

    @Override
    public BaseDoubleFlowPageApi getApi() {
        return new QualityRecommendApi();
    }

    @Override
    public void loadData(final boolean refresh) {
        // With no view attached the request is skipped, because the callbacks call methods on
        // view.
        if (view == null) {
            return;
        }
        RequestBuilder request = RequestFactory.requestFor(this);
        request.api(getApi());
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object entity) {
                        ResponseData data = (ResponseData) entity;
                        if (data != null && data.getData() != null) {
                            // Rows are cleared only on refresh and only once new data has arrived,
                            // so a failed or empty refresh keeps the current list on screen.
                            if (refresh) {
                                adapter.clearModels();
                                view.stopRefresh();
                            }
                            // The whole list comes in one response, so load-more is switched off
                            // after each successful load.
                            view.setCanLoadMore(false);
                            bindModel((QualityRecommendEntity) data.getData());
                        } else if (refresh) {
                            view.stopRefresh();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        view.stopRefresh();
                        view.setCanLoadMore(false);
                    }
                });
    }

    private void bindModel(QualityRecommendEntity qualityRecommendEntity) {
        List<QualityRecommendEntity.QualityItemBean> list = qualityRecommendEntity.getList();
        // A list that ViewUtils.isEmpty reports as empty adds no rows.
        if (ViewUtils.isEmpty(list)) {
            return;
        }
        for (QualityRecommendEntity.QualityItemBean qualityItemBean : list) {
            BasePresenterModel model = qualityItemBean.isHalfScreen() ? new QualityImageItem(qualityItemBean) : new QualityRecommendItem(qualityItemBean);
            // Each row goes to the current end and is announced with its own position; with 4 rows
            // present, the next one is inserted and notified at index 4.
            int size = adapter.models.size();
            adapter.models.add(model);
            adapter.notifyItemInserted(size);
        }
    }
}
