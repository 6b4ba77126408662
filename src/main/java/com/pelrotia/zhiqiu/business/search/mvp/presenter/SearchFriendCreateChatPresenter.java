/*
 * Lists users to start a chat with, in two modes that share one reply callback. loadAttentionList
 * pages AttentionApi for the uid from SessionUtils.getUid2(). loadSearchData goes through the base
 * class, where generateApi builds SearchCreateChatApi from the keyword. Each loader installs
 * itself as the recycler's load-more listener, so paging follows the mode used last. Replies store
 * nextStart, set load-more and append ChatUserItem rows.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.search.api.AttentionApi;
import com.pelrotia.zhiqiu.business.search.api.SearchCreateChatApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.common.misc.SessionUtils;
import app.home.item.ChatUserItem;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.search.view.SearchPageView;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * Start a chat: without a keyword the people I follow are listed (v1/relation/follow/followList),
 * with one my friends are searched (v1/search/friend/index). A tap on a row opens the chat.
 */
public class SearchFriendCreateChatPresenter extends BaseSearchPresenter<SearchPageView, ItemUserInfoEntity, Integer> {

    /**
     * Kept so the loaders can replace the load-more listener; while null, no listener is set.
     */
    public CommonRecyclerView recyclerView;

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Pages the follow list; load-more keeps paging it until a keyword search replaces the
     * listener.
     */
    public void loadAttentionList(int start) {
        // A detached view sends no request.
        if (view == null) return;
        if (recyclerView != null) {
            // nextStart is read when load-more fires; a null cursor falls back to 0.
            recyclerView.setLoadMoreListener(() -> loadAttentionList(nextStart == null ? 0 : nextStart));
        }
        RequestFactory.requestFor(this).api(new AttentionApi(start, SessionUtils.getUid2()))
                .request(responseCallback(start));
    }

    @Override
    public void loadSearchData(Integer start) {
        if (recyclerView != null) {
            // Overrides the follow-list listener, so after a keyword search load-more pages the
            // search results.
            recyclerView.setLoadMoreListener(() -> loadSearchData(nextStart));
        }
        super.loadSearchData(start);
    }

    @Override
    public ApiRequest generateApi(Integer start) {
        // The keyword is read without a null check, so a view must be attached.
        return new SearchCreateChatApi(view.getKeyword(), start);
    }

    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(Integer start) {
        // Both modes share responseCallback, so search replies and follow-list replies are handled
        // identically.
        return responseCallback(start);
    }

    /**
     * The cursor is captured per request, so isRefresh judges the page this callback belongs to,
     * not the current nextStart.
     */
    private ResponseCallback<ResponseData<ItemUserInfoEntity>> responseCallback(int start) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> result) {
                // A null reply or null data leaves the list as it was, even on a refresh.
                if (result == null || result.getData() == null) {
                    return;
                }
                // A refresh page drops the old rows; later pages append.
                if (isRefresh(start)) {
                    doClear();
                }
                if (view == null) return;
                ItemUserInfoEntity data = result.getData();
                nextStart = data.getNextStart();
                view.setCanLoadMore(data.isRemain());
                bindUsers(data.getList());
            }
        };
    }

    private void bindUsers(List<SimpleUserInfo> list) {
        if (ViewUtils.isEmpty(list)) {
            // The placeholder is added only when no row exists yet.
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (SimpleUserInfo user : list) {
            int size = adapter.models.size();
            // Each user becomes one ChatUserItem, announced at its own index: with 10 rows, the
            // next goes to index 10.
            adapter.models.add(new ChatUserItem(user));
            adapter.notifyItemInserted(size);
        }
    }
}
