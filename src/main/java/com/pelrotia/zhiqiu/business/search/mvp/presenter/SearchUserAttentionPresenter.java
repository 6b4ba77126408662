/*
 * Drives one user list in two modes that share one adapter and one nextStart cursor. In attention
 * mode, loadInterestPersonData points load-more at loadAttentionList. It then either fetches
 * interest persons first, clearing the adapter, adding one horizontal row and then loading
 * attention page 0, or goes straight to page 0 when ViewUtils reports none. Keyword search
 * responses from responseDataHttpCallback go to onRequestSuccess, which points load-more at
 * loadSearchData. initRecyclerViewLayout must run before loadInterestPersonData or
 * onRequestSuccess, because both call methods on the stored recyclerView.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.search.api.AttentionApi;
import com.pelrotia.zhiqiu.business.search.api.AttentionInterestPersonApi;
import com.pelrotia.zhiqiu.business.search.api.SearchAttentionApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.InfoTextItem;
import app.ui.feed.items.MemberCell;
import app.net.config.RequestFactory;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ExecutableRequest;
import app.net.config.request.RequestBuilder;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.home.item.UserHorizontalItem;
import app.search.view.UserSearchView;

import java.util.List;

/*
 * 搜索用户关注界面管理类
 */
public class SearchUserAttentionPresenter extends BaseSearchPresenter<UserSearchView, ItemUserInfoEntity, Integer> {

    /**
     * This is set only in initRecyclerViewLayout. It is kept so the load-more listener can be
     * swapped when the mode changes.
     */
    public CommonRecyclerView recyclerView;

    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    /**
     * 加载关注列表
     *
     * @param start 起始位置
     */
    public void loadAttentionList(int start) {
        if (view == null) return;

        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new AttentionApi(start, view.getUid()));
        ((ExecutableRequest) request).execute(new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // The view is not null-checked here, unlike in the success path.
                        view.stopRefresh();
                    }

                    @Override
                    public void onSucceed(ResponseData<ItemUserInfoEntity> result) {
                        if (result == null || result.getData() == null) {
                            return;
                        }
                        ItemUserInfoEntity entity = result.getData();
                        // The cursor is updated before rows are added, so the attention load-more
                        // listener asks for the page after this one.
                        nextStart = entity.getNextStart();

                        // The header row titled with the attention list string is added only for
                        // the first page, with top margin 12 and bottom margin 17.
                        if (start == 0) {
                            InfoTextItem infoTextItem = new InfoTextItem();
                            infoTextItem.topMargin = 12;
                            infoTextItem.bottomMargin = 17;
                            infoTextItem.title = CommonUtils.getString(R.string.attention_list);
                            int size = adapter.models.size();
                            adapter.models.add(infoTextItem);
                            adapter.notifyItemInserted(size);
                        }

                        bindAttentionModel(entity.getList());

                        // The view may be gone by the time the response arrives, so it is checked
                        // again.
                        if (view != null) view.setCanLoadMore(entity.isRemain());
                    }
                });
    }

    /**
     * 加载感兴趣的人列表
     */
    public void loadInterestPersonData() {
        if (view == null) return;

        // The lambda reads nextStart each time it fires, and a null cursor means start from 0.
        // Because the listener is set before the branch below, both paths page through
        // loadAttentionList.
        recyclerView.setLoadMoreListener(() -> loadAttentionList(nextStart == null ? 0 : (int) nextStart));
        // When ViewUtils reports no interest persons, the adapter is not cleared here, and page 0
        // is appended to whatever rows exist.
        if (!ViewUtils.hasInterestPerson(view.getUid())) {
            loadAttentionList(0);
            return;
        }

        RequestBuilder request = RequestFactory.requestFor(this);
        request.setApi(new AttentionInterestPersonApi(0));
        ((ExecutableRequest) request).execute(new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        view.stopRefresh();
                    }

                    @Override
                    public void onSucceed(ResponseData<ItemUserInfoEntity> data) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // The adapter is cleared only once the interest data arrives. The
                        // horizontal row therefore comes first, and loadAttentionList(0) then
                        // appends the header and members below it.
                        adapter.clear();
                        view.stopRefresh();
                        bindInterestPersonModel(data.getData().getList());
                        loadAttentionList(0);
                    }
                });
    }

    @Override
    public ApiRequest generateApi(Integer nextStart) {
        // The cursor comes first in the constructor arguments, then the keyword, which is the
        // reverse of the other search APIs.
        return new SearchAttentionApi(nextStart, view.getKeyword());
    }

    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(Integer nextString) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                doFail();
            }

            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> result) {
                if (result == null || result.getData() == null) {
                    return;
                }

                if (isRefresh(nextString)) {
                    doClear();
                }

                if (view == null) return;

                onRequestSuccess(result.getData());
            }
        };
    }

    public void onRequestSuccess(ItemUserInfoEntity data) {
        // The lambda reads the field when the user scrolls, so it sees the cursor assigned on the
        // next line, not the current value.
        recyclerView.setLoadMoreListener(() -> loadSearchData(nextStart));
        nextStart = data.getNextStart();
        bindSearchAttentionModel(data.getList());
        view.setCanLoadMore(data.isRemain());
    }

    /**
     * 绑定关注用户
     *
     * @param dataList
     */
    public void bindAttentionModel(List<SimpleUserInfo> dataList) {
        if (CommonUtils.isEmpty(dataList)) {
            // Up to two rows, the interest row and the header, can exist before any member. For
            // example, interest row plus header gives 2, so the placeholder is added. With 3 or
            // more rows, earlier members are present and nothing is added.
            if (adapter.getItemCount() <= 2 && view != null) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        for (SimpleUserInfo userInfo : dataList) {
            MemberCell memberCell = new MemberCell(userInfo);
            memberCell.avatarSizeDp = 55;
            int size = adapter.models.size();
            adapter.models.add(memberCell);
            adapter.notifyItemInserted(size);
        }
    }

    /**
     * 感兴趣的人
     *
     * @param dataList
     */
    public void bindInterestPersonModel(List<SimpleUserInfo> dataList) {
        if (CommonUtils.isEmpty(dataList)) {
            return;
        }
        // All interest persons go into a single horizontal row rather than one cell each.
        UserHorizontalItem likeModel = new UserHorizontalItem(dataList);
        int size = adapter.models.size();
        adapter.models.add(likeModel);
        adapter.notifyItemInserted(size);
    }

    /**
     * 搜索到的用户
     *
     * @param dataList
     */
    public void bindSearchAttentionModel(List<SimpleUserInfo> dataList) {
        if (CommonUtils.isEmpty(dataList)) {
            // An empty search shows view.getProfile() instead of the empty model, and only when
            // the adapter has no rows at all.
            if (adapter.getItemCount() <= 0 && view != null) {
                adapter.addModel(view.getProfile());
            }
            return;
        }
        for (SimpleUserInfo userInfo : dataList) {
            MemberCell memberCell = new MemberCell(userInfo);
            memberCell.avatarSizeDp = 55;
            int size = adapter.models.size();
            adapter.models.add(memberCell);
            adapter.notifyItemInserted(size);
        }
    }

    /**
     * This clears the rows but leaves nextStart and the load-more listener as they were.
     */
    public void clearData() {
        adapter.clear();
    }
}
