/*
 * Loads a paged list of tags for the id given by the view, using a string cursor, and shows each
 * tag as a SearchTagItem. It reuses the base recycler setup, then replaces the padding and adds
 * dividers. When isRefresh(start) holds, the response callback clears the list through refresh.
 * onRequestSuccess then stores the next cursor from getNextString, updates the load-more state and
 * appends the rows.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.api.GoodsAllListApi;
import com.pelrotia.zhiqiu.common.simplepage.entity.GoodsAllEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.pagelist.view.HasId;
import app.ui.feed.items.SearchTagItem;
import app.ui.refresh.ListDividerDecoration;
import app.util.DisplayUtils;
import app.ui.util.ViewUtils;
import app.net.config.callback.ResponseCallback;
import app.net.config.api.ApiRequest;
import g.n0.b.q.tag.TagBean;

import java.util.List;

public class GoodsAllListPresenter extends BaseSimpleListPresenter<HasId, GoodsAllEntity, String> {

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // The base setup runs first because it also sets padding. The call below overwrites that
        // padding with 15dp sides and the top margin converted to pixels, so swapping the two
        // calls would undo it.
        super.initRecyclerView(recyclerView);
        recyclerView.setRecyclerPadding(DisplayUtils.dpToPx(15.0F), DisplayUtils.dpToPx(view.recyclerViewTopMarginDp()), DisplayUtils.dpToPx(15.0F), 0);
        // Adds a ListDividerDecoration built from 1 and a 15dp value converted to pixels.
        recyclerView.getRecyclerView().addItemDecoration(new ListDividerDecoration(1, DisplayUtils.dpToPx(15.0F)));
    }

    @Override
    public ApiRequest getApi(String start) {
        // The id is read from the view without a null check, so the view must be attached.
        return new GoodsAllListApi(view.getId(), start);
    }

    @Override
    public ResponseCallback<ResponseData<GoodsAllEntity>> responseDataHttpCallback(final String start) {
        return new ResponseCallback<ResponseData<GoodsAllEntity>>() {
            @Override
            public void onSucceed(ResponseData<GoodsAllEntity> value) {
                // A null body or null data leaves the list and the load-more state untouched.
                if (value == null || value.getData() == null) {
                    return;
                }
                if (isRefresh(start)) {
                    refresh();
                }
                if (view != null)
                    onRequestSuccess(value.getData());
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }
        };
    }

    public void onRequestSuccess(GoodsAllEntity entity) {
        // The string cursor is saved before binding, so load-more continues from it.
        nextStart = entity.getNextString();
        view.setCanLoadMore(entity.isRemain());
        bindFeedCardModel(entity.getList());
    }

    private void bindFeedCardModel(List<TagBean> infoList) {
        if (ViewUtils.isEmpty(infoList)) {
            // The empty model is added only when no rows exist yet.
            if (adapter.getItemCount() <= 0)
                adapter.addModel(view.getEmptyModel());
            return;
        }
        for (TagBean userInfo : infoList) {
            SearchTagItem item = new SearchTagItem(userInfo);
            // With 4 rows present, the item lands at index 4 and only that position is notified.
            int size = adapter.models.size();
            adapter.models.add(item);
            adapter.notifyItemInserted(size);
        }
    }
}
