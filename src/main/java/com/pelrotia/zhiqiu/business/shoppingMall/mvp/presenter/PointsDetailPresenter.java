/*
 * Loads points history page by page for the type the view reports and appends one item per entry.
 * The flow matches MyOrderPresenter: getApi builds the request from the view's type and the
 * cursor, the callback calls refresh() on a refresh load, then onRequestSuccess saves the next
 * cursor, sets load-more from the remain flag and binds the entries.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter;

import com.pelrotia.zhiqiu.business.shoppingMall.api.PointsDetailApi;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.PointsDetailEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.shoppingmall.items.PointsDetailItem;
import app.main.module.business.shop.ui.view.TypedItem;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;

import java.util.List;

public class PointsDetailPresenter
        extends BaseSimpleListPresenter<TypedItem, PointsDetailEntity, String> {


    @Override
    public ApiRequest getApi(String start) {
        // The view must be attached when a page is requested, since its type is read for every
        // request.
        return new PointsDetailApi(view.getType(), start);
    }

    private void bindFeedCardModel(List<PointsDetailEntity.ListBean> listBeans) {
        // The placeholder is added only when nothing is shown, so an empty later page leaves the
        // existing entries alone.
        if (ViewUtils.isEmpty(listBeans)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        for (PointsDetailEntity.ListBean data : listBeans) {
            PointsDetailItem item = new PointsDetailItem(data);
            // Each entry is inserted straight into models and reported at its own index, e.g. with
            // 3 items present the next goes at 3 and the one after at 4.
            int size = adapter.models.size();
            adapter.models.add(item);
            adapter.notifyItemInserted(size);
        }
    }

    public void onRequestSuccess(PointsDetailEntity data) {
        nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getList());
    }

    @Override
    public ResponseCallback<ResponseData<PointsDetailEntity>> responseDataHttpCallback(String start) {

        return new ResponseCallback<ResponseData<PointsDetailEntity>>() {

            @Override
            public void onFail(Exception error) {
                super.onFail(error);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<PointsDetailEntity> data) {

                // A null body or payload is dropped without doFail, leaving the list and paging
                // state unchanged.
                if (data == null || data.getData() == null) return;

                if (isRefresh(start)) {
                    refresh();
                }

                // onRequestSuccess reads view, so a reply arriving after the view is gone is
                // skipped.
                if (view != null) {

                    onRequestSuccess(data.getData());
                }
            }
        };
    }
}
