/*
 * Loads the user's subscribed topics page by page and appends them to a recycler list. getApi
 * builds the request for a paging cursor string. The callback from responseDataHttpCallback
 * ignores a null payload. Otherwise it calls refresh() when isRefresh reports the cursor as a
 * refresh, then passes the payload to onRequestSuccess. That method stores the next cursor, sets
 * whether more pages can load, and appends one topic row plus one spacer per entry.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.api.SubscribeTopicListApi;
import com.pelrotia.zhiqiu.common.simplepage.entity.SubscribeTopicListEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.ItemSpacerCell;
import app.ui.feed.items.SearchTopicItem;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.pagelist.view.PageListView;
import app.ui.util.ViewUtils;

import java.util.List;

public class SubscribeTopicListPresenter extends BaseSimpleListPresenter<PageListView, SubscribeTopicListEntity, String> {
    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        super.initRecyclerView(recyclerView);
        // 22dp of padding on the left and right, a top value taken from the view, and no bottom
        // padding.
        recyclerView.setRecyclerPadding(ViewUtils.dpToPx(22), view.recyclerViewTopMarginDp(), ViewUtils.dpToPx(22), 0);
    }

    public void onRequestSuccess(SubscribeTopicListEntity data) {
        // The cursor from this page is kept in the inherited nextStart field.
        this.nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());
        bindItemSubscribeTopicModel(data.getList());
    }

    private void bindItemSubscribeTopicModel(List<ItemTopicEntity> topicList) {
        if (ViewUtils.isEmpty(topicList)) {
            // The empty placeholder is added only when the list has no items yet. A later empty
            // page therefore leaves the rows already shown untouched.
            if (adapter.getItemCount() <= 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        // each topic is appended to the adapter's model list, followed by a spacer
        for (ItemTopicEntity entity : topicList) {
            SearchTopicItem topicItem = new SearchTopicItem(entity);
            topicItem.fromSubscribeList = true;
            topicItem.createdCallback = DetailActivity::startTopicDetail;
            // The position is read before the add, so it equals the new model's index. For
            // example, with 4 models the topic goes in at 4 and its spacer at 5. Each insert is
            // reported on its own instead of reloading the whole list.
            int topicPosition = adapter.models.size();
            adapter.models.add(topicItem);
            adapter.notifyItemInserted(topicPosition);

            ItemSpacerCell spacer = new ItemSpacerCell();
            spacer.heightDp = 7;
            int spacerPosition = adapter.models.size();
            adapter.models.add(spacer);
            adapter.notifyItemInserted(spacerPosition);
        }
    }

    @Override
    public ApiRequest getApi(String nextString) {
        return new SubscribeTopicListApi(nextString);
    }

    @Override
    public ResponseCallback<ResponseData<SubscribeTopicListEntity>> responseDataHttpCallback(final String nextString) {
        return new ResponseCallback<ResponseData<SubscribeTopicListEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<SubscribeTopicListEntity> data) {
                // A null response or null data is dropped silently, with no refresh and no fail
                // handling.
                if (data == null || data.getData() == null) {
                    return;
                }
                // refresh() runs before binding, so this page's rows are added after it.
                if (isRefresh(nextString)) {
                    refresh();
                }
                // With no view attached, the response is discarded.
                if (view != null) {
                    onRequestSuccess(data.getData());
                }
            }
        };
    }
}
