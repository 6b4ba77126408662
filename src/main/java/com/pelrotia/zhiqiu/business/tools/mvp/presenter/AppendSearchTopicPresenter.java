/*
 * Pages through topic search results for a keyword and shows them grouped under titles. It also
 * creates a new topic. searchTopicByKeyword stores the keyword and a paging token. The load-more
 * listener calls it again with both, and a success either replaces the list or appends to it.
 * bindSearchTopicMode flattens the response's title-to-topics maps into title cells, separator
 * cells between groups and one item per topic.
 */
package com.pelrotia.zhiqiu.business.tools.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.api.CreateTopicApi;
import com.pelrotia.zhiqiu.business.tools.api.SearchTopicApi;
import com.pelrotia.zhiqiu.business.tools.entity.SearchTopicEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.core.SingleCallback;
import app.ui.feed.items.ItemSpacerCell;
import app.ui.feed.items.SearchTopicItem;
import app.ui.feed.items.TitleSpacerCell;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.net.config.request.RequestBuilder;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import publish.callback.AddressListView;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;

import java.util.List;

public class AppendSearchTopicPresenter extends BasePresenter<AddressListView> {

    public ModelAdapter adapter = new ModelAdapter();
    /**
     * Last keyword searched. The load-more listener reads it when it fires.
     */
    public String keyword;
    /**
     * Paging token from the last successful response. A fresh search resets it to an empty string.
     */
    public String nextString;

    /**
     * Skips empty groups and inserts a separator only when the previous non-empty title differs.
     * Groups A(2), B(0), C(1) give: title A, two items, separator, title C, one item. lastTitle
     * starts empty, so no separator appears before the first group.
     */
    private void bindSearchTopicMode(List<LinkedTreeMap<String, List<ItemTopicEntity>>> data) {
        if (CommonUtils.isEmpty(data)) {
            return;
        }

        String lastTitle = "";
        for (LinkedTreeMap<String, List<ItemTopicEntity>> map : data) {
            for (String title : map.keySet()) {
                List<ItemTopicEntity> list = map.get(title);
                if (CommonUtils.isEmpty(list)) {
                    continue;
                }

                // separator between two different groups
                if (!TextUtils.isEmpty(lastTitle) && !TextUtils.equals(lastTitle, title)) {
                    ItemSpacerCell spacerCell = new ItemSpacerCell();
                    spacerCell.backgroundRes = R.color.color_250;
                    spacerCell.heightDp = 3;
                    spacerCell.bottomMarginDp = 25;
                    int spacerPosition = adapter.models.size();
                    adapter.models.add(spacerCell);
                    adapter.notifyItemInserted(spacerPosition);
                }
                TitleSpacerCell titleCell = new TitleSpacerCell(title, ViewUtils.dp2px(18.0F));
                int titlePosition = adapter.models.size();
                adapter.models.add(titleCell);
                adapter.notifyItemInserted(titlePosition);

                for (ItemTopicEntity entity : CommonUtils.safeList(list)) {
                    SearchTopicItem item = new SearchTopicItem(entity);
                    // A created topic is serialized to JSON and passed to the view, if one is
                    // attached.
                    item.createdCallback = s -> {
                        if (view != null){
                            view.showNoMoreTip(GsonUtils.toJson(s));
                        }
                    };
                    adapter.addModel(item.setPresenter(this));
                }
                lastTitle = title;
            }
        }
    }

    @Override
    public void initRecyclerView(CommonRecyclerView recyclerView) {
        // Paging is driven only by load-more. Pull-to-refresh is disabled.
        recyclerView.setCanLoadMore(true);
        recyclerView.setCanRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(() -> searchTopicByKeyword(keyword, true));
    }

    public void searchTopicByKeyword(String keyword, boolean isLoadMore) {
        this.keyword = keyword;
        // A load-more keeps the previous token. A new search starts from an empty one. The request
        // is built from the value assigned here.
        this.nextString = isLoadMore ? nextString : "";
        RequestBuilder builder = RequestFactory.requestFor(this);
        builder.setApi(new SearchTopicApi(keyword, nextString));
        ((ApiRequest) builder).execute(new ResponseCallback() {
            @Override
            public void onFail(Exception exception) {
                // A failure leaves the current list unchanged and stops further paging.
                view.setCanLoadMore(false);
            }

            @Override
            public void onSucceed(Object data) {
                ResponseData<SearchTopicEntity> responseData = (ResponseData<SearchTopicEntity>) data;
                if (responseData != null && responseData.getData() != null) {
                    // The list is cleared only on a fresh search that succeeds, so old results
                    // stay visible until a response arrives. Load-more appends.
                    if (!isLoadMore) {
                        adapter.clearModels();
                    }
                    // The remain flag controls paging. The token is stored for the next load-more.
                    view.setCanLoadMore(responseData.getData().isRemain());
                    nextString = responseData.getData().getNextString();
                    bindSearchTopicMode(responseData.getData().getList());
                } else {
                    // A response without data also stops paging.
                    view.setCanLoadMore(false);
                }
            }
        });
    }


    public void createItemTopic(String keyword, SingleCallback<ItemTopicEntity> callback) {
        // An empty or null keyword sends no request and never calls the callback.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        RequestBuilder builder = RequestFactory.requestFor(this);
        builder.setApi(new CreateTopicApi(keyword));
        ((ApiRequest) builder).execute(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object o) {
                ResponseData<ItemTopicEntity> responseData = (ResponseData<ItemTopicEntity>) o;
                if (responseData != null && responseData.getData() != null) {
                    // The callback runs only on success with non-null data. A failure calls
                    // nothing.
                    callback.accept(responseData.getData());
                }
            }
        });
    }
}
