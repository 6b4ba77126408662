/*
 * Presents a vertical list of operation activity items, paged by an integer start offset. Pull
 * refresh resets nextStart to 0 and reloads, and load-more requests from the stored nextStart
 * while the recycler allows it. Each response's next start and isRemain drive the next page and
 * the view's load-more state, and a 20 dp spacer closes a last page that had rows. The current
 * type is sent with every request and passed to each item built.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.notify.api.OperationActivitiesListApi;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitiesListEntity;
import com.pelrotia.zhiqiu.business.notify.entity.OperationActivitySessionEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.ItemSpacerCell;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import ui.profile.NotifyBannerListView;
import app.home.notify.item.OperationActivityItem;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;

public class OperationActivitiesListPresenter extends BasePresenter<NotifyBannerListView> {
    public final ModelAdapter adapter = new ModelAdapter();
    /**
     * Start offset of the next page, taken from each response that has data.
     */
    public int nextStart;
    /**
     * Sent with every request and given to every item; setType alone does not reload.
     */
    public OperationActivitySessionEntity.Type type = OperationActivitySessionEntity.Type.ACTIVITY;

    public void setType(OperationActivitySessionEntity.Type type) {
        this.type = type;
    }

    public void initActivitiesRecyclerView(CommonRecyclerView recyclerView) {
        recyclerView.setCanRefresh(true);
        recyclerView.setCanLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshListener(() -> {
            // Reset before loading so the request and its isRefresh checks see the first-page
            // start.
            nextStart = 0;
            loadData(nextStart);
        });
        recyclerView.setLoadMoreListener(() -> {
            // Skips the request while the recycler has load-more turned off.
            if (!recyclerView.canLoadMore()) {
                return;
            }
            loadData(nextStart);
        });
    }

    /**
     * curStart is captured by the callback, so isRefresh judges the start that was requested even
     * if nextStart changes meanwhile.
     */
    public void loadData(int curStart) {
        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new OperationActivitiesListApi(curStart, type));
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object responseInfo) {
                ResponseData<OperationActivitiesListEntity> responseData = (ResponseData<OperationActivitiesListEntity>) responseInfo;
                if (responseData == null || responseData.getData() == null) {
                    // On a refresh, even an empty response ends the refresh indicator.
                    if (isRefresh(curStart) && view != null) {
                        view.stopRefresh();
                    }
                    return;
                }
                if (isRefresh(curStart)) {
                    if(view != null) {
                        view.stopRefresh();
                    }
                    // Clearing waits for a successful response, so old rows stay visible during a
                    // refresh.
                    adapter.clear();
                }
                OperationActivitiesListEntity entity = responseData.getData();
                bindOperationActivitiesModels(entity, type);
            }

            @Override
            public void onFail(Exception exception) {
                if (view == null) {
                    return;
                }
                // Failure leaves the load-more state and nextStart unchanged.
                view.stopRefresh();
            }
        });
    }

    private void bindOperationActivitiesModels(OperationActivitiesListEntity entity, OperationActivitySessionEntity.Type type) {
        // Updated before the empty check, so an empty page still moves the offset.
        nextStart = entity.getNextStart();
        if (view != null) {
            view.setCanLoadMore(entity.isRemain());
        }
        // An empty page returns here, so an empty last page gets no spacer.
        if (ViewUtils.isEmpty(entity.getList())) {
            return;
        }
        for (OperationActivitiesListEntity.Item item : entity.getList()) {
            adapter.addModel(new OperationActivityItem(item, type).setPresenter(this));
        }
        //最后一页时在底部追加间隔
        if(!entity.isRemain()){
            ItemSpacerCell spacer = new ItemSpacerCell();
            spacer.heightDp = 20;
            // Appended at the current end: with 7 models the spacer goes in at index 7.
            int index = adapter.models.size();
            adapter.models.add(spacer);
            adapter.notifyItemInserted(index);
        }
    }

}
