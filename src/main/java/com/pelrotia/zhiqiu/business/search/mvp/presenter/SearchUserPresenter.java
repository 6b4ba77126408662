/*
 * Shows user search results as a vertical list with dividers. After the callback from
 * responseDataHttpCallback clears on refresh, onRequestSuccess records the cursor and load-more
 * flag. bindFeedCardModel then appends one MemberCell per user, or the view's empty model when a
 * page is empty and the list has no rows.
 */
package com.pelrotia.zhiqiu.business.search.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.business.search.api.SearchUserApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.ui.feed.items.MemberCell;
import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.refresh.ListDividerDecoration;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;
import app.search.view.SearchEmptyView;

import java.util.List;

public class SearchUserPresenter extends BaseSearchPresenter<SearchEmptyView, ItemUserInfoEntity, Integer>  {
    @Override
    public void initRecyclerViewLayout(CommonRecyclerView recyclerView) {
        // Each call adds another decoration, so calling this twice on the same RecyclerView draws
        // dividers twice.
        recyclerView.getRecyclerView().addItemDecoration(new ListDividerDecoration(1, ViewUtils.dp(17.0F)));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void onRequestSuccess(ItemUserInfoEntity data) {
        // The cursor and load-more flag are set before binding, so they are updated even when the
        // page is empty.
        nextStart = data.getNextStart();
        view.setCanLoadMore(data.isRemain());
        bindFeedCardModel(data.getList());
    }

    private void bindFeedCardModel(List<SimpleUserInfo> dataList) {
        if (CommonUtils.isEmpty(dataList)) {
            // If earlier pages added rows, an empty later page adds nothing.
            if (adapter.getItemCount() == 0) {
                adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        for (SimpleUserInfo userInfo : dataList) {
            // This overwrites the entity's introduction in place with "ID:" followed by the uid.
            // For example, uid 42 gives "ID:42", and that is what the cell receives.
            userInfo.setIntroduction("ID:" + userInfo.getUid());
            MemberCell memberCell = new MemberCell(userInfo);
            memberCell.avatarSizeDp = 55;
            int size = adapter.models.size();
            adapter.models.add(memberCell);
            adapter.notifyItemInserted(size);
        }
    }

    @Override
    public ApiRequest generateApi(Integer nextString) {
        return new SearchUserApi(view.getKeyword(), nextString);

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

                // A refresh clears the adapter before the view check, so clearing happens even
                // after the view is gone.
                if (isRefresh(nextString)) {
                    doClear();
                }

                // Binding needs the view for the load-more flag and the empty model, so it stops
                // here when the view is null.
                if (view == null) return;

                onRequestSuccess(result.getData());
            }
        };
    }
}
