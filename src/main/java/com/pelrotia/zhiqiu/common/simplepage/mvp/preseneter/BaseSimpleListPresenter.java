/*
 * Drives one paged list. initRecyclerView wires the adapter, the exposure tracker and the
 * load-more listener, and each load-more calls loadData with the cursor held in nextStart.
 * Subclasses supply the request for a cursor and the callback that handles its response, and that
 * callback writes nextStart, which is the state shared between successive loads. refresh resets
 * the list when a first page arrives, and doFail resets the view when a request fails.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.emoji.FeedExposureTracker;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.net.config.RequestFactory;
import app.pagelist.view.PageListView;
import app.net.config.callback.ResponseCallback;
import app.net.config.api.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.request.RequestExecutor;

public abstract class BaseSimpleListPresenter<V extends PageListView, E, Next> extends BasePresenter<V> {
    /**
     * Holds every row model; subclasses append to its models list directly.
     */
    public ModelAdapter adapter = new ModelAdapter();
    public FeedExposureTracker exposureHelper;
    /**
     * Cursor for the next page; while it is null, loadData drops load-more requests.
     */
    public Next nextStart;

    public abstract ApiRequest getApi(Next next);

    public abstract ResponseCallback<ResponseData<E>> responseDataHttpCallback(Next next);

    public ModelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // The tracker is created only here, so refresh depends on initRecyclerView having run
        // first.
        exposureHelper = new FeedExposureTracker();
        exposureHelper.bind(recyclerView.getRecyclerView(), adapter, view.getPagePosition());
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // The lambda reads nextStart when it fires, so it uses the latest cursor rather than the
        // one present at setup.
        recyclerView.setLoadMoreListener(() -> loadData(nextStart));
        recyclerView.setRecyclerPadding(0, view.recyclerViewTopMarginDp(), 0, 0);
    }

    public void loadData(Next next) {
        // A detached view or a null cursor ends the call, and a subclass that returns a null
        // request also skips sending.
        if (view == null || next == null) {
            return;
        }
        ApiRequest api = getApi(next);
        if (api == null)
            return;
        RequestBuilder builder = RequestFactory.requestFor(this);
        builder.setApi(api);
        ((RequestExecutor) builder).enqueue(responseDataHttpCallback(next));
    }

    public void doFail() {
        view.stopRefresh();
        view.setCanLoadMore(false);
    }

    public void refresh() {
        // Clears old rows so that a reloaded first page replaces the list instead of extending it.
        adapter.clear();
        view.stopRefresh();
        exposureHelper.schedule();
    }
}
