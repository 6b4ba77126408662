/*
 * A presenter shared by double-flow pages that owns the ModelAdapter and drives paging.
 * initRecyclerView builds a two-span staggered grid, exposure tracking and the load-more and
 * pull-refresh hooks, so it must run before loadData. Each load asks the subclass for an api and
 * executes it. On success it updates the view's paging cursor and load-more flag, then appends
 * models. refresh resets the cursor to 0 and an empty string before loading.
 */
package com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.home.cell.SmallFeedCell;
import app.publish.editor.SmallFeedItem;
import app.emoji.FeedExposureTracker;
import app.net.config.RequestFactory;
import app.net.config.request.BaseRequest;
import app.net.config.request.RequestBuilder;
import app.net.config.callback.ResponseCallback;
import app.ui.feed.items.TextBlockItem;
import app.paging.PageListView;
import app.page.tracking.event.PagePosition;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;

import java.util.List;

public abstract class BaseDoubleFlowPagePresenter<V extends PageListView> extends BasePresenter<V> {
    /**
     * The same column count feeds both the spacing decoration and the layout manager, which keeps
     * the gaps aligned with the columns.
     */
    public static final int SPAN_COUNT = 2;
    public FeedExposureTracker exposureHelper;
    /**
     * The adapter is created along with the presenter and exposed through getAdapter. The fragment
     * reads its models to collect guids.
     */
    public ModelAdapter adapter = new ModelAdapter();
    
    // 子类提供分页请求api，返回null时不加载
    public abstract BaseDoubleFlowPageApi getApi();
    
    /**
     * 初始化双列瀑布流列表
     * @param recyclerView 父容器
     */
    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // The tracker only exists after this call. A successful refresh calls
        // exposureHelper.schedule(), so this method must have run first.
        exposureHelper = new FeedExposureTracker();
        exposureHelper.bind(recyclerView.getRecyclerView(), adapter, view.getPagePosition());
        recyclerView.setCanRefresh(true);
        recyclerView.setCanLoadMore(true);
        // This adds 7dp of horizontal padding on each side, alongside the decoration's spacing
        // values of 7 below.
        recyclerView.setRecyclerPadding(DisplayUtils.dpToPx(7.0F), 0, DisplayUtils.dpToPx(7.0F), 0);// 设置信息流padding
        StaggeredSpacingDecoration decoration = new StaggeredSpacingDecoration(SPAN_COUNT, 7, 7, 0);
        recyclerView.getRecyclerView().addItemDecoration(decoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // Reaching the end loads the next page and keeps the current models. Pull-to-refresh goes
        // through refresh(), which resets the cursor first.
        recyclerView.setLoadMoreListener(() -> loadData(false));
        recyclerView.setPullRefreshListener(this::refresh);
    }
    
    /**
     * @param isRefresh 是否为第一页的刷新
     */
    public void loadData(boolean isRefresh) {
        // Loads are skipped when there is no view. A subclass can also turn paging off by
        // returning null from getApi.
        if (view == null) {
            return;
        }
        BaseDoubleFlowPageApi api = getApi();
        if (api == null) {
            return;
        }
        BaseRequest request = RequestFactory.requestFor(this);
        request.setApi(api);
        ((RequestBuilder) request).execute(new ResponseCallback() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                view.stopRefresh();
                // Load-more comes back only when a later successful response supplies
                // page.isRemain(), for example after a pull refresh.
                view.setCanLoadMore(false);// 防止数据出错后多次请求加载
            }
            
            @Override
            public void onSucceed(Object data) {
                // The untyped callback data is cast here. If the runtime object is not a
                // ResponseData, this line throws.
                ResponseData<ItemUserProfilePageEntity> response = (ResponseData<ItemUserProfilePageEntity>) data;
                // A null body or null data stops the refresh spinner and returns early, leaving
                // load-more state untouched.
                if (response == null || response.getData() == null) {
                    view.stopRefresh();
                    return;
                }
                // Old models are cleared only after a new first page arrives. A failed refresh
                // therefore leaves the current list on screen.
                if (isRefresh) {
                    adapter.clearModels();
                    view.stopRefresh();
                    exposureHelper.schedule();
                }
                ItemUserProfilePageEntity page = response.getData();
                // The page's next start and next string become the view's cursor for the following
                // load. isRemain decides whether load-more stays on.
                view.loadPage(page.getNextStart(),page.getNextString());
                view.setCanLoadMore(page.isRemain());
                bindStaggeredFeedCardModel(page.getList(), view.getPagePosition());
            }
        });
    }

    public void bindStaggeredFeedCardModel(List<ItemCommonFeedEntity> entities, PagePosition pagePosition) {
        // A null or empty page list appends the view's empty model, if the view supplies one. This
        // happens on a load-more too, so the empty model can end up after existing cards.
        if(ViewUtils.isEmpty(entities)){
            TextBlockItem textBlockItem = view.getEmptyModel();
            if(null == textBlockItem){
                return;
            }
            // The size is read before adding, so notifyItemInserted receives the new item's index.
            // For example, with 10 models the new item is at position 10.
            int size = adapter.models.size();
            adapter.models.add(textBlockItem);
            adapter.notifyItemInserted(size);
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            ItemCommonFeedEntity entity = entities.get(i);
            // Non-mood entries with no images are skipped. Mood entries become SmallFeedItem
            // models, each with its own MoodPublishPreviewPresenter, and they are added whether or
            // not they have images.
            if(!entity.isMoodFeed()){
                if(ViewUtils.isEmpty(entity.getImages())){
                    continue;
                }
                SmallFeedCell cell = new SmallFeedCell(entity);
                cell.traceSource = pagePosition;
                int size = adapter.models.size();
                adapter.models.add(cell);
                adapter.notifyItemInserted(size);
            }else {
                SmallFeedItem item = new SmallFeedItem(entity);
                item.source = pagePosition;
                item.setPresenter(new MoodPublishPreviewPresenter());
                int size = adapter.models.size();
                adapter.models.add(item);
                adapter.notifyItemInserted(size);
            }
        }
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Resets the view's paging cursor to 0 and an empty string. It then runs a first-page load
     * that replaces the models when it succeeds.
     */
    public void refresh(){
        view.loadPage(0,"");
        loadData(true);
    }
}
