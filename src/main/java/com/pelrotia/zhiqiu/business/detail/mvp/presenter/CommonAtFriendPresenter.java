/*
 * Builds the list of users a post can mention, all inside one adapter that a caller attaches
 * through initRecyclerView. With no keyword it loads the server's grouped related-user list in one
 * request. With a keyword it runs a paged search whose pages append to the same adapter. Both
 * responses share one shape, a list of title-to-users maps, so both go through the same binder,
 * which adds a title cell and then member cells for each group. searchKeyword, nextStart and
 * isRemain are written by the search path and read by the load-more listener, and in multi-select
 * mode member clicks change multiSelectUserList.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.business.detail.api.AtSearchUserApi;
import com.pelrotia.zhiqiu.business.detail.api.AtUserListApi;
import com.pelrotia.zhiqiu.business.detail.entity.AtSearchUserEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.list.ModelAdapter;
import app.list.presenter.BasePresenter;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.HttpRequestBuilder;
import app.net.config.request.RequestBuilder;
import app.ui.feed.items.MemberCell;
import app.ui.feed.items.TitleSpacerCell;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.feed.detail.contract.LikeUserListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommonAtFriendPresenter extends BasePresenter<LikeUserListView> {

    /**
     * Holds title and member cells; the loaders clear it and the binders only ever append to it.
     */
    public ModelAdapter adapter = new ModelAdapter();

    /**
     * Null at first and after an empty keyword, which tells the load-more listener that the
     * unpaged related list is on screen.
     */
    public String searchKeyword;
    /**
     * Start offset the last search response reported, passed back as start by the next load-more.
     */
    public int nextStart;
    /**
     * Whether the last search response said more results exist; load-more does nothing while it is
     * false.
     */
    public boolean isRemain;
    public final List<SimpleUserInfo> multiSelectUserList = new ArrayList<>();

    public List<SimpleUserInfo> getMultiSelectUserList() { return multiSelectUserList; }

    /**
     * isMultiSelect is captured once here and forwarded to every later search page requested by
     * load-more.
     */
    public void initRecyclerView(CommonRecyclerView commonRecyclerView, boolean isMultiSelect) {
        commonRecyclerView.setCanLoadMore(true);
        commonRecyclerView.setCanRefresh(false);

        commonRecyclerView.setLayoutManager(new LinearLayoutManager(commonRecyclerView.getContext()));
        commonRecyclerView.setAdapter(adapter);
        commonRecyclerView.setLoadMoreListener(() -> {
            if (TextUtils.isEmpty(searchKeyword)) return;
            if (isRemain) startSearchUserForAt(searchKeyword, nextStart, isMultiSelect);
        });
    }


    /**
     * A null or empty response returns before clearModels, so the rows already shown stay on
     * screen.
     */
    public void loadHasRelationUserListData(boolean isMultiSelect) {
        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        requestBuilder.setApi(new AtUserListApi());
        ((HttpRequestBuilder) requestBuilder)
                .request(new ResponseCallback<ResponseData<List<LinkedTreeMap<String, List<SimpleUserInfo>>>>>() {
                    @Override
                    public void onSucceed(ResponseData<List<LinkedTreeMap<String, List<SimpleUserInfo>>>> responseData) {
                        if (responseData == null || ViewUtils.isEmpty(responseData.getData())) return;
                        adapter.clearModels();

                        bindHasRelationUserModels(responseData.getData(), isMultiSelect);
                    }
                });
    }


    /**
     * LinkedTreeMap keeps insertion order, so groups appear in response order, and each key
     * becomes a title cell followed by its users; for [{A: [u1, u2]}] the adapter gains title A,
     * member u1, member u2.
     */
    private void bindHasRelationUserModels(List<LinkedTreeMap<String, List<SimpleUserInfo>>> data, boolean isMultiSelect) {
        for (LinkedTreeMap<String, List<SimpleUserInfo>> map : data) {
            for (String key : map.keySet()) {
                List<SimpleUserInfo> userInfoList = map.get(key);
                bindItemTypeTitleModel(key, userInfoList);
                bindAtUserListModels(userInfoList, isMultiSelect);
            }
        }
    }


    /**
     * Empty groups get no title, so no heading appears without users under it.
     */
    private void bindItemTypeTitleModel(String title, List<SimpleUserInfo> userInfoList) {
        if (ViewUtils.isEmpty(userInfoList)) return;
        TitleSpacerCell titleCell = new TitleSpacerCell(title, CommonUtils.dp2px(17.0F));
        // The size taken before add is the new item's index, which notifyItemInserted needs.
        int size = adapter.models.size();
        adapter.models.add(titleCell);
        adapter.notifyItemInserted(size);
    }

    private void bindAtUserListModels(List<SimpleUserInfo> userInfoList, boolean isMultiSelect) {
        if (ViewUtils.isEmpty(userInfoList)) return;
        for (SimpleUserInfo userInfo : userInfoList) {
            MemberCell memberCell = new MemberCell(userInfo);
            memberCell.isClickable = false;
            memberCell.leftMarginDp = 17;
            memberCell.bottomSpacingDp = 0;
            memberCell.avatarSizeDp = 50;
            memberCell.showActions = isMultiSelect;
            // 单选时直接回传所选用户，多选时切换选中状态
            memberCell.userClickCallback = clickedUser -> {
                // The click can arrive after the view has been detached, and it is ignored then.
                if (view == null) return;

                if (!isMultiSelect) {
                    this.view.showUsers(Collections.singletonList(clickedUser));
                    return;
                }

                if (multiSelectUserList.contains(clickedUser)) {
                    multiSelectUserList.remove(clickedUser);
                    return;
                }

                multiSelectUserList.add(userInfo);
            };
            int size = adapter.models.size();
            adapter.models.add(memberCell);
            adapter.notifyItemInserted(size);
        }
    }


    /**
     * Storing the keyword before the request lets later load-more calls repeat the same search
     * from nextStart.
     */
    public void startSearchUserForAt(String keyword, int start, boolean isMultiSelect) {
        if (TextUtils.isEmpty(keyword)) {
            this.searchKeyword = null;
            this.loadHasRelationUserListData(isMultiSelect);
            return;
        }
        this.searchKeyword = keyword;

        RequestBuilder requestBuilder = RequestFactory.requestFor(this);
        requestBuilder.setApi(new AtSearchUserApi()
                .setContent(keyword)
                .setStart(start));
        ((HttpRequestBuilder) requestBuilder)
                .request(new ResponseCallback<ResponseData<AtSearchUserEntity>>() {
                    @Override
                    public void onSucceed(ResponseData<AtSearchUserEntity> responseData) {
                        if (responseData == null || responseData.getData() == null) return;
                        // Pages that isRefresh counts as the first replace the rows; later pages
                        // append.
                        if (isRefresh(start)) adapter.clearModels();

                        // Paging state is updated even when the page has no users, since the
                        // binder returns early on an empty list.
                        isRemain = responseData.getData().isRemain();
                        nextStart = responseData.getData().getNextStart();

                        bindSearchUserForAtModels(responseData.getData(), isMultiSelect);
                    }
                });
    }


    private void bindSearchUserForAtModels(AtSearchUserEntity entity, boolean isMultiSelect) {
        if (ViewUtils.isEmpty(entity.getList())) return;
        bindHasRelationUserModels(entity.getList(), isMultiSelect);
    }
}
