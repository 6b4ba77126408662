package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.search.view.SearchBaseView;

/**
 * Shared paging for the search tabs. T is the response payload and K the cursor type handed to
 * generateApi; subclasses store the next cursor in nextStart after each page.
 */
public abstract class BaseSearchPresenter<V extends SearchBaseView, T, K> extends BasePresenter<V> {

    public ModelAdapter adapter = new ModelAdapter();
    public K nextStart;

    public abstract void initRecyclerViewLayout(CommonRecyclerView recyclerView);

    public abstract ApiRequest generateApi(K start);

    public abstract ResponseCallback<ResponseData<T>> responseDataHttpCallback(K start);

    public ModelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        // Subclasses set the layout manager and decorations; a subclass may replace this
        // load-more listener afterwards.
        recyclerView.setLoadMoreListener(() -> loadSearchData(nextStart));
        initRecyclerViewLayout(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Requests one page from the given cursor; a null cursor (no further page) or a detached view
     * sends nothing.
     */
    public void loadSearchData(K start) {
        if (view == null || start == null) {
            return;
        }
        ApiRequest api = generateApi(start);
        if (api == null) {
            return;
        }
        RequestFactory.requestFor(this).api(api).request(responseDataHttpCallback(start));
    }

    /**
     * A failed page stops the spinner and load-more, so scrolling does not retry it.
     */
    public void doFail() {
        if (view == null) {
            return;
        }
        view.stopRefresh();
        view.setCanLoadMore(false);
    }

    /**
     * Drops all rows so the first page replaces them.
     */
    public void doClear() {
        adapter.clear();
        if (view != null) {
            view.stopRefresh();
        }
    }
}
