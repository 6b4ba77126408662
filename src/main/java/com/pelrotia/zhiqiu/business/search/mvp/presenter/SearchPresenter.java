package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import com.pelrotia.zhiqiu.business.search.api.FindSearchApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.SearchFindEntityList;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.list.presenter.BasePresenter;
import app.list.presenter.PageView;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;

/**
 * Presenter of SearchActivity: loads the hot words shown while no keyword is typed.
 */
public class SearchPresenter extends BasePresenter<PageView> {

    /**
     * The callback gets the hot words only when the reply holds a non-empty list.
     */
    public void findSearchRequest(SingleCallback<SearchFindEntityList> callback) {
        RequestFactory.requestFor(this).api(new FindSearchApi())
                .request(new ResponseCallback<ResponseData<SearchFindEntityList>>() {
                    @Override
                    public void onSucceed(ResponseData<SearchFindEntityList> result) {
                        if (view == null || result == null || result.getData() == null
                                || ViewUtils.isEmpty(result.getData().getList())) {
                            return;
                        }
                        callback.accept(result.getData());
                    }
                });
    }
}
