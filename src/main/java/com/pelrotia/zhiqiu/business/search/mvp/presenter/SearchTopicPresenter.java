/*
 * Turns topic search responses into list rows. On success the callback from
 * responseDataHttpCallback first clears the list when isRefresh says this is a refresh, then
 * onRequestSuccess stores the paging token and flattens the nested response into one
 * SearchTopicItem per topic. Each row's callback goes through handleTopicClick, which either puts
 * the topic as JSON into the view's keyword when the filter asks for a result, or opens the topic
 * detail screen.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.tools.api.SearchTopicApi;
import com.pelrotia.zhiqiu.business.tools.entity.SearchTopicEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.SearchTopicItem;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.client.core.common.util.CommonUtils;
import app.json.GsonUtils;
import app.search.view.SearchHistoryView;

import java.util.List;

public class SearchTopicPresenter extends BaseSearchPresenter<SearchHistoryView, SearchTopicEntity, String>  {
    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void onRequestSuccess(SearchTopicEntity data) {
        // The token is saved before the empty check, so the next page request uses the server's
        // value even when this page has no rows.
        nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());

        // Each element maps keys to topic lists. Only the values are read, in the map's insertion
        // order, since LinkedTreeMap keeps that order.
        List<LinkedTreeMap<String, List<ItemTopicEntity>>> list = data.getList();
        if (CommonUtils.isEmpty(list)) {
            adapter.addModel(view.getEmptyModel());
            return;
        }

        for (LinkedTreeMap<String, List<ItemTopicEntity>> listMap : list) {
            for (String key : listMap.keySet()) {
                List<ItemTopicEntity> dataList = listMap.get(key);
                if (CommonUtils.isEmpty(dataList)) continue;

                for (ItemTopicEntity topicEntity : CommonUtils.toSafeList(dataList)) {
                    if (TextUtils.isEmpty(topicEntity.getId())) continue;

                    SearchTopicItem topicItem = new SearchTopicItem(topicEntity);
                    // The lambda captures the original entity as well as the one passed back.
                    // handleTopicClick serializes the original but opens details with the new one.
                    topicItem.createdCallback = newEntity -> handleTopicClick(topicEntity, newEntity);
                    // Each row is inserted at the old size and announced alone. For example, with
                    // 3 rows present the new row goes to index 3 and notifyItemInserted(3) is
                    // sent.
                    int size = adapter.models.size();
                    adapter.models.add(topicItem);
                    adapter.notifyItemInserted(size);
                }

            }
        }

        // This catches a non-empty response whose topics were all skipped for empty lists or blank
        // ids. On a later page, earlier rows keep the count above zero, so no placeholder is
        // added.
        if (adapter.getItemCount() == 0) {
            adapter.addModel(view.getEmptyModel());
        }

    }

    @Override
    public ApiRequest generateApi(String nextString) {
        return new SearchTopicApi(view.getKeyword(), nextString);
    }

    @Override
    public ResponseCallback<ResponseData<SearchTopicEntity>> responseDataHttpCallback(String nextString) {
        return new ResponseCallback<ResponseData<SearchTopicEntity>>() {

            @Override
            public void onFail(Exception e) {
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<SearchTopicEntity> result) {
                // A null result neither clears the list nor adds a placeholder, so the previous
                // rows stay.
                if (result == null || result.getData() == null) {
                    return;
                }

                if (isRefresh(nextString)) {
                    doClear();
                }

                // The view check comes after doClear, so a refresh still clears the adapter when
                // the view is gone.
                if (view == null) return;

                onRequestSuccess(result.getData());
            }
        };
    }

    public void handleTopicClick(ItemTopicEntity rawTopicEntity, ItemTopicEntity topicEntity) {
        if (view.getFilter().forResult) {
            view.setKeyword(GsonUtils.toJson(rawTopicEntity));
            return;
        }
        DetailActivity.startTopicDetail(topicEntity);
    }
}
