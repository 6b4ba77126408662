/*
 * Loads a paged list of users from BlackListApi with an integer cursor and shows each user as a
 * non-clickable MemberCell with a 55dp avatar. When isRefresh(start) holds, the response callback
 * clears the list through refresh. onRequestSuccess then stores the next cursor, updates the
 * load-more state and appends the rows.
 */
package com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter;

import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.api.BlackListApi;

import app.pagelist.view.FansPageListView;
import app.ui.feed.items.MemberCell;
import app.net.config.callback.ResponseCallback;
import app.net.config.api.ApiRequest;
import app.ui.util.ViewUtils;

import java.util.List;

public class BlackListPresenter extends BaseSimpleListPresenter<FansPageListView, ItemUserInfoEntity, Integer> {
    @Override
    public ApiRequest getApi(Integer start) {
        return new BlackListApi(start);
    }

    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(final Integer start) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {
            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> value) {
                // A null body or null data is ignored, which leaves the list and the load-more
                // state unchanged.
                if (value == null || value.getData() == null) {
                    return;
                }
                if (isRefresh(start)) {
                    refresh();
                }
                // The view may have detached while the request was in flight.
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

    public void onRequestSuccess(ItemUserInfoEntity entity) {
        // The cursor is stored before binding, so the next load-more continues from this page.
        nextStart = entity.getNextStart();
        view.setCanLoadMore(entity.isRemain());
        bindFeedCardModel(entity.getList());
    }

    private void bindFeedCardModel(List<SimpleUserInfo> infoList) {
        // An empty page adds the empty model only when the adapter has no rows. An empty last page
        // that follows earlier pages therefore leaves those rows as they are.
        if (ViewUtils.isEmpty(infoList)) {
            if (adapter.getItemCount() <= 0)
                adapter.addModel(view.getEmptyModel());
            return;
        }
        for (SimpleUserInfo userInfo : infoList) {
            MemberCell cell = new MemberCell(userInfo);
            cell.avatarSizeDp = 55;
            cell.isClickable = false;
            // Each cell goes at the current end: with 3 rows present it lands at index 3, and
            // notifyItemInserted(3) is sent.
            int size = adapter.models.size();
            adapter.models.add(cell);
            adapter.notifyItemInserted(size);
        }
    }
}
