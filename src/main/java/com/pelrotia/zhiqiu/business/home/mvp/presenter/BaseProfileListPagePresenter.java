/*
 * Drives a two-column staggered feed list for a profile page. initRecyclerView wires exposure
 * tracking, spacing, layout, adapter and load-more. loadData requests a page from the subclass's
 * getApi starting at nextStart; the callback clears the list on a refresh, advances nextStart and
 * the load-more flag, then either lets selfHandleBindModel bind the page or appends cards through
 * bindStaggeredFeedCardModel. initRecyclerView must run before a refresh response arrives, because
 * that path calls exposureHelper.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.home.api.BaseProfilePageApi;
import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.home.cell.SmallFeedCell;
import ui.profile.ProfilePageView;
import app.publish.editor.SmallFeedItem;
import app.emoji.FeedExposureTracker;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequestBuilder;
import app.net.config.request.RequestBuilder;
import app.page.tracking.event.PagePosition;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.ui.util.ViewUtils;
import app.common.util.AppUtils;

import java.util.List;

/**
 * 主页个人主页列表
 */
public abstract class BaseProfileListPagePresenter<V extends ProfilePageView> extends BasePresenter<V> {
    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Paging cursor sent with each request and replaced by every successful response's
     * getNextStart.
     */
    public int nextStart;
    public static final int SPAN_COUNT = 2;
    public FeedExposureTracker exposureHelper;

    public ModelAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        exposureHelper = new FeedExposureTracker();
        exposureHelper.bind(recyclerView.getRecyclerView(), adapter, PagePosition.personal);
        // Pull-to-refresh is off on the list itself; only load-more fires, passing whatever
        // nextStart holds at that moment.
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        recyclerView.getRecyclerView().addItemDecoration(getItemDecoration(recyclerView));
        recyclerView.setLayoutManager(layoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(()->loadData(nextStart));
    }

    @NonNull
    public RecyclerView.ItemDecoration getItemDecoration(CommonRecyclerView recyclerView) {
        // The side padding is set here as a side effect, so an override of this method loses it
        // unless the override sets it too.
        recyclerView.setRecyclerPadding(AppUtils.dpToPx(7.0F), 0, AppUtils.dpToPx(7.0F), 0);
        return new StaggeredSpacingDecoration(SPAN_COUNT, 7, 7, 0);
    }

    public RecyclerView.LayoutManager layoutManager() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT,
                StaggeredGridLayoutManager.VERTICAL);
        return layoutManager;
    }

    public void loadData(int start) {
        if (view == null)
            return;
        // While the view reports refreshing, no request is sent; the list is reduced to the view's
        // single loading model.
        if (((ProfilePageView) view).isRefreshing()) {
            adapter.clear();
            adapter.addModel(((ProfilePageView) view).getLoadingInfo());
            return;
        }
        RequestBuilder builder = RequestFactory.requestFor(this);
        // The request always uses the nextStart field; start only decides whether the response
        // counts as a refresh. refresh() sets nextStart to 0 and then calls loadData(0).
        builder.setRequest(getApi(((ProfilePageView) view).getUid()).setStart(nextStart));
        ((ApiRequestBuilder) builder).execute(new ResponseCallback() {
                    @Override
                    public void onFail(Exception e) {
                        // On failure, load-more is disabled, so paging stops until nextStart is
                        // reset and a new load is made.
                        super.onFail(e);
                        ((ProfilePageView) view).stopRefresh();
                        ((ProfilePageView) view).setCanLoadMore(false);
                    }

                    @Override
                    public void onSucceed(Object response) {
                        ResponseData<ItemUserProfilePageEntity> data = (ResponseData<ItemUserProfilePageEntity>) response;
                        // A null response or payload changes nothing, not even the refresh
                        // indicator.
                        if (data == null || data.getData() == null)
                            return;
                        if (isRefresh(start)) {
                            adapter.clear();
                            ((ProfilePageView) view).stopRefresh();
                            exposureHelper.schedule();
                        }
                        ItemUserProfilePageEntity entity = data.getData();
                        // The cursor advances before binding, so the next load-more asks for the
                        // following page even if binding is taken over by the subclass.
                        nextStart = entity.getNextStart();
                        ((ProfilePageView) view).setCanLoadMore(entity.isRemain());
                        //自有处理数据绑定
                        if (selfHandleBindModel(isRefresh(start), adapter, entity.getList(), entity.isRemain()))
                            return;
                        // Reached only when selfHandleBindModel returned false, as the default
                        // does.
                        bindStaggeredFeedCardModel(entity.getList());
                    }
                });
    }

    public abstract BaseProfilePageApi getApi(String userId);

    public void refresh() {
        nextStart = 0;
        loadData(0);
    }

    public void bindStaggeredFeedCardModel(List<ItemCommonFeedEntity> list) {
        // An empty page adds the empty model only when the list has no items, so an empty later
        // page leaves existing cards alone.
        if (ViewUtils.isEmpty(list)) {
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(((ProfilePageView) view).getEmptyModel());
            }
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            ItemCommonFeedEntity item = list.get(i);
            boolean isSelf = AppUtils.isSelf(item.getUserInfo().getUid());
            // Mood feeds become SmallFeedItem, other items become SmallFeedCell only if they have
            // images, and items with neither are dropped.
            if (item.isMoodFeed()) {
                SmallFeedItem model = new SmallFeedItem(item,
                        true, isSelf ? "UserView" : "OtherProfileView");
                model.source = PagePosition.personal;
                model.setPresenter(new MoodPublishPreviewPresenter());
                // The size before adding is the new item's index, so with 4 models the insert is
                // announced at position 4 without rebinding the rest.
                int size = adapter.models.size();
                adapter.models.add(model);
                adapter.notifyItemInserted(size);
            } else if(!ViewUtils.isEmpty(item.getImages())) {
                //图文帖
                SmallFeedCell cell = new SmallFeedCell(item, true, isSelf ? "UserView" : "OtherProfileView");
                cell.traceSource = PagePosition.personal;
                cell.setPresenter(new HomeFindPagePresenter());
                int size = adapter.models.size();
                adapter.models.add(cell);
                adapter.notifyItemInserted(size);
            }
        }
    }

    /**
     * 自有处理数据绑定
     */
    public boolean selfHandleBindModel(boolean refresh, ModelAdapter adapter,
                                          List<ItemCommonFeedEntity> list, boolean isRemain) {
        // Returns false so the default binding runs; a subclass returns true after binding the
        // page into the adapter itself.
        return false;
    }
}
