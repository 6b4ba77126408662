/*
 * Loads first-level and second-level interest labels and submits a new custom second-level label.
 * Each operation builds a request from RequestFactory, sets its API object and enqueues it as an
 * HttpRequest. Only onSucceed is overridden, so the caller's SingleCallback runs only on success
 * and receives the response body. getSelectedList reads the drag-flow data list kept by the base
 * presenter rather than any network result.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.InterestLevelOneApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.InterestLevelTwoAddApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api.InterestLevelTwoApi;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.common.dragflowpage.BaseDragFlowLayoutPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.itemview.ItemRenderer;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.HttpRequest;
import app.net.config.request.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣标签
 */
public class InterestSelectPresenter extends BaseDragFlowLayoutPresenter<ItemRenderer<InterestEntity.ItemInterestBean>, InterestEntity.ItemInterestBean> {

    public void getInterestLevelOne(boolean lastPage, SingleCallback<InterestEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new InterestLevelOneApi(lastPage));
        ((HttpRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object data) {
                ResponseData<InterestEntity> responseData = (ResponseData) data;
                callback.accept(responseData.getData());
            }
        });
    }

    /**
     * The pid selects which parent's children are loaded, and isAdded is passed both to the API
     * and to the post-processing below.
     */
    public void getInterestLevelTwo(String pid, boolean isAdded, SingleCallback<InterestEntity> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new InterestLevelTwoApi(isAdded, pid));
        ((HttpRequest) request).enqueue(new ResponseCallback() {
            @Override
            public void onSucceed(Object data) {
                ResponseData<InterestEntity> responseData = (ResponseData) data;
                if (isAdded) {
                    // When isAdded is true, an entry from InterestEntity.createAddNewBean is
                    // appended after the server's items before the callback sees the list.
                    responseData.getData().getList().add(InterestEntity.createAddNewBean());
                }
                callback.accept(responseData.getData());
            }
        });
    }


    public void addInterest(String pid, String interest, SingleCallback<InterestEntity.ItemInterestBean> callback) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new InterestLevelTwoAddApi(pid, interest));
        ((HttpRequest) request).enqueue(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object data) {
                ResponseData<InterestEntity.ItemInterestBean> responseData = (ResponseData) data;
                callback.accept(responseData.getData());
            }
        });
    }


    /**
     * Filters the base data list by isSelect and keeps its order, e.g. [A selected, B, C selected]
     * gives [A, C]. The result is a new ArrayList, so adding to or removing from it leaves the
     * data list unchanged.
     */
    public List<InterestEntity.ItemInterestBean> getSelectedList() {
        List<InterestEntity.ItemInterestBean> list = (List<InterestEntity.ItemInterestBean>) getDataList();
        List<InterestEntity.ItemInterestBean> selectList = new ArrayList<>();

        for (InterestEntity.ItemInterestBean item : list) {
            if (item.isSelect()) {
                selectList.add(item);
            }
        }

        return selectList;
    }
}
