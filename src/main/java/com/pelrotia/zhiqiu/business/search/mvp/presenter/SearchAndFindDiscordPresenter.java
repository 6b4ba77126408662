/*
 * Lists discords in two modes that share one adapter and one reply callback. loadFindDiscordList
 * fetches the discover page through FindDiscordApi. loadSearchData goes through the base class,
 * where generateApi builds a SearchDiscordApi from the view's keyword. Whichever loader ran last
 * installs itself as the recycler's load-more listener, so scrolling keeps paging the mode chosen
 * last. Both modes reply through responseDataHttpCallback, which stores nextStart, tells the view
 * whether more remains and appends ItemDiscordInfoHeadModel rows.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordListEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.model.ItemDiscordInfoHeadModel;
import com.pelrotia.zhiqiu.business.search.api.FindDiscordApi;
import com.pelrotia.zhiqiu.business.search.api.SearchDiscordApi;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.search.view.SearchResultView;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * "Find a discord": without a keyword the discover list (v1/discord/profile/discover) is shown,
 * with one the discords are searched by name or id (v1/discord/profile/search). Each row shows the
 * discord's card with its join (or invite, once joined) button.
 */
public class SearchAndFindDiscordPresenter extends BaseSearchPresenter<SearchResultView, DiscordListEntity, String> {

    /**
     * Held so the loaders can swap the load-more listener. It stays null until
     * initRecyclerViewLayout runs; loading still works then, but no listener is installed.
     */
    public CommonRecyclerView recyclerView;

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * Sends nothing when the view is detached or start is null. A load-more fired after a reply
     * that stored a null nextStart therefore stops here.
     */
    public void loadFindDiscordList(String start) {
        if (view == null || start == null) return;
        if (recyclerView != null) {
            // The lambda reads nextStart when it fires, not when it is set, so each scroll asks
            // for the cursor of the latest reply.
            recyclerView.setLoadMoreListener(() -> loadFindDiscordList(nextStart));
        }
        RequestFactory.requestFor(this).api(new FindDiscordApi(start)).request(responseDataHttpCallback(start));
    }

    @Override
    public void loadSearchData(String start) {
        if (recyclerView != null) {
            // Replaces the discover listener, so after a keyword search load-more pages the search
            // results instead.
            recyclerView.setLoadMoreListener(() -> loadSearchData(nextStart));
        }
        super.loadSearchData(start);
    }

    @Override
    public ApiRequest generateApi(String start) {
        // Reads the keyword from view without a null check, so this may only run while a view is
        // attached.
        return new SearchDiscordApi(view.getKeyword(), start);
    }

    @Override
    public ResponseCallback<ResponseData<DiscordListEntity>> responseDataHttpCallback(String start) {
        return new ResponseCallback<ResponseData<DiscordListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<DiscordListEntity> result) {
                // An empty reply changes nothing: a refresh with no data keeps the old rows,
                // because doClear is never reached.
                if (result == null || result.getData() == null) {
                    return;
                }
                // Only a refresh page drops the old rows; later pages append to them.
                if (isRefresh(start)) {
                    doClear();
                }
                if (view == null) return;
                DiscordListEntity data = result.getData();
                nextStart = data.getNextStart();
                view.setCanLoadMore(data.isRemain());
                bindDiscords(data.getList());
            }
        };
    }

    private void bindDiscords(List<DiscordInfoEntity> list) {
        // The placeholder is added only when the adapter is empty, so an empty final page never
        // puts it under existing rows.
        if (ViewUtils.isEmpty(list)) {
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (DiscordInfoEntity entity : list) {
            int size = adapter.models.size();
            // Rows are appended to models directly and each insert is announced at its own index:
            // with 3 rows, the next one lands at index 3 and notifyItemInserted(3) is sent.
            adapter.models.add(new ItemDiscordInfoHeadModel(entity, null));
            adapter.notifyItemInserted(size);
        }
    }
}
