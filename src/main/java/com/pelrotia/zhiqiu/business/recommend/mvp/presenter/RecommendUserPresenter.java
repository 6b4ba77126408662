/*
 * Drives a recommended-user list that can only load more, not pull to refresh.
 * refreshAndLoadContactFriendSize clears the adapter, fetches the contact-friend count and adds a
 * count row; only after that succeeds does it load the first page of users from offset 0, so the
 * count row sits above the users. Each page response stores nextStart, which the load-more
 * listener passes as the next offset, and appends one RecommendUserCell per user.
 */
package com.pelrotia.zhiqiu.business.recommend.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.recommend.api.ContactFriendSizeApi;
import com.pelrotia.zhiqiu.business.recommend.api.RecommendUserApi;
import com.pelrotia.zhiqiu.business.recommend.entity.ContactFriendSizeEntity;
import com.pelrotia.zhiqiu.business.recommend.entity.RecommendUserEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.contract.ListRefreshView;
import app.recommend.cards.ContactFriendItem;
import app.recommend.cards.RecommendUserCell;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.ui.util.ViewUtils;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;

import java.util.List;

public class RecommendUserPresenter extends BasePresenter<ListRefreshView> {
    /**
     * Created here and attached to the RecyclerView in initRecyclerView; rows are added to its
     * models list directly.
     */
    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Offset for the next page; 0 until the first page response sets it from
     * RecommendUserEntity.getNextStart.
     */
    public int nextStart;

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        //禁用下拉刷新 仅允许上拉加载更多
        recyclerView.setCanRefresh(false);
        recyclerView.setCanLoadMore(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        // The lambda reads nextStart when load-more fires, not when the listener is set, so it
        // uses the offset from the latest page.
        recyclerView.setLoadMoreListener(() -> loadRecommendUserData(nextStart));
    }

    /**
     * 刷新 并加载通讯录好友数量与推荐用户数据
     */
    public void refreshAndLoadContactFriendSize() {
        // Rows are cleared before the request, so the list stays empty until the count arrives; if
        // the count request fails or returns no data, no user page is requested either.
        adapter.clearModels();
        //加载通讯录推荐好友的数量
        RequestBuilder request = RequestFactory.requestFor(this);
        request.api(new ContactFriendSizeApi());
        ((ApiRequest) request).execute(new ResponseCallback() {
                    @Override
                    public void onSucceed(Object entity) {
                        ResponseData data = (ResponseData) entity;
                        if (data != null && data.getData() != null) {
                            ContactFriendSizeEntity contactFriendSizeEntity = (ContactFriendSizeEntity) data.getData();
                            ContactFriendItem friendItem = new ContactFriendItem(contactFriendSizeEntity.getCount());
                            int size = adapter.models.size();
                            adapter.models.add(friendItem);
                            adapter.notifyItemInserted(size);
                            //加载推荐用户
                            loadRecommendUserData(0);
                        }
                    }
                });
    }

    /**
     * Requests one page of users starting at offset; the first call passes 0 and later ones pass
     * the stored nextStart.
     */
    private void loadRecommendUserData(int offset) {
        if (view == null) {
            return;
        }
        //加载推荐用户
        RequestBuilder request = RequestFactory.requestFor(this);
        request.api(new RecommendUserApi(offset));
        ((ApiRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSucceed(Object entity) {
                ResponseData data = (ResponseData) entity;
                if (data != null && data.getData() != null) {
                    // stopRefresh runs on success and on failure; a response with no data leaves
                    // the loading state as it was.
                    view.stopRefresh();
                    RecommendUserEntity recommendUserEntity = (RecommendUserEntity) data.getData();
                    // nextStart is updated before binding, so the next load-more asks for the page
                    // after this one.
                    nextStart = recommendUserEntity.getNextStart();
                    bindRecommendUserModel(recommendUserEntity.getList());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                view.stopRefresh();
            }
        });
    }

    /**
     * Appends one RecommendUserCell per user after any count row and earlier pages; with 1 count
     * row and 10 users present, the next user goes to index 11.
     */
    public void bindRecommendUserModel(List<RecommendUserEntity.RecommendUserItem> recommendUserItems) {
        if (ViewUtils.isEmpty(recommendUserItems)) {
            return;
        }
        for (RecommendUserEntity.RecommendUserItem userItem : recommendUserItems) {
            RecommendUserCell userCell = new RecommendUserCell(userItem);
            int size = adapter.models.size();
            adapter.models.add(userCell);
            adapter.notifyItemInserted(size);
        }
    }
}
