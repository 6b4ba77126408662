/*
 * Pages through the users subscribed to a topic. getApi builds each request from topicId and the
 * start cursor. The callback from responseDataHttpCallback clears the list on a refresh, then
 * stores the next cursor and the can-load-more flag before appending rows. Each non-empty page
 * adds one 14dp spacer and then one 55dp-avatar member cell per user. Every row is inserted with
 * its own notifyItemInserted. An empty page shows the view's empty model only when the adapter
 * holds nothing.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.presenter;

import com.pelrotia.zhiqiu.business.detail.api.TopicSubscribeUserApi;
import com.pelrotia.zhiqiu.business.search.mvp.entity.ItemUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BaseSimpleListPresenter;

import app.net.config.api.ApiRequest;
import app.net.config.callback.ResponseCallback;
import app.ui.feed.items.ItemSpacerCell;
import app.ui.feed.items.MemberCell;
import app.pagelist.view.PageListView;
import app.ui.util.ViewUtils;

import java.util.List;

public class TopicSubscribeUserListPresenter extends BaseSimpleListPresenter<PageListView, ItemUserInfoEntity, String> {

    /**
     * Set through setTopicId before the first load, because getApi reads it for every page.
     */
    public String topicId;

    private void bindItemUserInfoModel(List<SimpleUserInfo> list) {
        if (ViewUtils.isEmpty(list)) {
            // An empty later page keeps the rows already shown; only an empty first page (adapter
            // count 0) gets the single empty-model row.
            if (this.adapter.getItemCount() <= 0) {
                this.adapter.addModel(view.getEmptyModel());
            }
            return;
        }

        ItemSpacerCell spacerCell = new ItemSpacerCell();
        spacerCell.heightDp = 14;
        // The size is read before the add, so it equals the new row's index; for example, with 5
        // models the spacer goes to position 5.
        int spacerPosition = this.adapter.models.size();
        this.adapter.models.add(spacerCell);
        this.adapter.notifyItemInserted(spacerPosition);

        for (SimpleUserInfo simpleUserInfo : list) {
            MemberCell memberCell = new MemberCell(simpleUserInfo);
            memberCell.avatarSizeDp = 55;
            int position = this.adapter.models.size();
            this.adapter.models.add(memberCell);
            this.adapter.notifyItemInserted(position);
        }
    }

    public void onRequestSuccess(ItemUserInfoEntity itemUserInfoEntity) {
        // The cursor and remain flag are stored before binding, even when the page's list turns
        // out empty.
        this.nextStart = itemUserInfoEntity.getNextString();
        view.setCanLoadMore(itemUserInfoEntity.isRemain());
        bindItemUserInfoModel(itemUserInfoEntity.getList());
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public ApiRequest getApi(String nextStart) {
        return new TopicSubscribeUserApi(topicId, nextStart);
    }

    @Override
    public ResponseCallback<ResponseData<ItemUserInfoEntity>> responseDataHttpCallback(String start) {
        return new ResponseCallback<ResponseData<ItemUserInfoEntity>>() {

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                TopicSubscribeUserListPresenter.this.doFail();
            }

            @Override
            public void onSucceed(ResponseData<ItemUserInfoEntity> responseData) {
                if (!(responseData == null || responseData.getData() == null)) {
                    // Old rows are cleared only once a valid response arrives, so a failed or
                    // empty-body refresh leaves the previous list on screen.
                    if (isRefresh(start)) {
                        refresh();
                    }
                    // If the view has gone, the refresh above has already run, but no rows or
                    // cursor are applied.
                    if (TopicSubscribeUserListPresenter.this.view != null) {
                        TopicSubscribeUserListPresenter.this.onRequestSuccess(responseData.getData());
                    }
                }
            }
        };
    }
}
