/*
 * Wraps three server calls for the timer screen: fetching a task's start data, fetching the target
 * list for the view, and committing a finished or abandoned task. Start data is cached in a field
 * before it is handed to the caller. Later reads therefore return the last successful response.
 */
package com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter;

import app.valmeto.ValmeToHelper;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskCommitApi;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoTaskStartApi;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.business.valmeto.entity.TomatoTaskStartEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.util.AppUtils;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import valmeto.target.ui.view.TargetListView;

public class TomatoTaskPresenter extends BasePresenter<TargetListView> {
    public TomatoTaskStartEntity currentTomatoInfo;

    /**
     * The callback runs only on a successful response with non-null data; otherwise it is never
     * called, so callers must not wait on it.
     */
    public void loadTaskStartData(SingleCallback<TomatoTaskStartEntity> callback) {
        ApiRequest request = RequestFactory.requestFor(this);
        request.setApi(new TomatoTaskStartApi());
        ((RequestBuilder) request).enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object result) {
                ResponseData responseData = (ResponseData) result;
                if (responseData == null ||
                        responseData.getData() == null) {
                    return;
                }

                currentTomatoInfo = (TomatoTaskStartEntity) responseData.getData();
                callback.accept((TomatoTaskStartEntity) responseData.getData());
            }

        });
    }

    public void loadTargetListData() {
        ValmeToHelper.loadTargetList(data -> {
            // An empty list is treated like a failed load: the view keeps what it already shows.
            if (data == null || ViewUtils.isEmpty(data.getList())) {
                return;
            }
            // Read inside the callback because the view may have been detached while the request
            // was running.
            PageView pageView = this.view;
            if (pageView != null) {
                ((TargetListView) pageView).showTargetList(data.getList());
            }
        });
    }

    public TomatoTaskStartEntity getCurrentTomatoInfo() {
        return currentTomatoInfo;
    }

    /**
     * Completion is sent as 1 or 0, and the finished count is at least 1: 0 or -2 becomes 1, while
     * 3 stays 3.
     */
    public void commitTomatoTask(TargetListEntity.ItemTarget target, boolean isCompleted, int finishTomato, long consumeTime, SingleCallback<Void> callback) {
        RequestBuilder request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        TomatoTaskCommitApi api = new TomatoTaskCommitApi(
                target.getTid(),
                isCompleted ? 1 : 0,
                finishTomato <= 0 ? 1 : finishTomato,
                consumeTime);
        request.setApi(api);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Failure and success both pass null to the callback, so it only signals that the
                // request has ended, not whether it worked.
                if (callback != null) {
                    callback.accept(null);
                }
            }

            @Override
            public void onSucceed(Object result) {
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }
}
