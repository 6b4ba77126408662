/*
 * Drives a community's content list in two ways. One is a keyword search: the base class uses
 * generateApi and responseDataHttpCallback. The other is a category listing through
 * loadContentManagerList, which puts a title row with a count above the results. Both paths read
 * the community id from CommunityManagerActivity.currentCommunity, so it must be set before any
 * request. Either way, items are appended as CommunityContentItem rows through bindModel, and
 * nextStart holds the cursor for the next page. contentHandle changes the featured or violation
 * state of one item and reports the type to its callback.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.api.CommunityContentDescApi;
import com.pelrotia.zhiqiu.business.search.api.ContentHandleApi;
import com.pelrotia.zhiqiu.business.search.api.SearchCommunityContentDescApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.CommunityContentDescEntity;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.item.CommunityContentItem;
import app.search.view.TypedSearchView;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.feed.items.InfoTextItem;
import app.ui.util.ViewUtils;

import java.util.List;

public class SearchCommunityContentDescPresenter extends BaseSearchPresenter<TypedSearchView, CommunityContentDescEntity, String> {

    /**
     * Each constant's value is the action code that contentHandle sends in ContentHandleApi.
     */
    public enum ContentHandleType {
        FEATURE(1), //添加精选
        UN_FEATURE(2), //取消精选
        VIOLATION(3), //添加违规
        UN_VIOLATION(4);//取消违规

        public int value;

        ContentHandleType(int value) {
            this.value = value;
        }
    }


    /**
     * If the list is empty, the placeholder is added only while the adapter holds one item or
     * none. After a category refresh with zero results, the adapter holds just the title row
     * (count 1), so the placeholder still shows under it. Once real rows exist, an empty page adds
     * nothing.
     */
    private void bindModel(List<CommunityContentDescEntity.ItemCommunityContentDescEntity> entities) {
        if (ViewUtils.isEmpty(entities)) {
            if (adapter.getItemCount() > 1) {
                return;
            }
            adapter.addModel(view.getEmptyModel());
            return;
        }

        for (CommunityContentDescEntity.ItemCommunityContentDescEntity entity : entities) {
            adapter.addModel(new CommunityContentItem(entity).setPresenter(this));
        }
    }

    /**
     * The callback may be null. It gets the same type that was sent, and only after a successful
     * response.
     */
    public void contentHandle(ContentHandleType type, String contentId, SingleCallback<ContentHandleType> callback) {
        RequestFactory.requestFor(this)
                .api(new ContentHandleApi(type.value, CommunityManagerActivity.currentCommunity.getId(), contentId))
                .request(new ResponseCallback<ResponseData>(true) {
                    @Override
                    public void onSucceed(ResponseData responseData) {
                        if (callback != null) {
                            callback.accept(type);
                        }
                    }
                });
    }

    /**
     * Set by initRecyclerViewLayout; loadContentManagerList needs it for its load-more listener,
     * so the layout must be initialised first.
     */
    public CommonRecyclerView recyclerView;


    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }


    /**
     * Maps view type 0, 1 or 2 to the heading for all, featured or violation content. Any other
     * type, or a missing view, gives an empty heading.
     */
    private String listTitle() {
        if (view == null)
            return "";
        int type = view.getType();
        if (type == 0)
            return "全部内容";
        if (type == 1)
            return "精选内容";
        if (type == 2)
            return "违规内容";
        return "";
    }


    public void loadContentManagerList(final String start) {
        if (view == null)
            return;
        // The listener is registered again on each call. It reads nextStart when the user scrolls,
        // not the start passed here, so every load-more continues from the latest cursor.
        recyclerView.setLoadMoreListener(() -> {
            loadContentManagerList(nextStart);
        });
        RequestFactory.requestFor(this)
                .api(new CommunityContentDescApi(view.getType(), CommunityManagerActivity.currentCommunity.getId(), start))
                .request(new ResponseCallback<ResponseData<CommunityContentDescEntity>>() {
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        view.stopRefresh();
                    }

                    @Override
                    public void onSucceed(ResponseData<CommunityContentDescEntity> communityContentDescEntityResponseData) {
                        if (communityContentDescEntityResponseData == null)
                            return;
                        if (communityContentDescEntityResponseData.getData() == null)
                            return;
                        // A refresh replaces the list, so old rows are cleared before anything is
                        // added.
                        if (isRefresh(start)) {
                            doClear();
                        }
                        CommunityContentDescEntity communityContentDescEntity = communityContentDescEntityResponseData.getData();
                        nextStart = communityContentDescEntity.getNextString();
                        // Only the first page gets the title, so load-more pages do not repeat it.
                        if (isRefresh(start)) {
                            InfoTextItem titleItem = new InfoTextItem();
                            // For example, type 1 with a count of 12 gives "精选内容 (12)".
                            titleItem.title = listTitle() + " (" + communityContentDescEntityResponseData.getData().getCount() + ")";
                            // color resource id
                            titleItem.textColorRes = R.color.color_170;
                            titleItem.textSize = 13;
                            titleItem.topMargin = 15;
                            // The size is read before adding, so it equals the new row's index,
                            // which notifyItemInserted needs.
                            int size = adapter.models.size();
                            adapter.models.add(titleItem);
                            adapter.notifyItemInserted(size);
                        }
                        bindModel(communityContentDescEntity.getList());
                        // The server's remain flag decides whether further scrolling triggers
                        // loadContentManagerList(nextStart).
                        view.setCanLoadMore(communityContentDescEntity.isRemain());
                    }
                });
    }

    /**
     * Handles the search path. Unlike the category listing, it adds no title row.
     */
    public void onRequestSuccess(CommunityContentDescEntity data) {
        nextStart = data.getNextString();
        view.setCanLoadMore(data.isRemain());
        bindModel(data.getList());
    }

    @Override
    public ApiRequest generateApi(String start) {
        // The search is scoped to the current community and uses the view's keyword as the query.
        return new SearchCommunityContentDescApi(CommunityManagerActivity.currentCommunity.getId(), view.getKeyword(), start);
    }

    @Override
    public ResponseCallback<ResponseData<CommunityContentDescEntity>> responseDataHttpCallback(final String start) {
        return new ResponseCallback<ResponseData<CommunityContentDescEntity>>() {
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<CommunityContentDescEntity> response) {
                if (response == null)
                    return;
                if (response.getData() == null)
                    return;
                if (isRefresh(start)) {
                    doClear();
                }
                // onRequestSuccess uses view, so the data is dropped if the view is gone.
                if (view != null)
                    onRequestSuccess(response.getData());
            }

        };
    }
}
