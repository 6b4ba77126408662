/*
 * Searches communities by keyword and lists each one as a CommunityInfoCell. The base class builds
 * each request with generateApi and handles the reply with responseDataHttpCallback. On a refresh,
 * that callback clears the list, then passes the data to onRequestSuccess, which stores the cursor
 * and load-more flag before binding rows. In selectable mode, tapping a cell sends that cell back
 * to the view as JSON in the keyword.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.search.api.SearchCommunityApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.CommunityListEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.search.view.SelectableSearchView;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.feed.items.CommunityInfoCell;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.json.GsonUtils;

import java.util.List;

public class SearchCommunityPresenter extends BaseSearchPresenter<SelectableSearchView, CommunityListEntity, String> {


    /**
     * The placeholder shows only when the adapter is completely empty, so an empty later page
     * never appends it under earlier results.
     */
    private void bindFeedCardModel(List<ItemCommunityDataEntity> markerFeedList) {
        if (ViewUtils.isEmpty(markerFeedList)) {
            if (adapter.getItemCount() == 0) {
                //空白页
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }
        for (ItemCommunityDataEntity d : markerFeedList) {
            CommunityInfoCell c = new CommunityInfoCell(d);
            c.iconSizeDp = 55;
            // In selectable mode the divider is hidden, and a tap passes the chosen community back
            // to the view, serialised to JSON, through setKeyword.
            if (view != null && view.isSelectable()) {
                c.showDivider = false;
                c.callback = (cell) -> {
                    view.setKeyword(GsonUtils.toJson(cell));
                };

            }
            // The size is captured before adding so notifyItemInserted gets the new row's index.
            int size = adapter.models.size();
            adapter.models.add(c);
            adapter.notifyItemInserted(size);
        }
    }

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        // Puts a 17dp vertical divider decoration between rows.
        recyclerView.getRecyclerView()
                .addItemDecoration(new ListDividerDecoration(LinearLayoutManager.VERTICAL, DisplayUtils.dp2px(17.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }


    /**
     * Sets the cursor and load-more state before binding, so the next scroll uses this page's
     * cursor.
     */
    public void onRequestSuccess(CommunityListEntity data) {
        nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getList());
    }

    @Override
    public ApiRequest generateApi(String start) {
        // The keyword and cursor are the only request parameters.
        return new SearchCommunityApi(view.getKeyword(), start);
    }

    @Override
    public ResponseCallback<ResponseData<CommunityListEntity>> responseDataHttpCallback(final String start) {
        return new ResponseCallback<ResponseData<CommunityListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<CommunityListEntity> response) {
                if (response == null)
                    return;
                if (response.getData() == null)
                    return;
                if (isRefresh(start)) {
                    doClear();
                }
                // Binding is skipped when the view is gone, because onRequestSuccess and the cells
                // use view.
                if (view != null)
                    onRequestSuccess(response.getData());
            }

        };
    }
}
