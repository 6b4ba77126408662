/*
 * Fills the discovery page: a two-column staggered list backed by one ModelAdapter and paged with
 * a server cursor held in nextStart. initHomePageRecyclerView has to run before any load, since it
 * creates the exposure tracker used after a refresh. It also wires pull-to-refresh, which resets
 * the cursor to 0, and load-more, which requests from the stored cursor. Each successful load
 * stores the next cursor and the remain flag, clears the adapter on a refresh, then appends cells
 * built from the feed list while skipping repeats. isTeenagerModel decides whether the activity
 * banner is added and sets flags on each feed cell.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import com.pelrotia.zhiqiu.business.home.api.HomeFindPageApi;
import com.pelrotia.zhiqiu.business.home.entity.HomeFindPageEntity;
import app.home.cell.SmallFeedCell;
import app.home.cell.ActivityBannerCell;
import ui.profile.ProfileMvpView;
import app.publish.editor.SmallFeedItem;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import app.emoji.FeedExposureTracker;
import com.pelrotia.zhiqiu.common.http.Http;
import app.net.config.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import app.net.config.request.BaseRequest;
import app.net.config.request.BodyRequest;
import com.pelrotia.zhiqiu.common.statistics.trace.TraceSource;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import app.ui.refresh.StaggeredSpacingDecoration;
import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

import app.recycler.ListItem;

import java.util.List;

public class HomeFindPagePresenter extends BasePresenter<ProfileMvpView> {

    /**
     * Shared by the spacing decoration and the layout manager so that both agree on two columns.
     */
    public static final int SPAN_COUNT = 2;

    public boolean isTeenagerModel;
    public FeedExposureTracker exposureHelper;

    public final ModelAdapter adapter = new ModelAdapter();
    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Cursor returned by the server for the next page; load-more sends it back and pull-to-refresh
     * resets it to 0.
     */
    public int nextStart;

    public void initHomePageRecyclerView(CommonRecyclerView recyclerView) {
        exposureHelper = new FeedExposureTracker();
        exposureHelper.bind(recyclerView.getRecyclerView(), adapter, TraceSource.discovery);
        recyclerView.setCanRefresh(true);
        recyclerView.setCanLoadMore(true);
        // Passes the span count and 7 for the spacing values; the list also gets 7 dp of left and
        // right padding to match.
        StaggeredSpacingDecoration addItemDecoration = new StaggeredSpacingDecoration(SPAN_COUNT, 7, 7, 0);
        int dp = ViewUtils.dp2px(7f);
        recyclerView.setRecyclerPadding(dp, 0, dp, 0);
        recyclerView.getRecyclerView().addItemDecoration(addItemDecoration);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> {
            loadHomeFindPageData(nextStart);
        });
        recyclerView.setPullRefreshListener(() -> {
            nextStart = 0;
            loadHomeFindPageData(nextStart);
        });
    }

    public void loadHomeFindPageData(int start) {
        BaseRequest post = Http.post(this);
        post.api(new HomeFindPageApi(start));
        ((BodyRequest) post).request(new HttpCallback() {
            @Override
            public void onFail(Exception e) {
                // A failed load ends any refresh and disables load-more, whether the request was a
                // refresh or a next page.
                view.stopRefresh();
                view.setCanLoadMore(false);
            }

            @Override
            public void onSucceed(Object data) {
                ResponseData<HomeFindPageEntity> responseData = (ResponseData<HomeFindPageEntity>) data;
                if (responseData == null || responseData.getData() == null) {
                    // An empty response ends a refresh but keeps the cursor, the load-more state
                    // and the existing items.
                    if (isRefresh(start)) {
                        view.stopRefresh();
                    }
                    return;
                }
                if (isRefresh(start)) {
                    // Old items are cleared only once a refresh has data, so a failed or empty
                    // refresh keeps the previous list.
                    adapter.clear();
                    view.stopRefresh();
                }

                HomeFindPageEntity findPageData = responseData.getData();
                nextStart = findPageData.getNextStart();
                view.setCanLoadMore(findPageData.isRemain());
                bindStaggeredFeedCardModel(findPageData.getList(), isRefresh(start));

                if (isRefresh(start)) {
                    // Exposure tracking is scheduled only after a refresh, once the new first page
                    // is in the adapter.
                    exposureHelper.schedule();
                }

            }
        });
    }

    private void bindStaggeredFeedCardModel(List<ItemCommonFeedEntity> list, boolean isRefresh) {
        // An empty list adds nothing, not even the activity banner, so a refresh that returns no
        // feeds leaves the adapter cleared.
        if (AppUtils.isEmpty(list)) {
            return;
        }
        if (isRefresh && !isTeenagerModel) {
            adapter.addModel(new ActivityBannerCell().setPresenter(this));
        }
        for (int i = 0; i < list.size(); i++) {
            ItemCommonFeedEntity feedEntity = list.get(i);
            if (isRepeatItem(feedEntity)) continue;
            // Mood feeds need no images; in teenager mode liking is blocked on them.
            if (feedEntity.isMoodFeed()) {
                SmallFeedItem moodModel = new SmallFeedItem(feedEntity, "RecommendFeedView");
                moodModel.source = TraceSource.discovery;
                moodModel.likeBlocked = isTeenagerModel;
                adapter.addModel(moodModel.setPresenter(new MoodPublishPreviewPresenter()));
                continue;
            }
            // Non-mood feeds without images are dropped.
            if (AppUtils.isEmpty(feedEntity.getImages())) {
                continue;
            }
            SmallFeedCell feedFindBoardCellView = new SmallFeedCell(feedEntity, "RecommendFeedView");
            feedFindBoardCellView.traceSource = TraceSource.discovery;
            // autoPlay takes the teenager-mode value as it stands.
            feedFindBoardCellView.autoPlay = isTeenagerModel;
            adapter.addModel(feedFindBoardCellView.setPresenter(this));
        }
    }

    private boolean isRepeatItem(ItemCommonFeedEntity compareEntity) {
        // Only SmallFeedCell models are compared, scanning from the newest backwards, and an empty
        // feed id returns false at the first SmallFeedCell met. Example: with 250 models the limit
        // is 230, so indexes 249 down to 230 are checked; with 150 models all of them are.
        final int size = adapter.models.size();
        // 列表超过 200 条时只比对末尾 20 条
        final int limit = size > 200 ? size - 20 : 0;
        for (int i = size - 1; i >= limit; i--) {
            ListItem<?> itemModel = adapter.models.get(i);
            if (itemModel instanceof SmallFeedCell) {
                SmallFeedCell itemCellView = (SmallFeedCell) itemModel;
                if (TextUtils.isEmpty(compareEntity.getFeedId())) {
                    return false;
                }
                if (TextUtils.equals(compareEntity.getFeedId(), itemCellView.getItemFeedData().getFeedId())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setTeenagerModel(boolean teenagerModel) {
        // Only cells built after this call pick up the new value; models already in the adapter
        // keep theirs.
        isTeenagerModel = teenagerModel;
    }
}
