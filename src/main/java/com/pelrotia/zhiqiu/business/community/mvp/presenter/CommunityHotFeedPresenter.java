/*
 * Pages the hot feed list into a ModelAdapter. Pull-refresh resets nextStart to 0 and load-more
 * continues from the stored nextStart, and both run the same request. A successful first-page
 * response clears the list before new feeds are appended through ListHelper. While the server
 * reports more pages and the adapter holds too few items, another page is requested automatically.
 * A failure or empty response replaces the list with the view's empty model and turns load-more
 * off.
 */
package com.pelrotia.zhiqiu.business.community.mvp.presenter;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.community.api.CommunityHotListApi;
import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.community.entity.CommunityStyleType;
import com.pelrotia.zhiqiu.business.detail.entity.CommunityDetailListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.extension.list.helper.ListHelper;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.HttpClient;
import app.net.config.callback.HttpListener;
import app.net.config.request.BodyRequest;
import app.net.config.request.HttpRequest;
import app.ui.util.ViewUtils;
import app.square.view.SquareView;

/**
 * 热点
 */
public class CommunityHotFeedPresenter extends BasePresenter<SquareView> {

    /**
     * This one adapter is shared with the fragment, whose LiveEventBus observers remove and update
     * feeds in it.
     */
    public ModelAdapter adapter = new ModelAdapter();
    public int nextStart;

    public ModelAdapter getAdapter() {
        return adapter;
    }

    /**
     * 初始化热点列表
     *
     * @param listView
     */
    public void initCommunityHotRecyclerView(CommonRecyclerView listView) {
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        // Item animations are turned off for this list.
        listView.getRecyclerView().setItemAnimator(null);
        listView.setCanRefresh(true);
        listView.setCanLoadMore(true);
        listView.setAdapter(adapter);
        listView.setPullRefreshListener(() -> {
            nextStart = 0;//刷新需要重置 nextStart 为 0
            loadHotCommunityFeedData();
        });
        listView.setLoadMoreListener(this::loadHotCommunityFeedData);
    }

    public void loadHotCommunityFeedData() {
        CommunityHotListApi matchListApi = new CommunityHotListApi(nextStart);
        HttpRequest request = HttpClient.with(this);
        request.api(matchListApi);
        ((BodyRequest) request).request(new HttpListener() {
            @Override
            public void onFail(Exception e) {
                onFailResponse();
            }

            @Override
            public void onSucceed(Object o) {
                ResponseData result = (ResponseData) o;
                if (result == null || result.getData() == null) {
                    onFailResponse();
                    return;
                }
                // This is checked before nextStart is overwritten below, so it reflects the offset
                // this request was sent with.
                if (isRefresh(nextStart)) {
                    adapter.clearModels();
                    view.stopRefresh();
                }
                //获取列表数据
                CommunityDetailListEntity matchListEntity = (CommunityDetailListEntity) result.getData();
                // The server's offset is stored for the next request, including an automatic one.
                nextStart = matchListEntity.getNextStart();
                // The list's load-more follows the server's remaining flag.
                view.setCanLoadMore(matchListEntity.isRemain());
                // 追加新数据
                ListHelper.appendFeedModels(CommunityFeedPosition.HOT, adapter, matchListEntity.getList(), view);
                // 数据不足时自动加载下一页
                if (matchListEntity.isRemain()) {
                    // The next page is requested only if the server has more.
                    checkShouldAutoRequestData();
                }
            }
        });
    }

    private void onFailResponse() {
        adapter.clearModels();
        // Any failure clears feeds that were already loaded, not only on the first page.
        adapter.addModel(view.getEmptyModel());
        view.stopRefresh();
        view.setCanLoadMore(false);
    }

    /**
     * 当item数量不足时，自动请求一页数据
     */
    private void checkShouldAutoRequestData() {
        boolean isNewVersion = CommunityStyleType.get() == CommunityStyleType.NEW_STYLE;
        // The threshold is 6 items for the new style and 5 otherwise. For example, with the new
        // style and 6 items another page loads, while 7 items stop the chain; each request
        // continues from the stored nextStart.
        if (adapter.getItemCount() > (isNewVersion ? 6 : 5)) return;
        loadHotCommunityFeedData();
    }

    public FragmentActivity getCurrentActivity() {
        // With no attached view, this falls back to the top activity.
        return view == null ? ViewUtils.getTopActivity() : view.getCurrentActivity();
    }
}
